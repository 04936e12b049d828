package com.brivevik.romanreignswallpapers;

public class Config {
	/**
	 * Identifies this app build to the wallpaper server.
	 */
	public static final String id = "1";
	// url of wallpaper
	public static final String SERVER_URL = "https://wallpaper-host.example/jv/wallpaper";
}
