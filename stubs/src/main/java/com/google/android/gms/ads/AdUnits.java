// Part of the AdMob stand-in (stubs/): which ad unit ids load.
package com.google.android.gms.ads;

import android.util.Log;

class AdUnits {
    static final String TAG = "AdMob";
    /** The code that AdMob gives a request it can't serve, such as one with a malformed unit id. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;
    /** How long an ad takes to load, as over a network. */
    static final long LOAD_TIME_MILLIS = 1000;

    /** An ad unit id of the form ca-app-pub-<digits>/<digits> loads; any other fails. */
    static boolean loads(String adUnitId) {
        return adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+");
    }

    static void log(String message) {
        Log.i(TAG, message);
    }
}
