package org.quabeno.api.annotations;

// Host stand-in.
public @interface GameVersion {
	String value();
}
