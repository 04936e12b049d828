/*
 * Builds the wallpaper screen: it attaches a banner, binds grid taps to whichever interstitial
 * network statik.startappSaja selects, and fetches the wallpaper list only when some network is
 * connected. WallpaperTask downloads the JSON on a background thread through
 * updaterKode.getJSONString, then on the UI thread turns each "imageurl" of the "wallpapers" array
 * into a Pojo and hands the list to AdapterFavorite. Without a network only a toast appears and
 * the grid gets no adapter.
 */
package com.brivevik.bruceleewallpaper.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.brivevik.bruceleewallpaper.Config;
import com.brivevik.bruceleewallpaper.R;
import com.brivevik.bruceleewallpaper.adapters.AdapterFavorite;
import com.brivevik.bruceleewallpaper.barger.InterstitialStatik;
import com.brivevik.bruceleewallpaper.barger.iklanBanner;
import com.brivevik.bruceleewallpaper.barger.statik;
import com.brivevik.bruceleewallpaper.barger.updaterKode;
import com.brivevik.bruceleewallpaper.utilities.Pojo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The wallpaper grid, with a banner below it; tapping a wallpaper shows the interstitial.
 */
public class MainActivity extends AppCompatActivity {

    private GridView gridView;
    private InterstitialStatik iklan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gridView = findViewById(R.id.grid);
        new iklanBanner(this).tampilkanBanner(findViewById(R.id.banner));
        // This instance loads nothing itself; it shows the static interstitial that an earlier
        // load left, such as the one ActivitySplash starts.
        iklan = new InterstitialStatik(this);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The flag is read on every tap, so a config refresh that switches to
                // StartApp-only mode takes effect for later taps without reopening this screen.
                if (statik.startappSaja) {
                    iklan.showInterstitialStartapp();
                } else {
                    iklan.showInterstitialAdmob();
                }
            }
        });
        if (updaterKode.isNetworkAvailable(this)) {
            new WallpaperTask().execute(Config.SERVER_URL + "/list.php?id=" + Config.id);
        } else {
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    private class WallpaperTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the UI thread and yields null for a non-200 reply or any exception.
            return updaterKode.getJSONString(strings[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null or empty response leaves the grid empty.
            if (s != null && s.length() != 0) {
                try {
                    // A missing "wallpapers" key or any entry without "imageurl" throws, so no
                    // adapter is set at all rather than a partial list.
                    JSONArray ja = new JSONObject(s).getJSONArray("wallpapers");
                    ArrayList<Pojo> wallpapers = new ArrayList<>();
                    for (int i = 0; i < ja.length(); i++) {
                        wallpapers.add(new Pojo(ja.getJSONObject(i).getString("imageurl")));
                    }
                    // Two columns, as the layout gives the grid.
                    int imageWidth = getResources().getDisplayMetrics().widthPixels / 2;
                    // For a 1080-pixel-wide display the adapter receives 540.
                    gridView.setAdapter(new AdapterFavorite(wallpapers, MainActivity.this, imageWidth));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
