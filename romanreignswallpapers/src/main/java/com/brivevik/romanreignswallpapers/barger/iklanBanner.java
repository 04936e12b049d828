/*
 * Puts a banner ad into a given layout, choosing StartApp when statik.startappSaja is set and
 * AdMob otherwise.
 */
package com.brivevik.romanreignswallpapers.barger;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

public class iklanBanner {
    public Activity activity;
    public AdView adBanner;
   Banner startappBanner;
    public iklanBanner(Activity a){
        this.activity = a;
    }
    private void loadBannerAdmob(){
        AdRequest adRe = new AdRequest.Builder().build();
        adBanner = new AdView(activity);
        adBanner.setAdUnitId(statik.banner);
        adBanner.setAdSize(AdSize.SMART_BANNER);
        adBanner.loadAd(adRe);

    }
    private void loadBannerStartapp(){
        startappBanner = new Banner(activity);
    }
    /**
     * Each call builds a new banner view and adds it, so two calls on one layout add two banners.
     * The AdMob unit comes from statik.banner as read at that moment, and it is sized as a smart
     * banner.
     */
    public void tampilkanBanner(ViewGroup layout){
        if(statik.startappSaja){
            loadBannerStartapp();
            layout.addView(startappBanner);
        }else{
            loadBannerAdmob();
            layout.addView(adBanner);
        }
    }
}
