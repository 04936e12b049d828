package apptest;

import android.app.Activity;
import android.view.View;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the five apps' tests share: the stub server, and a way to wait for the apps' work. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The apps' AsyncTasks run here, on a real thread, so that a test can wait for them. */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    @Before
    public void runTasksInBackground() {
        ShadowPausedAsyncTask.overrideExecutor(BACKGROUND);
    }

    @After
    public void finishTasks() throws Exception {
        finishBackgroundTasks();
    }

    /** Picasso.with keeps one Picasso, and its memory cache, for the process; an app starts with none. */
    @After
    public void forgetPicasso() throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Picasso used = (Picasso) singleton.get(null);
        singleton.set(null, null);
        if (used != null) {
            used.shutdown();
        }
    }

    /** The main looper runs two seconds of its time: long enough for an ad to load. */
    protected static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected static void finishBackgroundTasks() throws Exception {
        BACKGROUND.submit(() -> { }).get();
    }

    /** The looper runs, the background tasks finish, and it runs again to take their results. */
    protected static void settle() throws Exception {
        idle();
        finishBackgroundTasks();
        idle();
    }

    protected static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    protected static boolean shown(Activity screen, int view) {
        return screen.findViewById(view).getVisibility() == View.VISIBLE;
    }

    /** An activity of another package, for the config server's other answers. */
    public static class OtherApp extends Activity {
        static String packageName;

        @Override
        public String getPackageName() {
            return packageName;
        }
    }

    protected static Activity otherApp(String packageName) {
        OtherApp.packageName = packageName;
        return Robolectric.buildActivity(OtherApp.class).get();
    }
}
