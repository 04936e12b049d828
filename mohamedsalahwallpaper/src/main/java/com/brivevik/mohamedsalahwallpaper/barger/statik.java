package com.brivevik.mohamedsalahwallpaper.barger;

public class statik {
    public  static  final String url= "http://wallpaper-server.example/jv/wallpaper/conf.php";
    public static  String idapk;

    public static  String banner= "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_UNIT_ID";
    public static  String interstitial ="ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_UNIT_ID";
    public static  String startappid="";//app id at StartApp
    public static  boolean startappSaja=false;//jika true iklan dari startapp dan jika false dari admob
    public static  boolean statusRating=true;
}
