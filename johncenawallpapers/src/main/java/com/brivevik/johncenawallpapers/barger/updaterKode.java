/*
 * Holds the network helpers and the ad config refresh. isNetworkAvailable and getJSONString are
 * static and used by the wallpaper screens. updateDb requests this package's config on a
 * background task. On the main thread it then copies the ad ids into statik, replaces the row in
 * kodeDB and loads an interstitial from the network the config selects.
 */
package com.brivevik.johncenawallpapers.barger;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class updaterKode {
    private Activity activity;
    public updaterKode(Activity a) {
        this.activity=a;
    }

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // From Lollipop on, the per-network list is scanned; earlier versions use the older
        // all-network info list. Either way the first CONNECTED entry returns true, and finding
        // none returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = cm.getAllNetworks();
            NetworkInfo networkInfo;
            for (Network network : networks) {
                networkInfo = cm.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        }else {
            if (cm != null) {
                NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
                if (networkInfo != null) {
                    for (NetworkInfo netInfo : networkInfo) {
                        if (netInfo.getState() == NetworkInfo.State.CONNECTED) {
                            Log.d("Network",
                                    "NETWORKNAME: " + netInfo.getTypeName());
                            return true;
                        }
                    }
                }
            }
        }return false;
    }
    public static String getJSONString(String url) {
            HttpURLConnection urlConnection = null;
            String data = null;
            try {
                URL url1 = new URL(url);
                urlConnection =(HttpURLConnection)url1.openConnection();
                // This header goes on every request, the wallpaper list as well as the ad config.
                urlConnection.setRequestProperty("kode","YOUR_REQUEST_KEY");
                // Any status but 200, and any exception, leaves data null, which callers treat
                // like an empty body.
                if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
                    InputStream inputStream = urlConnection.getInputStream();
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    int b;
                    // Reads one byte at a time until end of stream; the bytes become a String in
                    // the platform default charset.
                    while ((b=inputStream.read()) != -1){
                        buffer.write(b);
                    }
                    data =  new String(buffer.toByteArray());
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                if (urlConnection != null){
                    urlConnection.disconnect();
                }
            }

            return data;
        }


    public void updateDb() {
        // The package name goes into the pkg query, so the reply is the config for this app; the
        // tests pass other package names to get other configs.
        new MyTask().execute(statik.url+ "?pkg=" + activity.getPackageName());
    }

    private class MyTask extends AsyncTask<String, Void, String>   {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            JSONObject jobj;
            if(s != null && s.length() != 0){
                try {
                    jobj = new JSONObject(s);
                    final kodeDB db = new kodeDB(activity);
                    // Only the first element of the kasih array is used. Keys b, i and s give the
                    // banner, interstitial and StartApp ids, and id gives the stored app id; a
                    // reply missing one of them throws, and the exception is only logged.
                    JSONObject kasih = jobj.getJSONArray("kasih").getJSONObject(0);
                    statik.banner=kasih.getString("b");
                    statik.interstitial=kasih.getString("i");
                    statik.startappid=kasih.getString("s");
                    // Emptying the table before the insert keeps it to one row, which
                    // ActivitySplash reads by index.
                    db.deleteall();
                    db.tambah(kasih.getString("id"), kasih.getString("b"),
                            kasih.getString("i"), kasih.getString("s"));
                    // The so key is read last, after the ids are stored; true selects StartApp for
                    // this load and for later banner and tap choices.
                    statik.startappSaja=kasih.getBoolean("so");

                    InterstitialStatik iklan=new InterstitialStatik(activity.getApplication());
                    if (statik.startappSaja) {
                        // The SDK is started with the fetched id and its splash ad is turned off
                        // before the StartApp interstitial loads.
                        StartAppSDK.init(activity, statik.startappid, false);
                        StartAppAd.disableSplash();
                        iklan.loadInterstitialStartapp();
                    }else {
                        iklan.loadInterstitialAdmob();
                        // This listener reloads the AdMob ad each time one closes, and it needs
                        // the ad created on the line above.
                        iklan.loadAdmobListener();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
    }
}
