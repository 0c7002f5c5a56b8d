package org.bukkit;

import java.util.regex.Pattern;

// Server stand-in: chat colours.
public enum ChatColor {
	RED('c'), YELLOW('e'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/**
	 * Replaces the code character before any character, unlike Bukkit, which needs a valid colour
	 * code.
	 */
	public static String translateAlternateColorCodes(char alt, String text) {
		return text.replaceAll(Pattern.quote(String.valueOf(alt)) + "(?=.)",
				"\u00a7");
	}
}
