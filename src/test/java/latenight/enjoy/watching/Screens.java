/*
 * Gives the Robolectric tests one way to drive the app as a user would. They start without the
 * copied database, launch the manifest's launcher activity, tap tabs and rows, follow the activity
 * that was started and read the text on screen. Steps that can post work end with pass, so tests
 * assert only after delayed tasks have run.
 */
package latenight.enjoy.watching;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import java.io.File;
import java.time.Duration;
import java.util.WeakHashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** What the tests share: the app's data folder as a device's host makes it, the launcher, time. */
final class Screens {

    private Screens() {
    }

    /** A fresh install: the host's /data/data/PACKAGE folder, without the copied database. */
    static void freshInstall() {
        // mkdirs changes nothing when the folder already exists, and delete does nothing when no
        // database has been copied yet.
        File app = new File("/data/data/" + RuntimeEnvironment.getApplication().getPackageName());
        app.mkdirs();
        new File(app, "databases/data.db").delete();
    }

    /** How many SQLite databases are open in this process. */
    static long openDatabases() {
        WeakHashMap<SQLiteDatabase, Object> active = ReflectionHelpers.getStaticField(SQLiteDatabase.class, "sActiveDatabases");
        // SQLiteDatabase locks this same map when it adds or removes entries, so the count cannot
        // race with opens and closes on other threads.
        synchronized (active) {
            return active.keySet().stream().filter(SQLiteDatabase::isOpen).count();
        }
    }

    /** The launcher activity of the manifest, started as a device would start it. */
    static MainActivity launch() {
        freshInstall();
        // The launch intent is the MAIN/LAUNCHER one a home screen sends; setup then runs create,
        // start and resume and makes the activity visible.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = (MainActivity) Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        pass(600);
        return main;
    }

    /** Lets millis of main-thread time pass, running what was posted for it. */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps tab number index of the main screen's tab bar. */
    static void tapTab(MainActivity main, int index) {
        View tab = ((ViewGroup) main.tabs.getChildAt(0)).getChildAt(index);
        float x = tab.getWidth() / 2f;
        float y = tab.getHeight() / 2f;
        // A DOWN and an UP 50 ms later at the centre make a short press. View posts the resulting
        // click rather than running it, so the pass below is what runs it.
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        pass(600);
    }

    /** The view of the main screen's page number index. */
    static View page(MainActivity main, int index) {
        return ((FragmentPagerAdapter) main.pager.getAdapter()).getItem(index).getView();
    }

    /** Taps the row at position of a list, then lets the interstitial ad close. */
    static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // 1100 ms outlasts AdNetwork.INTERSTITIAL_MILLIS (1000), so the placeholder has closed and
        // the callback run on its close has happened.
        pass(1100);
    }

    /** The activity that the given one started last, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off Robolectric's record of starts, so each
        // start is checked once and a repeat call without a new start gets null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started: " + intent);
        }
        T started = Robolectric.buildActivity(type, intent).setup().get();
        pass(600);
        return started;
    }

    /** The text of every TextView under root, in layout order. */
    static String texts(View root) {
        // Each text ends with a line break, so a row showing 1000 above 米（m） reads as
        // "1000\n米（m）\n"; a QMUIQQFaceView is read through its own getText.
        if (root instanceof QMUIQQFaceView) {
            return ((QMUIQQFaceView) root).getText() + "\n";
        }
        if (root instanceof TextView) {
            return ((TextView) root).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
