package org.quabeno.api;

import org.quabeno.api.game.Game;
import org.quabeno.api.game.GameOption;
import org.quabeno.api.player.GamePlayer;

// Host stand-in: plays a game in a terminal.
public class QuabeNoPlugin {

	public static void main(String[] args) throws Exception {
		Game<?> game = (Game<?>) Class.forName(args[0])
				.getConstructor(QuabeNoPlugin.class)
				.newInstance(new QuabeNoPlugin());
		GamePlayer player = new GamePlayer();
		game.addPlayer(player);
		while (game.isRunning()) {
			while (System.in.available() > 0) {
				game.press(player, Character.toUpperCase((char) System.in.read()));
			}
			game.tick();
			System.out.println("\033[H\033[2J" + game.getMainCanvas()
					+ "Song: " + player.getSong());
			Thread.sleep(1000 / game.getOptionInt(GameOption.TPS));
		}
	}
}
