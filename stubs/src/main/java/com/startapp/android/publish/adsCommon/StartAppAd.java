// Stand-in for the StartApp SDK's interstitial (stubs/). An ad loads once StartAppSDK.init had a
// non-empty app id, a second of the main looper's time after it is asked for; showAd() of a
// loaded ad displays it and then hides it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    static final String TAG = "StartApp";
    /** How long an ad takes to load, as over a network. */
    static final long LOAD_TIME_MILLIS = 1000;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        Log.i(TAG, "splash ad disabled");
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(final AdEventListener listener) {
        loaded = false;
        Log.i(TAG, "interstitial: loading");
        mainThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = !StartAppSDK.appId.isEmpty();
                Log.i(TAG, loaded ? "interstitial " + StartAppSDK.appId + ": loaded"
                        : "interstitial: failed to load, the SDK has no app id");
                if (listener != null) {
                    if (loaded) {
                        listener.onReceiveAd(StartAppAd.this);
                    } else {
                        listener.onFailedToReceiveAd(StartAppAd.this);
                    }
                }
            }
        }, LOAD_TIME_MILLIS);
    }

    public void showAd(final AdDisplayListener listener) {
        if (!loaded) {
            Log.i(TAG, "interstitial: not loaded, not shown");
            listener.adNotDisplayed(this);
            return;
        }
        loaded = false;
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "interstitial: shown");
                listener.adDisplayed(StartAppAd.this);
                Log.i(TAG, "interstitial: hidden");
                listener.adHidden(StartAppAd.this);
            }
        });
    }
}
