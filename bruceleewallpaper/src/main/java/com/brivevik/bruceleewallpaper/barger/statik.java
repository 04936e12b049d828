/*
 * Shared mutable ad settings read by the ad classes. The ids start with built-in values and are
 * overwritten from the local table or the server response, and startappSaja chooses StartApp over
 * AdMob.
 */
package com.brivevik.bruceleewallpaper.barger;

public class statik {
    public static String idapk;

    public static boolean statusRating = true;

    public static final String url = "http://ads-config.example/jv/wallpaper/conf.php";

    public static String banner =   "ca-app-pub-0000000000000000/1111111111";
    public static String interstitial = "ca-app-pub-0000000000000000/2222222222";
    public static String startappid = "";

    public static boolean startappSaja = false;
}
