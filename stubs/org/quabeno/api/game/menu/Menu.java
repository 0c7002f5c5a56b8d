package org.quabeno.api.game.menu;

import java.util.ArrayList;
import java.util.List;

import org.quabeno.api.game.Game;
import org.quabeno.api.game.GamePlayerState;
import org.quabeno.api.game.menu.items.MenuItem;
import org.quabeno.api.game.menu.items.SelectableMenuItem;
import org.quabeno.api.player.GamePlayer;

// Host stand-in: menu.
public abstract class Menu extends GamePlayerState {

	private final Game<?> game;
	private final List<MenuItem> items = new ArrayList<>();

	public Menu(Game<?> game, GamePlayer gamePlayer) {
		this.game = game;
	}

	public Game<?> getGame() {
		return game;
	}

	public void addItem(MenuItem item) {
		items.add(item);
	}

	public List<MenuItem> getItems() {
		return items;
	}

	@Override
	public void onKey(GamePlayer gamePlayer, char key) {
		if (key == ' ') {
			((SelectableMenuItem) items.get(0)).onClick(gamePlayer);
		}
	}
}
