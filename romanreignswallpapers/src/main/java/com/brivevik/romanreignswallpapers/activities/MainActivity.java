package com.brivevik.romanreignswallpapers.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.brivevik.romanreignswallpapers.Config;
import com.brivevik.romanreignswallpapers.R;
import com.brivevik.romanreignswallpapers.adapters.AdapterFavorite;
import com.brivevik.romanreignswallpapers.barger.InterstitialStatik;
import com.brivevik.romanreignswallpapers.barger.iklanBanner;
import com.brivevik.romanreignswallpapers.barger.statik;
import com.brivevik.romanreignswallpapers.barger.updaterKode;
import com.brivevik.romanreignswallpapers.utilities.Pojo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Shows the wallpaper grid with a banner under it; a tap on a wallpaper shows the interstitial.
 */
public class MainActivity extends AppCompatActivity {

    private GridView gridView;
    private InterstitialStatik iklan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gridView = findViewById(R.id.grid);

        // The banner is AdMob or StartApp, as statik.startappSaja says.
        new iklanBanner(this).tampilkanBanner(findViewById(R.id.banner));

        // The interstitials are static, so this shows the one loaded on the splash or by the
        // config update.
        iklan = new InterstitialStatik(this);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(statik.startappSaja){
                    iklan.showInterstitialStartapp();
                }else{
                    iklan.showInterstitialAdmob();
                }
            }
        });

        // Without a network nothing is fetched and the grid stays empty.
        if (updaterKode.isNetworkAvailable(this)) {
            WallpaperTask task = new WallpaperTask();
            task.execute(Config.SERVER_URL + "/list.php?id=" + Config.id);
        } else {
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    private class WallpaperTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread because getJSONString blocks on network I/O.
            return updaterKode.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null or empty body leaves the grid empty.
            if(result!=null&&result.length()!=0){
                try {
                    JSONArray wallpapers = new JSONObject(result).getJSONArray("wallpapers");
                    ArrayList<Pojo> list = new ArrayList<>();
                    for (int i = 0; i < wallpapers.length(); i++) {
                        list.add(new Pojo(wallpapers.getJSONObject(i).getString("imageurl")));
                    }
                    // The layout gives the grid two columns.
                    int imageWidth = getResources().getDisplayMetrics().widthPixels / 2;
                    gridView.setAdapter(new AdapterFavorite(list, MainActivity.this, imageWidth));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
