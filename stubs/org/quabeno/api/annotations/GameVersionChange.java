package org.quabeno.api.annotations;

// Host stand-in.
public @interface GameVersionChange {
	String version();

	String value();
}
