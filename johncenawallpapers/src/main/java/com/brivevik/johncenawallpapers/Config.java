/*
 * Shared constants for the app: an id value and a server URL string.
 */
package com.brivevik.johncenawallpapers;

public class Config {

    public static final String id = "1";

    public static final String SERVER_URL = "http://adconfig.example/jv/wallpaper";

}
