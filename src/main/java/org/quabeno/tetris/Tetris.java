/*
 * Runs one Tetris board: a 12 by 15 well whose outer columns are walls, a falling piece tracked by
 * its origin, index and rotation, and a shuffled bag of the seven pieces. init builds the well and
 * deals the first piece. Keys shift or turn the piece only if fits accepts the new spot. dropDown
 * lowers the piece a row or, when it is blocked, lands it, clears full rows, scores and deals the
 * next piece, returning false when that piece has no room.
 */
package org.quabeno.tetris;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.quabeno.api.QuabeNoPlugin;
import org.quabeno.api.game.Game;
import org.quabeno.api.player.GamePlayer;
import org.quabeno.tetris.tetraminos.Tetramino;

public abstract class Tetris<T> extends Game<T> {

	/**
	 * Indexed by rows cleared in one landing, so four rows at once give 800.
	 */
	private static final int[] ROW_POINTS = { 0, 100, 300, 500, 800 };

	// I, J, L, S, T, Z and O, by colour
	protected Tetramino[] tetraminos = {
			new Tetramino(2, 4, 0, 1, 1, 1, 2, 1, 3, 1),
			new Tetramino(3, 3, 0, 0, 0, 1, 1, 1, 2, 1),
			new Tetramino(4, 3, 2, 0, 0, 1, 1, 1, 2, 1),
			new Tetramino(5, 3, 1, 0, 2, 0, 0, 1, 1, 1),
			new Tetramino(6, 3, 1, 0, 0, 1, 1, 1, 2, 1),
			new Tetramino(7, 3, 0, 0, 1, 0, 1, 1, 2, 1),
			new Tetramino(8, 2, 0, 0, 1, 0, 0, 1, 1, 1) };
	protected String themeSong = "Tetris";
	protected List<Integer> nextPieces = new ArrayList<>();
	// [x][y]: 0 empty, 1 wall, else a landed piece's colour
	protected int[][] well;
	protected Point pieceOrigin;
	protected int currentPiece;
	protected int rotation;
	protected int score;
	/**
	 * Static, so every game instance in the class loader shares it; dropDown raises it when a new
	 * piece has no room.
	 */
	protected static int bestScore;
	protected boolean speedUp;
	protected boolean started;
	protected boolean gameOver;
	protected long gameOverTick = -1;

	public Tetris(QuabeNoPlugin plugin) {
		super(plugin);
	}

	@Override
	public void addPlayer(GamePlayer gamePlayer) {
		super.addPlayer(gamePlayer);
		setPlayerState(gamePlayer, new TetrisMenu(this, gamePlayer));
	}

	public void init() {
		// Columns 0 and 11 become walls, leaving columns 1 to 10 playable; there is no floor row,
		// because fits treats y 15 and below as blocked.
		well = new int[12][15];
		Arrays.fill(well[0], 1);
		Arrays.fill(well[11], 1);
		score = 0;
		// init does not empty nextPieces, so pieces left in the bag carry over into the new game.
		newPiece();
	}

	private void newPiece() {
		// Refilling the bag with all seven indices in random order deals each piece once in every
		// seven.
		if (nextPieces.isEmpty()) {
			Collections.addAll(nextPieces, 0, 1, 2, 3, 4, 5, 6);
			Collections.shuffle(nextPieces);
		}
		currentPiece = nextPieces.remove(0);
		rotation = 0;
		pieceOrigin = new Point(4, 0);
	}

	/**
	 * j is not checked below 0: the origin starts at y 0 and only grows, and every shape cell lies
	 * within its square's side.
	 */
	private boolean fits(int x, int y, int rotation) {
		for (Point p : tetraminos[currentPiece].getShape()[rotation]) {
			int i = x + p.x, j = y + p.y;
			if (i < 0 || i >= 12 || j >= 15 || well[i][j] != 0) {
				return false;
			}
		}
		return true;
	}

	private void move(int dx, int turns) {
		// W adds one clockwise quarter and S adds three, which is one quarter back, so S from
		// rotation 0 gives 3; the shift and the turn are kept or dropped together.
		int turned = (rotation + turns) % 4;
		if (fits(pieceOrigin.x + dx, pieceOrigin.y, turned)) {
			pieceOrigin.x += dx;
			rotation = turned;
		}
	}

	// false when the next piece has no room
	public boolean dropDown() {
		if (fits(pieceOrigin.x, pieceOrigin.y + 1, rotation)) {
			pieceOrigin.y++;
			return true;
		}
		// The blocked piece is written into the well as its colour, so later fits calls treat it
		// like the stack.
		for (Point p : tetraminos[currentPiece].getShape()[rotation]) {
			well[pieceOrigin.x + p.x][pieceOrigin.y + p.y] = tetraminos[currentPiece]
					.getColor();
		}
		clearRows();
		newPiece();
		if (fits(pieceOrigin.x, pieceOrigin.y, rotation)) {
			return true;
		}
		bestScore = Math.max(bestScore, score);
		return false;
	}

	/**
	 * Rows are scanned top-down, and each full row j is overwritten by shifting rows 0 to j-1 down
	 * one in columns 1 to 10. Rows below j are untouched, so the scan can continue. Example: with
	 * rows 11 to 14 full, the four rows clear, cleared is 4, and a block at row 10 ends up at row
	 * 14.
	 */
	private void clearRows() {
		int cleared = 0;
		for (int j = 0; j < 15; j++) {
			boolean full = true;
			for (int i = 1; i < 11; i++) {
				full &= well[i][j] != 0;
			}
			if (full) {
				cleared++;
				for (int i = 1; i < 11; i++) {
					System.arraycopy(well[i], 0, well[i], 1, j);
					well[i][0] = 0;
				}
			}
		}
		// ROW_POINTS only has entries for 0 to 4 cleared rows.
		score += ROW_POINTS[cleared];
	}

	@Override
	public void onKey(GamePlayer gamePlayer, char key) {
		switch (key) {
		case 'W':
			move(0, 1);
			break;
		case 'S':
			move(0, 3);
			break;
		case 'A':
			move(-1, 0);
			break;
		case 'D':
			move(1, 0);
			break;
		case 'C':
			speedUp = !speedUp;
			break;
		case 'Q':
			stop();
		}
	}
}
