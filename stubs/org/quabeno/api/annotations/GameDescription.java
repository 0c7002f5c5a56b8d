package org.quabeno.api.annotations;

// Host stand-in.
public @interface GameDescription {
	String value();
}
