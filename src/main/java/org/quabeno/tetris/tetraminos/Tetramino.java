package org.quabeno.tetris.tetraminos;

import java.awt.Point;

public class Tetramino {

	private final int color;
	private final Point[][] shape = new Point[4][4];

	// Rotation 0 as x, y pairs in a square of this side; each next one turns
	// a quarter clockwise in it
	public Tetramino(int color, int side, int... cells) {
		this.color = color;
		for (int i = 0; i < 4; i++) {
			shape[0][i] = new Point(cells[2 * i], cells[2 * i + 1]);
			for (int r = 1; r < 4; r++) {
				Point p = shape[r - 1][i];
				shape[r][i] = new Point(side - 1 - p.y, p.x);
			}
		}
	}

	public int getColor() {
		return color;
	}

	public Point[][] getShape() {
		return shape;
	}
}
