/*
 * Draws and drives the start screen shown before a Tetris round: a single selectable item whose
 * click initializes the game and removes this menu as the player's state. Each handle call draws
 * the logo that createGraphics adds to the resource pack, then the item text, with a red color
 * prefix that toggles to make it flash.
 */
package org.quabeno.tetris;

import java.io.IOException;

import org.quabeno.api.game.menu.Menu;
import org.quabeno.api.game.menu.items.SelectableMenuItem;
import org.quabeno.api.graphics.CharacterCanvas;
import org.quabeno.api.player.GamePlayer;
import org.quabeno.api.resources.ResourceFont;
import org.quabeno.api.resources.ResourcePack;

public class TetrisMenu extends Menu {

	private boolean flash = false;

	public TetrisMenu(Tetris game, GamePlayer gamePlayer) {
		super(game, gamePlayer);
		addItem(new SelectableMenuItem("> Press SPACEBAR to start <") {
			public void onClick(GamePlayer gamePlayer) {
				((Tetris) TetrisMenu.this.getGame()).init();
				// With no player state left, the game's loop runs play instead of this menu.
				TetrisMenu.this.getGame().removePlayerState(gamePlayer);
			}
		});
	}

	public static void createGraphics(ResourcePack resourcePack)
			throws IOException {
		resourcePack.addImage("LOGO", TetrisScoreboardGame.class
				.getResourceAsStream("/images/logo.png"));
	}

	/**
	 * Quitting while the menu shows ends the whole game, not only the menu.
	 */
	public void onForceQuit(GamePlayer gamePlayer) {
		getGame().stop();
	}

	@Override
	public void handle(GamePlayer gamePlayer) {
		CharacterCanvas canvas = (CharacterCanvas) getGame().getCanvas(
				gamePlayer);

		// The flag flips only on even ticks, so at ticks 0, 2 and 4 the text turns red, plain,
		// then red again.
		if (getGame().getTicks() % 2 == 0) {
			flash = !flash;
		}

		// Render logo
		canvas.drawImage(10, 2,
				TetrisScoreboardGame.resourcePack.getImageByName("LOGO"));
		// Draw menu item
		canvas.writeString(2, 10, ((flash) ? "&c" : "")
				+ getItems().get(0).getName(), ResourceFont.getDefaultFont());
	}
}
