/*
 * Shows a splash screen that waits for an AdMob interstitial before enabling its start button,
 * then opens MainActivity. On creation it copies any stored ad unit codes from kodeDB into statik
 * and starts loading the interstitial with them. A failed load makes updaterKode fetch fresh codes
 * from the server. The click handler set in pindah shows the interstitial if it is ready and
 * finishes the splash.
 */
package com.brivevik.romanreignswallpapers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.brivevik.romanreignswallpapers.R;
import com.brivevik.romanreignswallpapers.barger.InterstitialStatik;
import com.brivevik.romanreignswallpapers.barger.kodeDB;
import com.brivevik.romanreignswallpapers.barger.statik;
import com.brivevik.romanreignswallpapers.barger.updaterKode;

public class ActivitySplash extends AppCompatActivity {

    private InterstitialStatik iklan;
    private ProgressBar progressBar;
    private Button btn;
    kodeDB db;
    updaterKode updater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        db = new kodeDB (this);
        db.ambil();
        // ambil returns four strings per stored row (id, banner, interstitial, StartApp id), so a
        // non-empty list has at least indices 0 to 3. When the table is empty, the defaults in
        // statik stay.
        if (db.ambil().size()> 0) {
            statik.banner = db.ambil().get(1);
            statik.interstitial = db.ambil().get(2);
            statik.startappid = db.ambil().get(3);
        }

        updater = new updaterKode(this);

        // Must come after the codes above are copied into statik, because loadInterstitialAdmob
        // reads statik.interstitial when it builds the ad.
        iklan = new InterstitialStatik(getApplication());
        iklan.loadInterstitialAdmob();

        progressBar = findViewById(R.id.progressBar);
        btn = findViewById(R.id.mulai);
        btn.setVisibility(View.GONE);
        iklan.getInterstitialAd().setAdListener(null);
        iklan.getInterstitialAd().setAdListener(new AdListener() {
            public void onAdLoaded() {
                progressBar.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
            }

            // A failed load also reveals the button, so the user can continue. Only a failure asks
            // the server for new codes, and that fetch replaces the shared interstitial as well.
            public void onAdFailedToLoad(int errorCode) {
                updater.updateDb();
                progressBar.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
            }

            public void onAdOpened() {
            }

            public void onAdClosed() {
            }

            public void onAdLeftApplication() {
            }


            @Override
            public void onAdClicked() {

            }
        });
        pindah();
    }

    private void pindah() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent in = new Intent(ActivitySplash.this, MainActivity.class);
                startActivity(in);
                // The ad is shown only if it has already loaded. Its listener is then swapped for
                // the one from loadAdmobListener, which requests a new ad once this one is closed.
                if (iklan.getInterstitialAd().isLoaded()) {

                    iklan.getInterstitialAd().show();
                    iklan.getInterstitialAd().setAdListener(null);
                    iklan.loadAdmobListener();
                }
                finish();
            }
        });
    }
}
