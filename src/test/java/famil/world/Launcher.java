/*
 * Helpers for the tests and Start: launch builds the activity that the manifest marks as the
 * launcher, click presses a view found by its text, and runUntil drives the paused main looper
 * while network threads work in real time.
 */
package famil.world;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as a phone's launcher does, and runs its main looper in real and virtual time. */
class Launcher {

    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent, so the tests follow the manifest rather than a
        // fixed activity.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Clicks the view on the screen that shows this text. */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws if no view shows the text; when several do, the first one found is clicked.
        found.get(0).performClick();
    }

    /** Runs the main looper, 60 ms of clock a step, until the condition is met; false after 15 s. */
    static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        // Each step moves the virtual clock 60 ms and sleeps 5 ms of real time so background
        // replies can arrive; a 1 s app timer needs about 17 steps, since 17 × 60 = 1020.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(5);
        }
        return false;
    }
}
