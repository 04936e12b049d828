/*
 * Copies cached ad ids into statik, starts loading the shared AdMob interstitial and keeps the
 * start button hidden until that load ends. A failed load also asks updaterKode to refresh the ids
 * from the server, while either outcome reveals the button. The button opens MainActivity, shows
 * the ad when ready, swaps in a reloading listener and finishes this screen.
 */
package com.brivevik.johncenawallpapers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.brivevik.johncenawallpapers.R;
import com.brivevik.johncenawallpapers.barger.InterstitialStatik;
import com.brivevik.johncenawallpapers.barger.kodeDB;
import com.brivevik.johncenawallpapers.barger.statik;
import com.brivevik.johncenawallpapers.barger.updaterKode;

public class ActivitySplash extends AppCompatActivity{

    private ProgressBar progressBar;
    updaterKode updater;
    private InterstitialStatik iklan;
    kodeDB db;
    private Button btn;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        db=new kodeDB(this);
        db.ambil();
        // One stored row yields four entries, and index 0 is the idapk, so 1 to 3 are the ad ids.
        if (db.ambil().size()>0){
            statik.banner=db.ambil().get(1);
            statik.interstitial=db.ambil().get(2);
            statik.startappid=db.ambil().get(3);
        }
        //updater kode = ID iklan dari server
        updater=new updaterKode(this);

        iklan = new InterstitialStatik(getApplication());
        // Runs after the ids above are copied, since the unit id is read when the ad is built.
        iklan.loadInterstitialAdmob();

        progressBar = findViewById(R.id.progressBar);
        btn= findViewById(R.id.mulai);
        btn.setVisibility(View.GONE);

        // Clears a listener left on the shared static ad before this screen attaches its own.
        iklan.getInterstitialAd().setAdListener(null);
        iklan.getInterstitialAd().setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                progressBar.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // The button is shown even on failure, so the user can always continue.
                updater.updateDb();
                progressBar.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }


            @Override
            public void onAdLeftApplication() {
            }
        });

        pindah();
    }

    private void pindah(){
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivitySplash.this, MainActivity.class);
                // MainActivity starts first, so the ad appears over it once this screen finishes.
                startActivity(intent);
                if(iklan.getInterstitialAd().isLoaded()){
                    iklan.getInterstitialAd().show();
                    iklan.getInterstitialAd().setAdListener(null);
                    // The replacement listener reloads after closing, keeping an ad ready for
                    // later taps.
                    iklan.loadAdmobListener();
                }
                finish();
            }
        });
    }
}
