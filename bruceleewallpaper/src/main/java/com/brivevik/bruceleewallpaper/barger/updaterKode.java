/*
 * Fetches ad settings from the server and applies them. updateDb starts a background task that
 * requests statik.url with the package name as the pkg parameter. The response is parsed as JSON
 * on the main thread, written to kodeDB in place of the old rows, and copied into statik. Then the
 * chosen network's interstitial is loaded. A missing body, or a JSON error before the four strings
 * are read, leaves both the table and statik as they were.
 */
package com.brivevik.bruceleewallpaper.barger;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class updaterKode {


   private Activity activity;


    public updaterKode(Activity activity) {
        this.activity = activity;

    }



    /**
     * Returns true as soon as any network reports CONNECTED, and false if none does; API 21 and up
     * walk getAllNetworks, while older versions walk getAllNetworkInfo.
     */
    public static boolean isNetworkAvailable(final Activity act) {
        ConnectivityManager connectivity = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        // API 21 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivity.getAllNetworks();
            NetworkInfo networkInfo;
            for (Network network : networks) {
                networkInfo = connectivity.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) { // Network available
                    return true;
                }
            }
        } else { // below api version 21
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo netInfo : info) {
                        if (netInfo.getState() == NetworkInfo.State.CONNECTED) {
                            Log.d("Network", "NETWORKNAME: " + netInfo.getTypeName()); // Network available
                            return true;
                        }
                    }
                }
            }
        }
        return false; // Network not available
    }

    /**
     * Sends a fixed custom request header and returns the body only for HTTP 200; other status
     * codes and any exception give null, and the connection is disconnected in every case. The
     * body is read one byte at a time and decoded with the platform default charset.
     */
    public static String getJSONString(String urlString) {
        HttpURLConnection urlConnection = null;
        String result = null;
        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("kode", "bunga");
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream responseStream = urlConnection.getInputStream();
                ByteArrayOutputStream responseBuffer = new ByteArrayOutputStream();
                int inputStreamData = 0;
                while ((inputStreamData = responseStream.read()) != -1) {
                    responseBuffer.write(inputStreamData);
                }
                result = new String(responseBuffer.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }

    public void updateDb(){

        // The package name goes into the pkg query parameter of statik.url.
        new MyTask().execute(statik.url+"?pkg="+activity.getPackageName());

    }


    private class MyTask extends AsyncTask<String, Void, String>{



        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the main thread, so the blocking network read does not stall the UI.
         */
        @Override
        protected String doInBackground(String... strings) {
            return getJSONString(strings[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null or empty result, from a failed request or a non-200 status, skips the update
            // entirely.
            if (s != null && s.length() != 0) {
                try {
                    JSONObject jo = new JSONObject(s);

                    kodeDB db = new kodeDB(activity);

                    // Expects an array "kasih" whose first element has the strings id, b, i and s
                    // and the boolean so; b, i and s become the banner, interstitial and StartApp
                    // ids.
                    JSONArray ja = jo.getJSONArray("kasih");
                    JSONObject kasih = ja.getJSONObject(0);
                    final String idapk = kasih.getString("id");
                    final String banner = kasih.getString("b");
                    final String interstitial = kasih.getString("i");
                    final String startappid = kasih.getString("s");
                    // Clearing first leaves exactly this one row, so the indices 1 to 3 that
                    // ActivitySplash reads refer to these values.
                    db.deleteall();
                    db.tambah(idapk,banner,interstitial,startappid);

                    statik.banner = banner;
                    statik.interstitial = interstitial;
                    statik.startappid = startappid;
                    // If "so" is missing, the JSONException comes after the three ids are already
                    // stored and set, and startappSaja keeps its old value.
                    statik.startappSaja = kasih.getBoolean("so");

                    InterstitialStatik iklan = new InterstitialStatik(activity.getApplication());
                    // The StartApp path starts the SDK with the id just received and disables its
                    // splash before loading. The AdMob path builds a new interstitial with the new
                    // unit id and attaches the reload-on-close listener. Because interstitialAd is
                    // static, this replaces the ad that ActivitySplash reaches through its own
                    // wrapper.
                    if (statik.startappSaja){
                        StartAppSDK.init(activity, statik.startappid, false);
                        StartAppAd.disableSplash();
                        iklan.loadInterstitialStartapp();
                    } else {

                        iklan.loadInterstitialAdmob();
                        iklan.loadAdmobListener();
                    }
                    } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }



}
