/*
 * Adds one banner to a given container: a StartApp banner when statik.startappSaja is set,
 * otherwise an AdMob smart banner with the unit id in statik.banner. Each call to tampilkanBanner
 * creates a new banner view.
 */
package com.brivevik.bruceleewallpaper.barger;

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

    public iklanBanner(Activity activity) {
        this.activity = activity;
    }

    private void loadBannerAdmob(){
        AdRequest adRequest = new AdRequest.Builder().build();
        adBanner = new AdView(activity);
        adBanner.setAdUnitId(statik.banner);
        // SMART_BANNER lets the ad size follow the screen width.
        adBanner.setAdSize(AdSize.SMART_BANNER);
        adBanner.loadAd(adRequest);
    }

    private void loadBannerStartapp(){
        startappBanner = new Banner(activity);
    }

    public void tampilkanBanner(ViewGroup viewGroup){

       if (statik.startappSaja){
           loadBannerStartapp();
           viewGroup.addView(startappBanner);
       } else {
           loadBannerAdmob();
           viewGroup.addView(adBanner);
       }

    }



}
