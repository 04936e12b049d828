/*
 * Wraps two interstitial ad networks, AdMob and StartApp, behind one class. Both ad objects are
 * static, so every instance shares them, and loading through a new instance replaces the ad that
 * any other instance returns from getInterstitialAd. loadInterstitialAdmob must run before
 * loadAdmobListener, showInterstitialAdmob or getInterstitialAd are used. The StartApp methods act
 * only while statik.startappSaja is true, and showing needs an earlier load.
 */
package com.brivevik.romanreignswallpapers.barger;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class InterstitialStatik {
    /**
     * Shared by all instances and null until loadInterstitialAdmob first runs.
     */
    static InterstitialAd interstitialAd;
    private Context context;
    static StartAppAd startAppAd ;

    public InterstitialStatik(Context c) {
        this.context = c;
    }
    public void loadInterstitialStartapp() {
        // With the flag false nothing is created, so startAppAd keeps its earlier value, which may
        // be null.
        if(statik.startappSaja){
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
    public void loadInterstitialAdmob() {
        // Uses statik.interstitial as read at this call; later changes need a new load.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(statik.interstitial);
        AdRequest re = new AdRequest.Builder().build();
        interstitialAd.loadAd(re);
    }

    public void loadAdmobListener() {
        // Replaces any listener set earlier, such as the splash screen's. After each close it
        // makes a new request with the same ad unit, so an ad is ready for the next show.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest re = new AdRequest.Builder().build();
                interstitialAd.loadAd(re);
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    public void showInterstitialStartapp() {
        if(statik.startappSaja){
            // Once the ad is hidden it loads the next one, which keeps the shared StartApp ad
            // ready.
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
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

    public void showInterstitialAdmob() {
        // If the ad has not finished loading, the call does nothing rather than waiting.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public InterstitialAd getInterstitialAd(){
        return interstitialAd;
    }

    public StartAppAd getStartAppAd(){
        return startAppAd;
    }

}
