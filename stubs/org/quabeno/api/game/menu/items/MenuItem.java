package org.quabeno.api.game.menu.items;

// Host stand-in: menu item.
public class MenuItem {

	private final String name;

	public MenuItem(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
