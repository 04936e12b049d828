package com.brivevik.romanreignswallpapers.barger;

public class statik {
        /**
         * Never set or read; the fetched id is kept only in kodeDB.
         */
        public static String idapk;
        public static String banner = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID";
        public static String interstitial = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID";
        public static boolean statusRating=true;
        public static String startappid="";
        public static final String url="https://wallpaper-host.example/jv/wallpaper/conf.php";
        /**
         * When true, StartApp serves both banner and interstitial instead of AdMob.
         */
        public static boolean startappSaja=false;//klo diset true banner dan intertitular dari startapp
}
