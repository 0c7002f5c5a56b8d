package org.quabeno.api.annotations;

// Host stand-in.
public @interface GameVersionChanges {
	GameVersionChange[] value();
}
