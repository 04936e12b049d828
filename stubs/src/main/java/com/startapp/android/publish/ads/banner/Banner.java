// Stand-in for the StartApp SDK's banner (stubs/): a plain view with a word that says what it is.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

public class Banner extends TextView {
    public Banner(Context context) {
        super(context);
        setText("StartApp banner");
        Log.i("StartApp", "banner shown");
    }
}
