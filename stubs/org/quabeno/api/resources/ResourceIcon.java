package org.quabeno.api.resources;

// Host stand-in: icon.
public class ResourceIcon extends ColorResource {

	public ResourceIcon(String name) {
		super(name.charAt(name.lastIndexOf('_') + 1));
	}
}
