package org.quabeno.api.annotations;

// Host stand-in.
public @interface GameControls {
	String value();
}
