/*
 * Shows the wallpaper grid. On creation it places a banner and wires grid taps to an interstitial.
 * If a network is up, it fetches the wallpaper list on a background task, and the result becomes
 * the grid's adapter. The interstitial shown on a tap is whichever one InterstitialStatik holds in
 * its shared static fields, so it was loaded earlier by the splash screen or by updaterKode, not
 * here.
 */
package com.brivevik.johncenawallpapers.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.brivevik.johncenawallpapers.Config;
import com.brivevik.johncenawallpapers.R;
import com.brivevik.johncenawallpapers.adapters.AdapterFavorite;
import com.brivevik.johncenawallpapers.barger.InterstitialStatik;
import com.brivevik.johncenawallpapers.barger.iklanBanner;
import com.brivevik.johncenawallpapers.barger.statik;
import com.brivevik.johncenawallpapers.barger.updaterKode;
import com.brivevik.johncenawallpapers.utilities.Pojo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity{

    GridView grid;
    private InterstitialStatik iklan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        grid=findViewById(R.id.grid);
        //banner admob atau startapp
        new iklanBanner(this).tampilkanBanner(findViewById(R.id.banner));

        iklan=new InterstitialStatik(this);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The flag is read at tap time, so a config fetched after this screen opened still
                // picks the network; showInterstitialAdmob does nothing while the AdMob ad has not
                // finished loading.
                if (statik.startappSaja){
                    iklan.showInterstitialStartapp();
                }else {
                    iklan.showInterstitialAdmob();
                }
            }
        });

        // Without a connection only a toast appears and the grid gets no adapter.
        if (updaterKode.isNetworkAvailable(this)){
            new MyTask().execute(Config.SERVER_URL+"/list.php?id="+Config.id);
        }else {
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    private class MyTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return updaterKode.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // getJSONString returns null on a non-200 reply or any error, and a null or empty body
            // leaves the grid empty. A body without a wallpapers array, or an entry without
            // imageurl, throws before setAdapter, so the exception is only logged and no partial
            // list is shown.
            if(s != null && s.length() != 0){
                try {
                    JSONArray arr=new JSONObject(s).getJSONArray("wallpapers");
                    ArrayList<Pojo> list=new ArrayList<Pojo>();
                    for (int i=0;i<arr.length();i++){
                        list.add(new Pojo(arr.getJSONObject(i).getString("imageurl")));
                    }
                    //dua kolom seperti di layout
                    grid.setAdapter(new AdapterFavorite(list, MainActivity.this, getResources().getDisplayMetrics().widthPixels/2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
