package org.quabeno.api;

// Host stand-in: logger.
public class Logger {

	public static void severe(String message, Throwable ex) {
		System.err.println("SEVERE: " + message);
	}
}
