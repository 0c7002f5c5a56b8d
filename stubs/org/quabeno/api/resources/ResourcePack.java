package org.quabeno.api.resources;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.quabeno.api.game.Game;

// Host stand-in: resource pack.
public class ResourcePack {

	private final Map<String, BufferedImage> images = new HashMap<>();
	private final Map<String, ResourceIcon> icons = new HashMap<>();

	public ResourcePack(Game<?> game, int version) {
	}

	public void addImage(String name, InputStream stream) throws IOException {
		if (stream == null) {
			throw new IOException("Missing resource " + name);
		}
		images.put(name, ImageIO.read(stream));
	}

	public void addIcon(String name, InputStream stream) throws IOException {
		addImage(name, stream);
		icons.put(name, new ResourceIcon(name));
	}

	public BufferedImage getImageByName(String name) {
		return images.get(name);
	}

	public ResourceIcon getIconByName(String name) {
		return icons.get(name);
	}
}
