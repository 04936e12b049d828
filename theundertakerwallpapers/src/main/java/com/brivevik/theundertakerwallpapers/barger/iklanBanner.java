/*
 * Places one banner ad into a layout the caller supplies. It uses a StartApp banner when
 * statik.startappSaja is set and an AdMob smart banner otherwise.
 */
package com.brivevik.theundertakerwallpapers.barger;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

public class iklanBanner {

    public AdView adBanner;
    Banner startappBanner;
    public Activity activity;

    public iklanBanner(Activity activity) {
        this.activity = activity;
    }


    private void loadBannerAdmob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adBanner = new AdView(activity);
        // The ad unit id is read from statik.banner at the moment the banner is built.
        adBanner.setAdUnitId(statik.banner);
        adBanner.setAdSize(AdSize.SMART_BANNER);
        adBanner.loadAd(adRequest);
    }

    private void loadBannerStartapp() {
        startappBanner = new Banner(activity);
    }

    /**
     * Every call builds a new banner view and adds it, so calling this twice adds two banners to
     * the layout.
     */
    public void tampilkanBanner(ViewGroup layout) {

        if (statik.startappSaja) {
            loadBannerStartapp();
            layout.addView(startappBanner);
        } else {
            loadBannerAdmob();
            layout.addView(adBanner);
        }
    }
}
