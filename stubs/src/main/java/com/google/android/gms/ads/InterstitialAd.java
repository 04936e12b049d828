// Stand-in for the AdMob SDK's InterstitialAd (stubs/). A load takes a second of the main looper's
// time and its result reaches the listener set when it arrives; show() opens the loaded ad and
// then closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final String unit = adUnitId;
        loaded = false;
        AdUnits.log("interstitial " + unit + ": loading");
        mainThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = AdUnits.loads(unit);
                if (loaded) {
                    AdUnits.log("interstitial " + unit + ": loaded");
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    AdUnits.log("interstitial " + unit + ": failed to load, error " + AdUnits.ERROR_CODE_INVALID_REQUEST);
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(AdUnits.ERROR_CODE_INVALID_REQUEST);
                    }
                }
            }
        }, AdUnits.LOAD_TIME_MILLIS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            AdUnits.log("interstitial " + adUnitId + ": not loaded, not shown");
            return;
        }
        loaded = false;
        // Opens and closes the ad in one posted task, calling onAdOpened and then onAdClosed at
        // once; in the real SDK onAdClosed comes only when the user dismisses the ad.
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                AdUnits.log("interstitial " + adUnitId + ": shown");
                if (adListener != null) {
                    adListener.onAdOpened();
                }
                AdUnits.log("interstitial " + adUnitId + ": closed");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
