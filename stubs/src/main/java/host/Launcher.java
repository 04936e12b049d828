// Stand-in for the phone's home screen (stubs/), with Robolectric as the Android host. It starts the
// stub server, asks the package manager for the launcher activity of the app under test, starts
// it, and lets the main looper run as a phone's would; it prints what each screen shows, what the
// app keeps in its databases, and what the app and the ad SDK stand-ins log. Where a user would
// act it does so once a screen has settled: it presses the button that shows, or else taps the
// first item of the list that shows. Run from an app's module with -Dtest=Launcher (see README).
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        StubServer.ensureRunning();
        ShadowLog.stream = System.out;
        Application phone = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(phone.getPackageName());
        // Takes only the first launcher activity listed, where a real home screen shows an icon
        // for each.
        ResolveInfo launcher = phone.getPackageManager().queryIntentActivities(intent, 0).get(0);
        System.out.println("launcher: starting " + launcher.activityInfo.name);
        Activity screen = start(intent.setClassName(phone, launcher.activityInfo.name));
        while (screen != null) {
            show(screen);
            run(Duration.ofSeconds(3));
            show(screen);
            showDatabases(phone);
            // Unlike a user, it makes one act per settled screen: the first visible Button in
            // view-tree order, or else item 1 of the first non-empty list; a false result from
            // that act ends the run.
            if (!act(screen.findViewById(android.R.id.content))) {
                break;
            }
            run(Duration.ofSeconds(1));
            Intent next = shadowOf(screen).getNextStartedActivity();
            System.out.println(screen.isFinishing() ? "launcher: the screen finished" : "launcher: the screen stays");
            screen = next == null ? null : start(next);
        }
        System.out.println("launcher: done");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("launcher: opening " + intent.getComponent().getClassName());
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Runs the main looper for a while, in real time, so that work on other threads comes in. */
    private static void run(Duration time) throws InterruptedException {
        // Advances the main looper by 50 ms and sleeps 50 ms per round, so a 3-second run is 60
        // rounds and other threads get real time to post their results.
        for (long waited = 0; waited < time.toMillis(); waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** A user's one act on a settled screen: the button that shows, else the first list item. */
    private static boolean act(View content) {
        List<View> views = new ArrayList<>();
        collect(content, views);
        for (View view : views) {
            if (view instanceof Button) {
                System.out.println("launcher: pressing " + describe(view));
                return view.performClick();
            }
        }
        for (View view : views) {
            if (view instanceof AdapterView && ((AdapterView<?>) view).getChildCount() > 0) {
                AdapterView<?> list = (AdapterView<?>) view;
                System.out.println("launcher: tapping item 1 of " + describe(list));
                return list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
            }
        }
        System.out.println("launcher: nothing to press on this screen");
        return false;
    }

    private static void collect(View view, List<View> shown) {
        if (view.getVisibility() == View.VISIBLE) {
            shown.add(view);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), shown);
                }
            }
        }
    }

    private static void show(Activity screen) {
        System.out.println("screen " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\" shows:");
        show(screen.findViewById(android.R.id.content), "  ");
    }

    private static void show(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        System.out.println(indent + describe(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String describe(View view) {
        StringBuilder description = new StringBuilder(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                description.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException madeAtRunTime) {
                description.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            description.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            description.append(", ").append(((AdapterView<?>) view).getAdapter().getCount()).append(" items");
        }
        if (view instanceof ImageView) {
            Drawable image = ((ImageView) view).getDrawable();
            description.append(image == null ? ", empty" : ", showing a " + image.getIntrinsicWidth() + "x"
                    + image.getIntrinsicHeight() + " " + image.getClass().getSimpleName());
        }
        return description.toString();
    }

    private static void showDatabases(Application phone) {
        for (String name : phone.databaseList()) {
            if (name.endsWith("-journal")) {
                continue;
            }
            SQLiteDatabase database = SQLiteDatabase.openDatabase(phone.getDatabasePath(name).getPath(), null,
                    SQLiteDatabase.OPEN_READONLY);
            try (Cursor tables = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name <> 'android_metadata'", null)) {
                while (tables.moveToNext()) {
                    System.out.println("database " + name + ", table " + tables.getString(0) + ":");
                    try (Cursor rows = database.query(tables.getString(0), null, null, null, null, null, null)) {
                        while (rows.moveToNext()) {
                            StringBuilder row = new StringBuilder("  ");
                            for (int column = 0; column < rows.getColumnCount(); column++) {
                                row.append(rows.getColumnName(column)).append('=').append(rows.getString(column)).append(' ');
                            }
                            System.out.println(row);
                        }
                    }
                }
            } finally {
                database.close();
            }
        }
    }
}
