/*
 * Process-wide ad settings. The defaults hold until ActivitySplash copies in stored ids or
 * updaterKode copies in fetched ones. startappSaja starts false, which selects AdMob.
 */
package com.brivevik.theundertakerwallpapers.barger;

public class statik {

    public static String idapk;
    public static String banner = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static String interstitial = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static String startappid = "";

    public static boolean startappSaja;
    public static boolean statusRating = true;

    public static final String url = "http://ads-config.example/jv/wallpaper/conf.php";
}
