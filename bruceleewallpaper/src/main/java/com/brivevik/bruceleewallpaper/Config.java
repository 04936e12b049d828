/*
 * Holds two constants: a server address and an identifier string.
 */
package com.brivevik.bruceleewallpaper;

public class Config {

    // Server url
    public static final String SERVER_URL = "http://ads-config.example/jv/wallpaper";

    public static final String id = "1";
}
