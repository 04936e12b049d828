/*
 * Main wallpaper screen: it shows a banner, shows an interstitial on each grid tap, and fetches
 * the wallpaper list in the background when a network is available. WallpaperTask turns the
 * reply's wallpapers array into Pojo objects and installs them in the grid through
 * AdapterFavorite. The interstitial comes from the static ad objects in InterstitialStatik, which
 * the splash screen or updaterKode filled earlier.
 */
package com.brivevik.mohamedsalahwallpaper.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.brivevik.mohamedsalahwallpaper.Config;
import com.brivevik.mohamedsalahwallpaper.R;
import com.brivevik.mohamedsalahwallpaper.adapters.AdapterFavorite;
import com.brivevik.mohamedsalahwallpaper.barger.InterstitialStatik;
import com.brivevik.mohamedsalahwallpaper.barger.iklanBanner;
import com.brivevik.mohamedsalahwallpaper.barger.statik;
import com.brivevik.mohamedsalahwallpaper.barger.updaterKode;
import com.brivevik.mohamedsalahwallpaper.utilities.Pojo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private GridView gridView;
    private InterstitialStatik iklan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gridView = findViewById(R.id.grid);

        /**banner*/
        new iklanBanner(this).tampilkanBanner(findViewById(R.id.banner));

        /**interstitial ketika wallpaper diklik*/
        iklan = new InterstitialStatik(this);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // statik.startappSaja is checked on each tap, so the network chosen by the latest
                // fetched config is used; an AdMob ad that is not loaded yet is skipped without
                // notice.
                if (statik.startappSaja) {
                    iklan.showInterstitialStartapp();
                } else {
                    iklan.showInterstitialAdmob();
                }
            }
        });

        // With no network there is only a toast, and the grid gets no adapter.
        if (updaterKode.isNetworkAvailable(this)) {
            String urlmy = Config.SERVER_URL + "/list.php?id=" + Config.id;
            new WallpaperTask().execute(urlmy);
        } else {
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    private class WallpaperTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... arg0) {
            return updaterKode.getJSONString(arg0[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // getJSONString gives null for a non-200 reply or a failed request; a null or empty
            // result leaves the grid as it is.
            if (result == null || result.length() == 0) {

            } else {
                try {
                    // Every entry must have imageurl; one missing key throws, the exception is
                    // logged and no adapter is set.
                    JSONArray jsonArray = new JSONObject(result).getJSONArray("wallpapers");
                    ArrayList<Pojo> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new Pojo(jsonArray.getJSONObject(i).getString("imageurl")));
                    }
                    /**dua kolom*/
                    int imageWidth = getResources().getDisplayMetrics().widthPixels / 2;
                    // On a 1080-pixel-wide screen, for example, each image gets 540 pixels.
                    gridView.setAdapter(new AdapterFavorite(list, MainActivity.this, imageWidth));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
