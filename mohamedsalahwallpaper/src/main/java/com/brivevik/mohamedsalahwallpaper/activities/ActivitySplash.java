/*
 * Splash screen that restores the stored ad ids, starts loading the AdMob interstitial and keeps a
 * spinner up until that load ends. A success shows the start button. A failure also shows it and
 * calls updaterKode.updateDb, which fetches fresh ids and loads a new ad. The button opens
 * MainActivity, shows the ad if it is ready and finishes this screen.
 */
package com.brivevik.mohamedsalahwallpaper.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.brivevik.mohamedsalahwallpaper.R;
import com.brivevik.mohamedsalahwallpaper.barger.InterstitialStatik;
import com.brivevik.mohamedsalahwallpaper.barger.kodeDB;
import com.brivevik.mohamedsalahwallpaper.barger.statik;
import com.brivevik.mohamedsalahwallpaper.barger.updaterKode;

public class ActivitySplash extends AppCompatActivity {
    private Button btn;
    private InterstitialStatik iklan;

    private ProgressBar progressBar;
    updaterKode updater;
    kodeDB dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        dbHelper=new kodeDB(this);
        dbHelper.ambil();
        // Only the first stored row is used; indices 1 to 3 are its banner, interstitial and
        // StartApp columns. This must come before loadInterstitialAdmob, which reads
        // statik.interstitial.
        if (dbHelper.ambil().size()>0){
            statik.banner =dbHelper.ambil().get(1);
            statik.interstitial =dbHelper.ambil().get(2);
            statik.startappid =dbHelper.ambil().get(3);
        }

        updater= new updaterKode(this);
        iklan=new InterstitialStatik(getApplication());
        iklan.loadInterstitialAdmob();
        progressBar =findViewById(R.id.progressBar);
        btn= findViewById(R.id.mulai);
        btn.setVisibility(View.GONE);


        iklan.getInterstitialAd().setAdListener(null);
        iklan.getInterstitialAd().setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                progressBar.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // The button appears after a failure too, so a failed ad still lets the user go
                // on.
                updater.updateDb();
                progressBar.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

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
                Intent intent = new Intent(ActivitySplash.this, MainActivity.class);
                startActivity(intent);

                if (iklan.getInterstitialAd().isLoaded()) {
                    iklan.getInterstitialAd().show();
                    // After the ad is shown, the splash listener is swapped for the one from
                    // loadAdmobListener. That listener reloads the shared ad when it is closed, so
                    // MainActivity's taps have one ready.
                    iklan.getInterstitialAd().setAdListener(null);
                    iklan.loadAdmobListener();
                }
                finish();
            }
        });
    }
}
