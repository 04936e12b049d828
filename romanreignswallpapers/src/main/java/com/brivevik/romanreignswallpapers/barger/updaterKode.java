/*
 * Fetches ad settings from the configuration server and applies them. updateDb starts a background
 * task that requests statik.url with the app's package name and parses the reply. It then saves
 * the codes through kodeDB, updates the fields in statik and loads an interstitial from whichever
 * ad network the reply selects. The network check is a separate static helper.
 */
package com.brivevik.romanreignswallpapers.barger;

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
        public updaterKode(Activity a){
            this.activity = a;
        }

        /**
         * Returns true as soon as any network reports CONNECTED, and false if none does. On
         * Lollipop and later it walks getAllNetworks; on older systems it walks getAllNetworkInfo.
         */
        public static boolean isNetworkAvailable(Activity c) {
            ConnectivityManager cm = (ConnectivityManager) c
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Network[] networks = cm.getAllNetworks();
                for (Network network : networks) {
                    NetworkInfo networkInfo = cm.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED))
                        return true;
                }
            } else {
                if (cm != null) {
                    NetworkInfo[] info = cm.getAllNetworkInfo();
                    if (info != null) {
                        for (NetworkInfo ni : info) {
                            if (ni.getState() == NetworkInfo.State.CONNECTED) {
                                Log.d("Network",
                                        "NETWORKNAME: " + ni.getTypeName());
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        /**
         * Returns the whole response body as a string for an HTTP 200 reply, and null for any
         * other status or any exception.
         */
        public static String getJSONString(String urlString) {
            HttpURLConnection urlConnection = null;
            String result = null;
            try {
                URL url = new URL(urlString);
                urlConnection = (HttpURLConnection) url.openConnection();
                // Sends a fixed custom header with each request.
                urlConnection.setRequestProperty("kode","bunga");
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = urlConnection.getInputStream();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // Reads one byte at a time until the stream ends, then decodes the bytes with
                    // the platform default charset.
                    int next = inputStream.read();
                    while (next != -1) {
                        bos.write(next);
                        next = inputStream.read();
                    }
                    result = new String(bos.toByteArray());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Disconnects in every case, including after an exception.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return result;
        }
        private class MyTask extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }
            @Override
            protected String doInBackground(String... params) {
                // Runs on a worker thread, which keeps the network request off the main thread.
                // onPostExecute then runs on the main thread, where the ad objects are used.
                return getJSONString(params[0]);
            }
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // A null or empty body from a failed request leaves the stored codes and statik
                // unchanged.
                if(result!=null&&result.length()!=0){
                    try {
                        JSONObject json = new JSONObject(result);
                        kodeDB db = new kodeDB(activity);
                        // Expects an object like
                        // {"kasih":[{"id":..,"b":..,"i":..,"s":..,"so":true}]}, and uses only the
                        // first array element.
                        JSONArray jsonArray = json.getJSONArray("kasih");
                        JSONObject kasih = jsonArray.getJSONObject(0);
                        String id = kasih.getString("id");
                        String b = kasih.getString("b");
                        String i = kasih.getString("i");
                        String s = kasih.getString("s");
                        // All four strings are read before the table is cleared, so a missing one
                        // throws JSONException and keeps the old row. A missing "so" throws only
                        // after the new codes are saved and statik is updated, which leaves the
                        // old mode in place and loads no ad.
                        db.deleteall();
                        db.tambah(id, b, i,s);
                        statik.banner = b;
                        statik.interstitial = i;
                        statik.startappid = s;
                        // "so" selects StartApp mode; false keeps AdMob.
                        statik.startappSaja = kasih.getBoolean("so");
                        // The ad objects in InterstitialStatik are static, so this load replaces
                        // the interstitial the splash screen holds.
                        InterstitialStatik iklan = new InterstitialStatik(activity.getApplication());
                        // The StartApp SDK is initialised with the received id before
                        // loadInterstitialStartapp creates its ad. The AdMob branch loads a new ad
                        // and attaches the reload-on-close listener.
                        if(statik.startappSaja){
                            StartAppSDK.init(activity,statik.startappid,false);
                            StartAppAd.disableSplash();
                            iklan.loadInterstitialStartapp();
                        }else{
                            iklan.loadInterstitialAdmob();
                            iklan.loadAdmobListener();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

        }
        public void updateDb() {
            // For the package com.brivevik.romanreignswallpapers, the request goes to statik.url
            // followed by ?pkg=com.brivevik.romanreignswallpapers.
            new MyTask().execute(statik.url +"?pkg="+activity.getPackageName());
        }
    }
