/*
 * Fetches this app's remote ad config and applies it. updateDb starts an AsyncTask: its background
 * step calls getJSONString with statik.url plus the package name as the pkg query, and its
 * onPostExecute, on the main thread, reads the first element of the "kasih" array, writes the ids
 * into statik, replaces the stored row in kodeDB and loads an interstitial from whichever SDK the
 * "so" flag picks. isNetworkAvailable and getJSONString are static and need no instance. A null or
 * empty response changes nothing.
 */
package com.brivevik.mohamedsalahwallpaper.barger;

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
     * Returns true at the first network in the CONNECTED state, false when none is.
     */
    public static boolean isNetworkAvailable(Activity activity){
        ConnectivityManager connectivityManager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Below API 21 it scans getAllNetworkInfo; from 21 on it asks getNetworkInfo for each
        // entry of getAllNetworks.
        if(Build.VERSION.SDK_INT< Build.VERSION_CODES.LOLLIPOP) {

            if (connectivityManager != null) {
                NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            Log.d("Network", "NETWORKNAME: " + anInfo.getTypeName());
                            return true;
                        }
                    }
                }
            }
        }else{
            Network[] allNetworks = connectivityManager.getAllNetworks();

            for (Network network : allNetworks) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Returns the body only for HTTP 200; any other status or any exception gives null, which
     * callers treat as no data. The connection is disconnected in every case.
     */
    public static String getJSONString(String url) {
        String result = null;
        HttpURLConnection urlConnection = null;

        try {
            URL mUrl = new URL(url);
            urlConnection = (HttpURLConnection) mUrl
                    .openConnection();
            // Sent with every request to the config server.
            urlConnection.setRequestProperty("kode", "bunga"); /*kode header*/

            if (urlConnection.getResponseCode()==HttpURLConnection.HTTP_OK){
                InputStream in = urlConnection.getInputStream();

                ByteArrayOutputStream responseBuffer = new ByteArrayOutputStream();
                // Reads one byte at a time until read returns -1 at the end of the stream.
                int data = in.read();
                while (data != -1) {
                    responseBuffer.write(data);
                    data = in.read();
                }
                // Decodes with the platform default charset.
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
        // For a package "a.b" the request goes to statik.url + "?pkg=a.b"; the name is appended as
        // it is.
        new MyTask().execute(statik.url + "?pkg="+activity.getPackageName());
    }
    private class MyTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread because getJSONString blocks on network I/O.
            return updaterKode.getJSONString(params[0]);
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // With no body the stored row and the statik values keep what they had.
            if (result==null || result.length()==0){

            }else {
                try {
                    JSONObject main = new JSONObject(result);
                    kodeDB db = new kodeDB(activity);
                    JSONArray jsonArray = main.getJSONArray("kasih");
                    // Only the first element of "kasih" is used; any others are ignored.
                    JSONObject kasih = jsonArray.getJSONObject(0);
                    statik.banner=kasih.getString("b");
                    statik.interstitial=kasih.getString("i");
                    statik.startappid=kasih.getString("s");
                    // A missing key throws JSONException and stops the sequence there, so only
                    // earlier steps take effect; the table is cleared only after b, i and s were
                    // read.
                    db.deleteall();
                    db.tambah(kasih.getString("id"), kasih.getString("b"),kasih.getString("i"),kasih.getString("s"));
                    // Read after the row is stored, so a missing "so" keeps the new ids but leaves
                    // the flag as it was and loads no ad.
                    statik.startappSaja=kasih.getBoolean("so");

                    // The Application context outlives this Activity, and the ads built here go
                    // into InterstitialStatik's static fields.
                    InterstitialStatik iklan= new InterstitialStatik(activity.getApplication());
                    if (statik.startappSaja){
                        // The SDK is started with the id just fetched before its interstitial is
                        // loaded.
                        StartAppSDK.init(activity,statik.startappid,false);
                        StartAppAd.disableSplash();
                        iklan.loadInterstitialStartapp();
                    }else {
                        // The load reads the statik.interstitial just written; the listener
                        // attached next reloads after each close.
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
