package org.quabeno.api.annotations;

// Host stand-in.
public @interface GameAuthor {
	String value();
}
