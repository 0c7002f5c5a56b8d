package org.quabeno.api.game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.quabeno.api.QuabeNoPlugin;
import org.quabeno.api.graphics.CharacterCanvas;
import org.quabeno.api.player.GamePlayer;

// Host stand-in: game.
public abstract class Game<T> {

	private final Map<GameOption, Object> options = new HashMap<>();
	private final List<GamePlayer> players = new ArrayList<>();
	private final Map<GamePlayer, GamePlayerState> states = new HashMap<>();
	private T canvas;
	private long ticks;
	private boolean running = true;
	protected boolean paused;

	public Game(QuabeNoPlugin plugin) {
		setOption(GameOption.TPS, 20);
	}

	public abstract void loop();

	public void onKey(GamePlayer gamePlayer, char key) {
	}

	public void setOption(GameOption option, Object value) {
		options.put(option, value);
	}

	public int getOptionInt(GameOption option) {
		return (Integer) options.get(option);
	}

	public long getTicks() {
		return ticks;
	}

	public void addPlayer(GamePlayer gamePlayer) {
		players.add(gamePlayer);
		canvas = (T) new CharacterCanvas(getOptionInt(GameOption.SCREEN_WIDTH),
				getOptionInt(GameOption.SCREEN_HEIGHT));
	}

	public GamePlayer getGamePlayer(int index) {
		return players.get(index);
	}

	public List<GamePlayer> getPlayers() {
		return players;
	}

	public T getMainCanvas() {
		return canvas;
	}

	public T getCanvas(GamePlayer gamePlayer) {
		return canvas;
	}

	public GamePlayerState getPlayerState(GamePlayer gamePlayer) {
		return states.get(gamePlayer);
	}

	public void setPlayerState(GamePlayer gamePlayer, GamePlayerState state) {
		states.put(gamePlayer, state);
	}

	public void removePlayerState(GamePlayer gamePlayer) {
		states.remove(gamePlayer);
	}

	public void stop() {
		running = false;
	}

	public boolean isRunning() {
		return running;
	}

	public void tick() {
		loop();
		ticks++;
	}

	public void press(GamePlayer gamePlayer, char key) {
		GamePlayerState state = getPlayerState(gamePlayer);
		if (key == 'P') {
			paused = !paused;
		} else if (state == null) {
			onKey(gamePlayer, key);
		} else if (key == 'Q') {
			state.onForceQuit(gamePlayer);
		} else {
			state.onKey(gamePlayer, key);
		}
	}
}
