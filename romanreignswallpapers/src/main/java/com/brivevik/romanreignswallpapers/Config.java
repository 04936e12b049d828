package com.brivevik.romanreignswallpapers;

public class Config {
	/**
	 * Identifies this app build; not read anywhere in the code here.
	 */
	public static final String id = "1";
	// url of wallpaper
	public static final String SERVER_URL = "https://wallpaper-host.example/jv/wallpaper";
}
