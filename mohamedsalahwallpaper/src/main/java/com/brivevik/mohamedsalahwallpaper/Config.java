/*
 * Holds two shared constants: the wallpaper server address and an id string.
 */
package com.brivevik.mohamedsalahwallpaper;

public class Config {
    public static final String SERVER_URL = "http://wallpaper-server.example/jv/wallpaper";
    public static final String id = "1";
}
