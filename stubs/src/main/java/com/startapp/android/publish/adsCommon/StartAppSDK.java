// Stand-in for the StartApp SDK's entry point (stubs/): it keeps the app id that ads load with.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    static String appId = "";

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId == null ? "" : appId;
        Log.i(StartAppAd.TAG, "SDK started with app id " + appId);
    }
}
