/*
 * Holds app-wide constants: an identifier string and the remote server address.
 */
package com.brivevik.theundertakerwallpapers;

public class Config {
	public static final String id = "1";

	// Constant variables
	public static final String SERVER_URL = "http://ads-config.example/jv/wallpaper";
}
