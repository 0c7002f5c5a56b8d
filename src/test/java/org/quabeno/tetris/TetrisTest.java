package org.quabeno.tetris;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;
import org.quabeno.api.game.GameOption;
import org.quabeno.api.player.GamePlayer;

public class TetrisTest {

	private final GamePlayer player = new GamePlayer();
	private final TetrisScoreboardGame game = new TetrisScoreboardGame(null);

	private void start() {
		game.addPlayer(player);
		game.press(player, ' ');
		game.currentPiece = 0;
	}

	private void ticks(int count) {
		for (int i = 0; i < count; i++) {
			game.tick();
		}
	}

	private String line(int y) {
		// The +1 skips the title line, so line(-1) returns the title.
		return game.getMainCanvas().toString().split("\n")[y + 1].trim();
	}

	@Test
	public void loading() {
		Object pack = TetrisScoreboardGame.resourcePack;
		new TetrisScoreboardGame(null);
		// A second instance must reuse the same static resource pack.
		assertSame(pack, TetrisScoreboardGame.resourcePack);
		assertEquals(32, game.getOptionInt(GameOption.SCREEN_WIDTH));
		assertEquals(15, game.getOptionInt(GameOption.SCREEN_HEIGHT));
	}

	@Test
	public void startMenu() {
		game.addPlayer(player);
		game.tick();
		assertEquals("> Press SPACEBAR to start <", line(10));
		game.press(player, ' ');
		assertNull(game.getPlayerState(player));
		game.addPlayer(player);
		game.press(player, 'Q');
		assertFalse(game.isRunning());
	}

	@Test
	public void playScreen() {
		start();
		// Makes the O piece, index 6, the next one dealt.
		game.nextPieces.set(0, 6);
		game.tick();
		assertEquals("Tetris", player.getSong());
		assertEquals("S   AAAA   S      S", line(1));
		assertEquals("S          S YY   S", line(2));
		assertEquals("S          S  0", line(10));
	}

	@Test
	public void falling() {
		start();
		// The asserts expect one row per 20 ticks at normal speed, and four rows in 9 ticks once C
		// has toggled speedUp.
		ticks(20);
		assertEquals(1, game.pieceOrigin.y);
		game.press(player, 'C');
		ticks(9);
		assertEquals(5, game.pieceOrigin.y);
	}

	@Test
	public void keysRefuseWallAndBlocks() {
		start();
		game.well[3][1] = 2;
		game.press(player, 'A');
		assertEquals(4, game.pieceOrigin.x);
		for (int i = 0; i < 9; i++) {
			game.press(player, 'D');
		}
		assertEquals(7, game.pieceOrigin.x);
		game.well[9][3] = 2;
		game.press(player, 'W');
		assertEquals(0, game.rotation);
		game.press(player, 'S');
		assertEquals(3, game.rotation);
		game.press(player, 'Q');
		assertFalse(game.isRunning());
	}

	@Test
	public void landingClearsFullRows() {
		start();
		for (int x = 1; x < 11; x++) {
			Arrays.fill(game.well[x], 11, 15, 2);
		}
		game.well[1][10] = 3;
		game.pieceOrigin.y = 9;
		assertTrue(game.dropDown());
		assertEquals(800, game.score);
		assertEquals(3, game.well[1][14]);
	}

	@Test
	public void pause() {
		start();
		game.press(player, 'P');
		ticks(40);
		assertEquals(0, game.pieceOrigin.y);
		game.press(player, 'P');
		game.tick();
		assertEquals(1, game.pieceOrigin.y);
	}

	@Test
	public void gameOver() {
		start();
		game.score = 1234;
		game.well[5][1] = 2;
		game.pieceOrigin.y = 13;
		ticks(2);
		assertEquals("-GAME OVER-", line(-1));
		assertNull(player.getSong());
		// bestScore is static, so this value stays visible to tests that run later in the same
		// JVM.
		assertEquals(1234, Tetris.bestScore);
		ticks(45);
		assertEquals("SSSSSSSSSSSS      S", line(1));
		assertTrue(game.isRunning());
		game.tick();
		assertFalse(game.isRunning());
	}

	@Test
	public void dealsEachPieceOnceInSeven() {
		Set<Integer> dealt = new HashSet<>();
		for (int i = 0; i < 7; i++) {
			// Starting from an empty bag, each init takes one piece, so seven calls use up exactly
			// one shuffled bag.
			game.init();
			dealt.add(game.currentPiece);
		}
		assertEquals(7, dealt.size());
	}
}
