/*
 * Wraps AdMob and StartApp interstitials behind one object. The ad instances are static, so every
 * InterstitialStatik shares them: an ad loaded through the wrapper in ActivitySplash or
 * updaterKode is the same one any other wrapper shows. loadInterstitialAdmob must run before
 * loadAdmobListener, showInterstitialAdmob or getInterstitialAd, since those use the AdMob ad it
 * creates. The StartApp methods act only when statik.startappSaja is true.
 */
package com.brivevik.bruceleewallpaper.barger;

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
      * Replaced on each loadInterstitialAdmob call, and every wrapper then sees the newest ad.
      */
     static InterstitialAd interstitialAd;
     static StartAppAd startAppAd;

    public InterstitialStatik(Context context) {
        this.context = context;
    }

    public void loadInterstitialStartapp(){
        if (statik.startappSaja){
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

    /**
     * Builds a new ad with the unit id currently in statik.interstitial, so an id updated from the
     * server takes effect on the next call.
     */
    public void loadInterstitialAdmob(){
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(statik.interstitial);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Replaces any listener on the current ad with one whose only action is to load a new ad after
     * this one is closed, so an ad is ready for the next show.
     */
    public void  loadAdmobListener(){
        interstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
    }

    /**
     * Needs loadInterstitialStartapp to have created startAppAd first; once the shown ad is
     * hidden, the next one is loaded.
     */
    public void showInterstitialStartapp(){
        if (statik.startappSaja){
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

    /**
     * Shows the ad only if it has already loaded; otherwise the call does nothing.
     */
    public void showInterstitialAdmob(){
        if (interstitialAd.isLoaded()){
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
