package org.quabeno.api.annotations;

// Host stand-in.
public @interface GameName {
	String value();
}
