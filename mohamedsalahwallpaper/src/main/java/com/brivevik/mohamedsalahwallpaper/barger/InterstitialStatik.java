/*
 * Wraps two interstitial ad SDKs, AdMob and StartApp, behind load and show methods that keep their
 * ad objects in static fields, so every instance acts on the same pair of ads whatever Context it
 * was built with. The StartApp methods act only while statik.startappSaja is true; the AdMob load
 * ignores that flag. Both paths reload after a close: adHidden calls loadAd again, and the
 * listener from loadAdmobListener sends a new request in onAdClosed. loadInterstitialAdmob must
 * run before loadAdmobListener, showInterstitialAdmob or getInterstitialAd, since they all use the
 * static AdMob ad.
 */
package com.brivevik.mohamedsalahwallpaper.barger;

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
    /**
     * Static, so each new load replaces the ad seen by every instance.
     */
    static  InterstitialAd interstitialAd;
    static StartAppAd startAppAd;

    public InterstitialStatik(Context context) {
        this.context = context;

    }

    /**
     * StartApp
     */
    public void loadInterstitialStartapp(){
        if (statik.startappSaja){
            // Built with this instance's Context; the previous StartApp ad is dropped.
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
    public void showInterstitialStartapp(){
        if (statik.startappSaja){
            startAppAd.showAd(new AdDisplayListener() {

                @Override
                public void adHidden(Ad ad) {
                    // Preloads the next StartApp ad once the current one is hidden, so the next
                    // show has one ready.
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
    public StartAppAd getStartAppAd(){
        return  startAppAd;
    }

    /**
     * ADMOB
     */
    public void loadInterstitialAdmob(){
        interstitialAd =new InterstitialAd(context);
        // statik.interstitial is read at this call, so a later change to it needs another load.
        interstitialAd.setAdUnitId(statik.interstitial);
        AdRequest adRequest =new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    public void loadAdmobListener(){
        // Replaces any listener set earlier, such as one attached by a screen before showing the
        // ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // Each close sends a fresh request, so the next show finds a new ad instead of the
                // spent one.
                AdRequest adRequest =new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdClicked() {

            }
        });

    }
    public void showInterstitialAdmob(){
        // A shown ad reports not loaded until the reload from onAdClosed finishes, so a tap in
        // between does nothing.
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }
    public InterstitialAd getInterstitialAd(){
        return interstitialAd;
    }
}
