package org.quabeno.api.game;

// Host stand-in: game options.
public enum GameOption {
	SCREEN_WIDTH, SCREEN_HEIGHT, RESOURCE_PACK, TPS
}
