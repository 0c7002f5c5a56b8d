package org.quabeno.api.resources;

// Host stand-in: font.
public class ResourceFont {

	public static ResourceFont getDefaultFont() {
		return new ResourceFont();
	}
}
