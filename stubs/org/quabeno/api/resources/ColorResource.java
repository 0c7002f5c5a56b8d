package org.quabeno.api.resources;

// Host stand-in: colour, a cell's char.
public class ColorResource {

	public static final ColorResource TRANSPARENT = new ColorResource(' ');

	public final char shown;

	public ColorResource(char shown) {
		this.shown = shown;
	}
}
