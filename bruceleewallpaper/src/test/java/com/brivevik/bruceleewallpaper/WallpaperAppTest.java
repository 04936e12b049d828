/*
 * Exercises the splash screen, the config refresh, the wallpaper grid and both interstitial paths
 * under Robolectric, asserting on views, the kodeDB cache, the statik fields and ad log lines.
 * Because the statik fields are static and outlive a single test, their starting values are
 * captured once and restored after each test. Helpers inherited from AppTest are called before
 * assertions that depend on asynchronous ad loads, AsyncTasks or Picasso's threads.
 */
package com.brivevik.bruceleewallpaper;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivevik.bruceleewallpaper.activities.ActivitySplash;
import com.brivevik.bruceleewallpaper.activities.MainActivity;
import com.brivevik.bruceleewallpaper.barger.InterstitialStatik;
import com.brivevik.bruceleewallpaper.barger.kodeDB;
import com.brivevik.bruceleewallpaper.barger.statik;
import com.brivevik.bruceleewallpaper.barger.updaterKode;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apptest.AppTest;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WallpaperAppTest extends AppTest {
    /**
     * Captured when the test class is initialised, so resetStatik can put back the values found
     * then.
     */
    private static final String[] STATIK = {statik.banner, statik.interstitial, statik.startappid};
    private static final String AD_UNIT = "ca-app-pub-77/7";
    /**
     * Expected config row for this app's package, in kodeDB column order: idapk, banner,
     * interstitial, StartApp id.
     */
    private static final List<String> SERVED = Arrays.asList("101", "ca-app-pub-1010101010101010/1000000001",
            "ca-app-pub-1010101010101010/1000000002", "201010101");

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetStatik() {
        statik.banner = STATIK[0];
        statik.interstitial = STATIK[1];
        statik.startappid = STATIK[2];
        // Reset too, since several tests switch StartApp-only mode on.
        statik.startappSaja = false;
    }

    private boolean interstitialLoaded() {
        // A fresh InterstitialStatik reads the shared static ad, so this reports on whichever
        // interstitial the code under test created last.
        return new InterstitialStatik(app).getInterstitialAd().isLoaded();
    }

    private List<String> refreshAs(String packageName) throws Exception {
        // The activity for another package name changes the pkg query, so a different config is
        // fetched; the cache is read back afterwards.
        new updaterKode(otherApp(packageName)).updateDb();
        settle();
        return new kodeDB(app).ambil();
    }

    @Test
    public void splashShowsTheSpinnerUntilTheAdLoads() {
        // Must be set before the splash is created, because loadInterstitialAdmob reads
        // statik.interstitial at that moment.
        statik.interstitial = AD_UNIT;
        ActivitySplash splash = Robolectric.setupActivity(ActivitySplash.class);
        assertTrue(shown(splash, R.id.progressBar) && !shown(splash, R.id.mulai));
        idle();
        assertTrue(!shown(splash, R.id.progressBar) && shown(splash, R.id.mulai));
    }

    @Test
    public void storedRowReplacesTheAdIdsBeforeTheInterstitialIsBuilt() {
        // Inserted before onCreate runs, so the splash finds four entries and copies indexes 1 to
        // 3 into statik.
        new kodeDB(app).tambah("7", "ca-app-pub-77/1", AD_UNIT, "777");
        Robolectric.setupActivity(ActivitySplash.class);
        assertEquals(Arrays.asList("ca-app-pub-77/1", AD_UNIT, "777"),
                Arrays.asList(statik.banner, statik.interstitial, statik.startappid));
        assertTrue(logged("AdMob", "interstitial " + AD_UNIT + ": loading"));
    }

    @Test
    public void failedAdFetchesThisAppsConfigAndLoadsItsInterstitial() throws Exception {
        // An unusable unit id makes the load fail, taking the onAdFailedToLoad path that calls
        // updateDb.
        statik.interstitial = "not-an-ad-unit";
        ActivitySplash splash = Robolectric.setupActivity(ActivitySplash.class);
        settle();
        assertTrue(shown(splash, R.id.mulai));
        // deleteall before tambah leaves exactly the served row, not the served row plus an older
        // one.
        assertEquals(SERVED, new kodeDB(app).ambil());
        assertEquals(SERVED.subList(1, 4), Arrays.asList(statik.banner, statik.interstitial, statik.startappid));
        assertFalse(statik.startappSaja);
        // After the refresh the interstitial is rebuilt with the served id at index 2.
        assertTrue(logged("AdMob", "interstitial " + SERVED.get(2) + ": loaded"));
        assertTrue(interstitialLoaded());
    }

    @Test
    public void startAppOnlyConfigStartsStartAppWithTheFetchedId() throws Exception {
        // The config for this package has "so" true, taking the branch that initialises StartApp
        // with the fetched id.
        assertEquals("106", refreshAs("startapp.only.example").get(0));
        assertTrue(statik.startappSaja);
        assertTrue(logged("StartApp", "SDK started with app id 206060606"));
        assertTrue(logged("StartApp", "interstitial 206060606: loaded"));
    }

    @Test
    public void unknownPackageAndConfigWithoutIdsChangeNothing() throws Exception {
        new kodeDB(app).tambah("7", "b", "i", "s");
        assertEquals(Arrays.asList("7", "b", "i", "s"), refreshAs("unknown.example"));
        assertEquals(Arrays.asList("7", "b", "i", "s"), refreshAs("missing.keys.example"));
        assertEquals(STATIK[1], statik.interstitial);
    }

    @Test
    public void startButtonOpensTheWallpapersAndShowsTheLoadedAd() {
        statik.interstitial = AD_UNIT;
        ActivitySplash splash = Robolectric.setupActivity(ActivitySplash.class);
        idle();
        splash.findViewById(R.id.mulai).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Showing consumes the loaded ad, so nothing is loaded right after the click.
        assertFalse(interstitialLoaded());
        idle();
        assertTrue(logged("AdMob", "interstitial " + AD_UNIT + ": closed"));
        // The onAdClosed listener from loadAdmobListener requested a new ad, so one is ready
        // again.
        assertTrue(interstitialLoaded());
    }

    @Test
    public void mainScreenShowsTheServersWallpapersAndTheBanner() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        finishBackgroundTasks();
        // less than the 200 ms of the looper's clock that Picasso waits before it hands on images
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        GridView grid = main.findViewById(R.id.grid);
        // The served list holds four wallpapers.
        assertEquals(4, grid.getAdapter().getCount());
        List<ImageView> cells = new ArrayList<>();
        for (int cell = 0; cell < 4; cell++) {
            cells.add((ImageView) grid.getChildAt(cell));
            assertEquals(R.drawable.ic_thumbnail, shadowOf(cells.get(cell).getDrawable()).getCreatedFromResId());
        }
        // then the served images, 200 pixels high, come from Picasso's threads
        for (int wait = 0; wait < 100 && cells.stream().anyMatch(cell -> cell.getDrawable().getIntrinsicHeight() != 200); wait++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(cells.stream().allMatch(cell -> cell.getDrawable().getIntrinsicHeight() == 200));
        assertTrue(((LinearLayout) main.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);

        statik.startappSaja = true;
        // A new activity is needed because the banner type is chosen once in onCreate.
        main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(((LinearLayout) main.findViewById(R.id.banner)).getChildAt(0) instanceof Banner);
    }

    @Test
    public void tappingAWallpaperShowsTheInterstitial() throws Exception {
        statik.interstitial = AD_UNIT;
        // MainActivity loads no interstitial, so the shared one is preloaded here.
        new InterstitialStatik(app).loadInterstitialAdmob();
        GridView grid = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.grid);
        settle();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(getMainLooper()).idle();
        assertTrue(logged("AdMob", "interstitial " + AD_UNIT + ": shown"));

        statik.startappSaja = true;
        // showInterstitialStartapp uses the static StartApp ad, so the SDK is initialised and that
        // ad loaded before the tap.
        StartAppSDK.init(app, "777", false);
        new InterstitialStatik(app).loadInterstitialStartapp();
        idle();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(getMainLooper()).idle();
        assertTrue(logged("StartApp", "interstitial: shown"));
        assertTrue(logged("StartApp", "interstitial: hidden"));
        // the hidden ad preloads the next
        assertEquals(2, ShadowLog.getLogsForTag("StartApp").stream().filter(log -> log.msg.endsWith("loading")).count());
    }

    @Test
    public void withoutANetworkTheMainScreenFetchesNothing() throws Exception {
        // With no networks isNetworkAvailable returns false, so WallpaperTask never runs.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        settle();
        assertNull(((GridView) main.findViewById(R.id.grid)).getAdapter());
        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
    }
}
