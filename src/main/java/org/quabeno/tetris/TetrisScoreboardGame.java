package org.quabeno.tetris;

import java.awt.Point;
import java.io.IOException;
import java.util.Collections;

import org.bukkit.ChatColor;
import org.quabeno.api.QuabeNoPlugin;
import org.quabeno.api.Logger;
import org.quabeno.api.annotations.GameAuthor;
import org.quabeno.api.annotations.GameControls;
import org.quabeno.api.annotations.GameDescription;
import org.quabeno.api.annotations.GameName;
import org.quabeno.api.annotations.GameVersion;
import org.quabeno.api.annotations.GameVersionChange;
import org.quabeno.api.annotations.GameVersionChanges;
import org.quabeno.api.game.GameOption;
import org.quabeno.api.game.GamePlayerState;
import org.quabeno.api.graphics.CharacterCanvas;
import org.quabeno.api.player.GamePlayer;
import org.quabeno.api.resources.ColorResource;
import org.quabeno.api.resources.ResourceIcon;
import org.quabeno.api.resources.ResourcePack;
import org.quabeno.tetris.tetraminos.Tetramino;

/**
 * Tetris scoreboard game
 *
 */
@GameName("Tetris")
@GameAuthor("ExampleAuthor")
@GameVersion("1.1.0")
@GameDescription("The original Tetris game")
@GameControls("Move and rotate with 'W,A,S,D' , speed up by crouching , quit using Q")
@GameVersionChanges({
		@GameVersionChange(version = "1.0.6", value = "Moved logo to avoid conflict with PaperSpigot"),
		@GameVersionChange(version = "1.0.5", value = "Stopping bugfix"),
		@GameVersionChange(version = "1.0.4", value = "Bugfix tetris song playing when game stopped"),
		@GameVersionChange(version = "1.0.3", value = "Added Q to stop game"),
		@GameVersionChange(version = "1.0.2", value = "Sound bugfix with 1.8"),
		@GameVersionChange(version = "1.0.1", value = "Updated for the new API") })
public class TetrisScoreboardGame extends Tetris<CharacterCanvas> {

	// Shared by every instance; only the first constructor builds it, and later ones reuse it.
	public static ResourcePack resourcePack = null;

	/**
	 * Initialize the Tetris game
	 */
	public TetrisScoreboardGame(QuabeNoPlugin plugin) {
		super(plugin);
		setOption(GameOption.SCREEN_HEIGHT, 15);
		setOption(GameOption.SCREEN_WIDTH, 32);

		try {
			// 1. Check if resource pack is already loaded
			if (resourcePack == null) {
				// 2. If resource pack was not loaded
				// Create the resource pack
				resourcePack = new ResourcePack(this, 2);
				TetrisMenu.createGraphics(resourcePack);
				// Icon names must match the "TETRAMINO_" lookup in getColorResourceFromIndex.
				for (Tetramino tetra : tetraminos) {
					resourcePack.addIcon("TETRAMINO_"
							+ getColorNameFromIndex(tetra.getColor()),
							getClass().getResourceAsStream(
									"/sprites/TETRAMINO_"
											+ getColorNameFromIndex(tetra
													.getColor()) + ".png"));
				}
				resourcePack.addIcon("SOLID",
						getClass().getResourceAsStream("/sprites/SOLID.png"));
			}

			// 3. Set the loaded resource pack for the current game
			setOption(GameOption.RESOURCE_PACK, resourcePack);
		} catch (IOException ex) {
			// Load failures are logged, not thrown, and the RESOURCE_PACK option then stays unset
			// for this game.
			Logger.severe(ex.getMessage(), ex);
		}
	}

	public String getColorNameFromIndex(int idx) {
		switch (idx) {
		case 2:
			return "AQUA";
		case 3:
			return "BLUE";
		case 4:
			return "GOLD";
		case 5:
			return "GREEN";
		case 6:
			return "LIGHT_PURPLE";
		case 7:
			return "RED";
		case 8:
			return "YELLOW";
		default:
			return "";
		}
	}

	// Index 1 is the solid block, also used for the game-over fill; other indexes map to tetramino
	// icons by color name.
	public ResourceIcon getColorResourceFromIndex(int idx) {
		// Solid block
		if (idx == 1) {
			return resourcePack.getIconByName("SOLID");
		}
		// Blocks
		return resourcePack.getIconByName("TETRAMINO_"
				+ getColorNameFromIndex(idx));
	}

	/**
	 * Draws the current falling piece to the screen
	 */
	private void drawPiece(CharacterCanvas canvas) {
		// Shape points are offsets from pieceOrigin, and rotation selects the shape variant.
		for (Point p : tetraminos[currentPiece].getShape()[rotation]) {
			canvas.drawPixel(p.x + pieceOrigin.x, p.y + pieceOrigin.y,
					getColorResourceFromIndex(tetraminos[currentPiece]
							.getColor()));
		}
	}

	public void loop() {
		GamePlayer gamePlayer = getGamePlayer(0);
		GamePlayerState state = getPlayerState(gamePlayer);
		if (state == null) {
			// No menu state
			if (!started) {
				started = true;
				// Play theme song on start
				getPlayers().get(0).playSong(themeSong);
			}
			CharacterCanvas canvas = getMainCanvas();

			if (gameOver) {
				canvas.setTitle("&c&l-GAME OVER-");

				// -1 means game over has not been handled yet: the first such tick only stops the
				// song and records the start tick.
				if (gameOverTick == -1) {
					for (GamePlayer player : getPlayers()) {
						player.stopSong(themeSong);
					}
					gameOverTick = getTicks();
				} else {
					// Four cells fill per tick since game over, bottom row upward, 12 per row over
					// rows 14 to 0 (180 cells). After 10 ticks, 40 cells are solid: three rows
					// plus four.
					long animationTicks = ((getTicks() - gameOverTick) * 4);
					out: for (int j = 14; j >= 0; j--) {
						for (int i = 0; i < 12; i++) {
							if (animationTicks <= 0) {
								break out;
							}
							canvas.drawPixel(i, j,
									getColorResourceFromIndex(1));
							animationTicks--;
						}
					}
					// A leftover count means all 180 cells are filled, first true at 46 ticks (184
					// > 180), so the game stops then.
					if (animationTicks > 0) {
						stop();
					}
				}
				return;
			}

			// Returning here skips the redraw and the drop, so the board freezes while paused.
			if (paused) {
				canvas.setTitle(ChatColor.RED + "" + ChatColor.BOLD + "PAUSED");
				return;
			}

			canvas.setTitle("");

			// The whole 12 by 15 well is redrawn each tick before the piece, so the piece shows on
			// top.
			for (int i = 0; i < 12; i++) {
				for (int j = 0; j < 15; j++) {
					canvas.drawPixel(i, j,
							getColorResourceFromIndex(well[i][j]));
				}
			}

			// Draw current piece
			drawPiece(canvas);

			// Drop the current piece down a row every TPS ticks, or every 3 ticks when sped up
			if (getTicks() % getOptionInt(GameOption.TPS) == 0
					|| (speedUp && getTicks() % 3 == 0)) {
				if (!dropDown()) { // If we can't drop down, game over
					gameOver = true;
				}
			}

			// Refilling with all seven indexes in shuffled order deals each piece once per bag.
			if (nextPieces.isEmpty()) {
				// End of pieces
				// Shuffle order of next pieces and play again
				Collections.addAll(nextPieces, 0, 1, 2, 3, 4, 5, 6);
				Collections.shuffle(nextPieces);
			}
			// Clearing the preview first stops cells of the previous preview shape from lingering.
			canvas.fillRectangle(12, 1, 6, 5, ColorResource.TRANSPARENT);

			int nextPiece = nextPieces.get(0); // Get the next piece
			// Draw next piece to PNF
			for (Point p : tetraminos[nextPiece].getShape()[0]) {
				canvas.drawPixel(p.x + 13, p.y + 2,
						getColorResourceFromIndex(tetraminos[nextPiece]
								.getColor()));
			}

			// Draw separator to PNF
			canvas.drawRectangle(11, 0, 8, 7, resourcePack.getIconByName("SOLID"));

			// Clear old numbers
			canvas.writeString(12, 7, "");
			canvas.writeString(12, 8, "");
			
			// Draw new numbers on the PNF
			canvas.writeString(12, 9,
					ChatColor.translateAlternateColorCodes('&', "  &e&lScore"));
			canvas.writeString(12, 10, ChatColor.YELLOW + "  " + score);
			canvas.writeString(12, 11,
					ChatColor.translateAlternateColorCodes('&', "  &e&lHigh"));
			// Check for high score
			canvas.writeString(12, 12, ChatColor.YELLOW + "  "
					+ ((bestScore > score) ? bestScore : score));
			
			canvas.writeString(12, 13, "");
			canvas.writeString(12, 14, "");
		} else {
			state.handle(gamePlayer);
		}
	}

}
