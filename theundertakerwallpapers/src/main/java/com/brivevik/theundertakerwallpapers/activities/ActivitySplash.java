/*
 * Opens the app. It applies any ad unit ids saved in kodeDB to statik, then starts loading the
 * shared AdMob interstitial. The start button stays hidden behind a progress bar until that load
 * either succeeds or fails. Only a failed load calls updaterKode.updateDb, which fetches fresh ids
 * in the background. Tapping the button opens MainActivity, shows the interstitial if it is ready,
 * and closes this screen.
 */
package com.brivevik.theundertakerwallpapers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.brivevik.theundertakerwallpapers.R;
import com.brivevik.theundertakerwallpapers.barger.InterstitialStatik;
import com.brivevik.theundertakerwallpapers.barger.kodeDB;
import com.brivevik.theundertakerwallpapers.barger.statik;
import com.brivevik.theundertakerwallpapers.barger.updaterKode;

public class ActivitySplash extends AppCompatActivity {

    kodeDB db;
    private Button btn;
    private ProgressBar progressBar;
    private InterstitialStatik iklan;
    updaterKode updater;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        db = new kodeDB(ActivitySplash.this);
        db.ambil();

        // Use the ad unit ids stored from the last successful update, if any
        if (db.ambil().size() > 0) {
            // ambil flattens each row as idapk, banner, intersitial, startappid, so indexes 1 to 3
            // are the first row's ad ids. A stored row ("pkg", "b1", "i1", "s1") sets banner to
            // "b1". Each call opens the database and runs the query again.
            statik.banner = db.ambil().get(1);
            statik.interstitial = db.ambil().get(2);
            statik.startappid = db.ambil().get(3);
        }

        updater = new updaterKode(ActivitySplash.this);
        iklan = new InterstitialStatik(getApplication());
        // The ad is loaded with whatever statik.interstitial holds at this moment, so the id copy
        // above has to come first.
        iklan.loadInterstitialAdmob();

        progressBar = findViewById(R.id.progressBar);

        btn = findViewById(R.id.mulai);
        btn.setVisibility(View.GONE);

        iklan.getInterstitialAd().setAdListener(null);
        iklan.getInterstitialAd().setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                progressBar.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                updater.updateDb();
                progressBar.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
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
            public void onClick(View v) {
                Intent i = new Intent(ActivitySplash.this, MainActivity.class);
                startActivity(i);
                // iklan reads a static field, so this checks the shared ad, which may by now be
                // the one updaterKode loaded. Switching to loadAdmobListener drops the listener
                // set in onCreate, so later load events no longer touch this finished screen, and
                // each close reloads the ad.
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
