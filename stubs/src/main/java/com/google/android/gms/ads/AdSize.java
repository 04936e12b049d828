// Stand-in for the AdMob SDK's AdSize (stubs/): the one size that the apps ask for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
