package org.quabeno.api.game.menu.items;

import org.quabeno.api.player.GamePlayer;

// Host stand-in: clickable menu item.
public abstract class SelectableMenuItem extends MenuItem {

	public SelectableMenuItem(String name) {
		super(name);
	}

	public abstract void onClick(GamePlayer gamePlayer);
}
