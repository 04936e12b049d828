/*
 * Main screen. It shows a banner, downloads the wallpaper list for Config.id in a background
 * AsyncTask, and fills a two-column grid through AdapterFavorite. Tapping any wallpaper only shows
 * an interstitial from the shared InterstitialStatik ads: StartApp when statik.startappSaja is
 * set, otherwise AdMob if one is loaded. This screen never loads an ad itself.
 */
package com.brivevik.theundertakerwallpapers.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.brivevik.theundertakerwallpapers.Config;
import com.brivevik.theundertakerwallpapers.R;
import com.brivevik.theundertakerwallpapers.adapters.AdapterFavorite;
import com.brivevik.theundertakerwallpapers.barger.InterstitialStatik;
import com.brivevik.theundertakerwallpapers.barger.iklanBanner;
import com.brivevik.theundertakerwallpapers.barger.statik;
import com.brivevik.theundertakerwallpapers.barger.updaterKode;
import com.brivevik.theundertakerwallpapers.utilities.Pojo;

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

        new iklanBanner(MainActivity.this).tampilkanBanner(findViewById(R.id.banner));

        iklan = new InterstitialStatik(MainActivity.this);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Show an interstitial for every wallpaper tapped
                if (statik.startappSaja) {
                    iklan.showInterstitialStartapp();
                } else {
                    iklan.showInterstitialAdmob();
                }
            }
        });

        // Without a connected network the list is never requested. The toast is the only result,
        // and nothing retries.
        if (updaterKode.isNetworkAvailable(MainActivity.this)) {
            String url = Config.SERVER_URL + "/list.php?id=" + Config.id;
            new WallpaperTask().execute(url);
        } else {
            Toast.makeText(MainActivity.this, R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    private class WallpaperTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread. It gives null when the server answers anything but 200 or
            // the request throws.
            return updaterKode.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null or empty body leaves the grid without an adapter and shows no message. A
            // JSONException, such as from an item with no imageurl, is thrown before setAdapter,
            // so then no wallpaper is shown at all.
            if (result != null && result.length() != 0) {
                try {
                    JSONArray jsonArray = new JSONObject(result).getJSONArray("wallpapers");
                    ArrayList<Pojo> wallpapers = new ArrayList<Pojo>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        wallpapers.add(new Pojo(jsonArray.getJSONObject(i).getString("imageurl")));
                    }
                    // Two columns, as in activity_main
                    int imageWidth = getResources().getDisplayMetrics().widthPixels / 2;
                    // Integer division: a 1080-pixel-wide screen gives 540 per image, and 1081
                    // also gives 540.
                    gridView.setAdapter(new AdapterFavorite(wallpapers, MainActivity.this, imageWidth));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
