// Stand-in for the AdMob SDK's banner view (stubs/): a plain view with a word that says what it is.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setText("AdMob banner");
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The banner is a plain text view here, so its size is what its layout gives it. */
    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
        if (AdUnits.loads(adUnitId)) {
            AdUnits.log("banner " + adUnitId + ": loaded");
        } else {
            AdUnits.log("banner " + adUnitId + ": failed to load, error " + AdUnits.ERROR_CODE_INVALID_REQUEST);
        }
    }
}
