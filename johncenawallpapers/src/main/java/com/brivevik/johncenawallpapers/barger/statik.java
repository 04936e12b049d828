package com.brivevik.johncenawallpapers.barger;

public class statik {

        public static String idapk;
        public static final String url="http://adconfig.example/jv/wallpaper/conf.php";

    /*
        *KALAU INGIN MENGGUNAKAN ID IKLAN YANG PERMANEN ISI SAJA TIDAK PERLU MENGGUNAKAN KONFIGURASI DARI STRUKTUR DATABASE
     */
    public static String banner="YOUR_ADMOB_BANNER_UNIT_ID";
    public static String interstitial="YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static String startappid= "";
    public static boolean startappSaja= false;

    public static boolean statusRating=true;

}
