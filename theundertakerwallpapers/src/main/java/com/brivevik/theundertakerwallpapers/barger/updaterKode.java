/*
 * Fetches the ad configuration for this app's package from statik.url in a background AsyncTask.
 * The reply must carry a kasih array whose first object has string keys id, b, i and s and a
 * boolean so. Those values go into statik and replace the row in kodeDB; then either StartApp is
 * started and its ad loaded, or an AdMob interstitial is loaded with a reload listener.
 * MainActivity also uses the static helpers for network checks and plain HTTP GETs.
 */
package com.brivevik.theundertakerwallpapers.barger;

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


    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From Lollipop on, every network is asked for its state. The first connected one gives
        // true; no networks at all gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (Network network : connectivityMgr.getAllNetworks()) {
                NetworkInfo networkInfo = connectivityMgr.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            if (connectivityMgr != null) {
                NetworkInfo[] infoAvailableNetworks = connectivityMgr.getAllNetworkInfo();
                if (infoAvailableNetworks != null) {
                    for (NetworkInfo network : infoAvailableNetworks) {
                        if (network.getState() == NetworkInfo.State.CONNECTED) {
                            Log.d("Network", "NETWORKNAME: " + network.getTypeName());
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    public static String getJSONString(String urlString) {
        String data = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            // Every request made here carries this header, including MainActivity's list fetch.
            urlConnection.setRequestProperty("kode", "bunga");
            // Only a 200 reply is read. Any other status gives null, and so does any exception,
            // which is printed rather than thrown.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                int nextInt = -1;
                while ((nextInt = inputStream.read()) != -1) {
                    byteArrayOutputStream.write(nextInt);
                }
                // Decoded with the platform's default charset. A 200 reply with no body gives an
                // empty string, not null.
                data = new String(byteArrayOutputStream.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }

    private class MyTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return getJSONString(params[0]);
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null && result.length() != 0) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    kodeDB db = new kodeDB(activity);
                    JSONArray jsonArray = jsonObject.getJSONArray("kasih");
                    // Only the first element is used. An empty array throws here, before anything
                    // changes.
                    JSONObject kasih = jsonArray.getJSONObject(0);

                    // Keys are read in order, and a missing one throws JSONException part-way.
                    // Values already copied into statik keep their new values. A missing id leaves
                    // the table emptied by deleteall with nothing inserted.
                    statik.banner = kasih.getString("b");
                    statik.interstitial = kasih.getString("i");
                    statik.startappid = kasih.getString("s");
                    db.deleteall();
                    db.tambah(kasih.getString("id"), kasih.getString("b"), kasih.getString("i"), kasih.getString("s"));
                    // so is read after the database write, so a missing so leaves the ad mode
                    // unchanged and loads no ad.
                    statik.startappSaja = kasih.getBoolean("so");

                    final InterstitialStatik iklan = new InterstitialStatik(activity.getApplication());
                    if (statik.startappSaja) {
                        StartAppSDK.init(activity, statik.startappid, false);
                        StartAppAd.disableSplash();
                        iklan.loadInterstitialStartapp();
                    } else {
                        // Replaces whichever shared AdMob ad exists, such as the one
                        // ActivitySplash attached its listener to, with one that uses the fetched
                        // unit id.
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
        // Returns at once. onPostExecute applies the result later, on the main thread.
        new MyTask().execute(statik.url + "?pkg=" + activity.getPackageName());
    }
}
