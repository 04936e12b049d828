/*
 * Shows a splash screen that copies stored ad ids from the local table into statik, starts loading
 * an AdMob interstitial, and reveals a start button once that load either succeeds or fails. A
 * failed load also asks updaterKode to fetch fresh ad settings from the server. Pressing the
 * button opens MainActivity, shows the interstitial if it has loaded, and closes the splash. The
 * ids must reach statik before loadInterstitialAdmob runs, because that method reads
 * statik.interstitial.
 */
package com.brivevik.bruceleewallpaper.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.brivevik.bruceleewallpaper.R;
import com.brivevik.bruceleewallpaper.barger.InterstitialStatik;
import com.brivevik.bruceleewallpaper.barger.kodeDB;
import com.brivevik.bruceleewallpaper.barger.statik;
import com.brivevik.bruceleewallpaper.barger.updaterKode;

public class ActivitySplash extends AppCompatActivity {

    private ProgressBar progressBar;
    private Button btn;
    private InterstitialStatik iklan;
    kodeDB db;
    updaterKode updater;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        db = new kodeDB(this);
        db.ambil();
        // ambil returns four strings per stored row in column order (idapk, banner, intersitial,
        // startappid), so indices 1 to 3 of the first row are the banner, interstitial and
        // StartApp ids; with an empty table the built-in defaults in statik stay.
        if (db.ambil().size() > 0) {
            statik.banner = db.ambil().get(1);
            statik.interstitial = db.ambil().get(2);
            statik.startappid = db.ambil().get(3);
        }
        updater = new updaterKode(this);
        iklan = new InterstitialStatik(getApplication());
        iklan.loadInterstitialAdmob();
        progressBar = findViewById(R.id.progressBar);
        btn = findViewById(R.id.mulai);
        btn.setVisibility(View.GONE);
        iklan.getInterstitialAd().setAdListener(null);
        iklan.getInterstitialAd().setAdListener(new AdListener() {



            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();


            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }


            // The button stays hidden until the load ends either way, so the user cannot leave
            // before the ad has had its chance.
            @Override
            public void onAdLoaded() {
                progressBar.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The server refresh runs in the background, so its ids reach statik and the table
                // only after this callback has returned.
                updater.updateDb();
                progressBar.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
        pindah();
    }

    /**
     * Wires the start button; it has an effect only after one of the load callbacks has made it
     * visible.
     */
    private void pindah() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ActivitySplash.this, MainActivity.class);
                ActivitySplash.this.startActivity(intent);
                // MainActivity is started first, so the interstitial shows over it; the listener
                // is then swapped for one that loads a new ad when this one closes, instead of
                // touching this activity's views.
                if (iklan.getInterstitialAd().isLoaded()){
                    iklan.getInterstitialAd().show();
                    iklan.getInterstitialAd().setAdListener(null);
                    iklan.loadAdmobListener();
                }

                ActivitySplash.this.finish();
            }
        });

    }

}
