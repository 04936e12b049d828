/*
 * Builds one banner ad view for an activity and adds it to a caller's layout. The flag
 * statik.startappSaja chooses between a StartApp banner and an AdMob banner that uses unit id
 * statik.banner.
 */
package com.brivevik.johncenawallpapers.barger;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

public class iklanBanner {
    Banner startappBanner;
    public AdView adBanner;
    public Activity activity;

    public iklanBanner(Activity act) {
        this.activity = act;
    }

    private void loadBannerAdmob(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // get the banner
        adBanner = new AdView(activity);
        // The unit id and size must be set before loadAd, since AdMob refuses to load without
        // them.
        adBanner.setAdUnitId(statik.banner);
        adBanner.setAdSize(AdSize.SMART_BANNER);
        // Load ad into Banner View
        adBanner.loadAd(adRequest);
    }

    private void loadBannerStartapp(){
        startappBanner = new Banner(activity);
    }

    /**
     * Each call creates a new banner and overwrites the stored field, so two calls add two views
     * to the layout.
     */
    public void tampilkanBanner(ViewGroup adlayout){
        if (statik.startappSaja) {
            loadBannerStartapp();
            adlayout.addView(startappBanner);
        }
        else{
            loadBannerAdmob();
            adlayout.addView(adBanner);
        }
    }
}
