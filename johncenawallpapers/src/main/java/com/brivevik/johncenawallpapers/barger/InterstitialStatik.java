/*
 * Wraps two interstitial networks, AdMob and StartApp, behind load and show calls. The ad objects
 * sit in static fields, so every instance, whatever Context built it, loads into and shows from
 * the same two ads: the splash screen or updaterKode loads one, and MainActivity's own instance
 * shows it. The StartApp methods act only when statik.startappSaja is true. loadAdmobListener and
 * showInterstitialAdmob use the AdMob ad, so loadInterstitialAdmob must run first.
 */
package com.brivevik.johncenawallpapers.barger;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class InterstitialStatik {
    private Context context;
    static InterstitialAd interstitialAd;
    static StartAppAd startAppAd;

    public InterstitialStatik(Context con) {
        this.context = con;
    }

    public void loadInterstitialStartapp(){
        if (statik.startappSaja) {
            // Each call replaces the shared StartAppAd, and the load callbacks are empty, so
            // success or failure is not reported.
            startAppAd = new StartAppAd(context);
            startAppAd.loadAd(new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {

                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {

                }
            });
        }
    }

    public void loadInterstitialAdmob(){
        interstitialAd = new InterstitialAd(context);
        // The unit id is read from statik.interstitial at this moment, so callers copy stored or
        // fetched ids into statik before calling.
        interstitialAd.setAdUnitId(statik.interstitial);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void loadAdmobListener(){
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            /*
            *INI  DIA FUNGSI MEMBUAT IKLAN KETIKA USER TELAH MENUTUP IKLAN ADMOB, JANGAN UBAH KODE!
             */
            @Override
            public void onAdClosed() {
                // Loads the next ad as soon as one is closed, so the following show call has one
                // ready.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }

    public void showInterstitialStartapp(){
        if (statik.startappSaja){
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    // Preloads the next StartApp ad once the shown one is hidden; the tap test
                    // counts two loads, the explicit one and this one.
                    startAppAd.loadAd();
                }

                @Override
                public void adDisplayed(Ad ad) {

                }

                @Override
                public void adClicked(Ad ad) {

                }

                @Override
                public void adNotDisplayed(Ad ad) {
                }
            });
        }
    }

    public void showInterstitialAdmob(){
        // If the ad is still loading or failed, the call shows nothing and queues nothing.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }


    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public StartAppAd getStartAppAd() {
        return startAppAd;
    }
}
