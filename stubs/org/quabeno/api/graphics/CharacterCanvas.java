package org.quabeno.api.graphics;

import java.awt.image.BufferedImage;

import org.quabeno.api.resources.ColorResource;
import org.quabeno.api.resources.ResourceFont;

// Host stand-in: scoreboard canvas.
public class CharacterCanvas {

	private final char[][] lines;
	private String title = "";

	public CharacterCanvas(int width, int height) {
		lines = new char[height][width];
		fillRectangle(0, 0, width, height, null);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void drawPixel(int x, int y, ColorResource color) {
		if (y >= 0 && y < lines.length && x >= 0 && x < lines[y].length) {
			lines[y][x] = color == null ? ' ' : color.shown;
		}
	}

	public void fillRectangle(int x, int y, int width, int height,
			ColorResource color) {
		for (int i = x; i < x + width; i++) {
			for (int j = y; j < y + height; j++) {
				drawPixel(i, j, color);
			}
		}
	}

	public void drawRectangle(int x, int y, int width, int height,
			ColorResource color) {
		fillRectangle(x, y, width, 1, color);
		fillRectangle(x, y + height - 1, width, 1, color);
		fillRectangle(x, y, 1, height, color);
		fillRectangle(x + width - 1, y, 1, height, color);
	}

	public void drawImage(int x, int y, BufferedImage image) {
		for (int i = 0; i < image.getWidth(); i++) {
			for (int j = 0; j < image.getHeight(); j++) {
				if (image.getRGB(i, j) >>> 24 == 255) {
					drawPixel(x + i, y + j, new ColorResource('#'));
				}
			}
		}
	}

	public void writeString(int x, int y, String text) {
		String plain = plain(text);
		for (int i = x; i < lines[y].length; i++) {
			lines[y][i] = (i - x < plain.length()) ? plain.charAt(i - x) : ' ';
		}
	}

	public void writeString(int x, int y, String text, ResourceFont font) {
		writeString(x, y, text);
	}

	@Override
	public String toString() {
		String out = plain(title) + "\n";
		for (char[] line : lines) {
			out += new String(line) + "\n";
		}
		return out;
	}

	private static String plain(String text) {
		return text.replaceAll("[&\u00a7].", "");
	}
}
