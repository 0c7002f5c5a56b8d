package org.quabeno.api.game;

import org.quabeno.api.player.GamePlayer;

// Host stand-in: player state.
public abstract class GamePlayerState {

	public abstract void handle(GamePlayer gamePlayer);

	public void onKey(GamePlayer gamePlayer, char key) {
	}

	public void onForceQuit(GamePlayer gamePlayer) {
	}
}
