/*
 * Checks Hoses against the ad stubs, whose video loads one virtual second after the request and
 * rewards at once when shown. Each test sets Maklq.config first; its second dash-separated field
 * is the package whose store page the button opens, and "0" there means there is none.
 */
package famil.world;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HosesTest {

    @Test
    public void watchedVideoRevealsTheNumberWhichLaterStartsShowAtOnce() {
        Maklq.config = "0-example.other.app-a@b@c@d-0";
        Hoses hoses = Robolectric.buildActivity(Hoses.class).setup().get();
        Button button = hoses.findViewById(R.id.btn);

        // No clock has moved yet, so the video is not loaded and the click only toasts.
        button.performClick();
        assertEquals("Video not loaded,try again!", ShadowToast.getTextOfLatestToast());

        // One second lets the stub's delayed load finish; the next click plays the video through,
        // reveals the number and stores "ss".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
        assertNumberShown(hoses);
        assertTrue(hoses.getSharedPreferences("savefile", Context.MODE_PRIVATE).getBoolean("ss", false));

        Hoses later = Robolectric.buildActivity(Hoses.class).setup().get();
        assertNumberShown(later);
        later.findViewById(R.id.btn).performClick();
        assertEquals("market://details?id=example.other.app",
                shadowOf(later).getNextStartedActivity().getDataString());
    }

    @Test
    public void unlockedWithNoPackageToasts() {
        // The package field is "0" and "ss" is already set, so a click toasts and starts nothing.
        Maklq.config = "0-0-a@b@c@d-0";
        RuntimeEnvironment.getApplication().getSharedPreferences("savefile", Context.MODE_PRIVATE)
                .edit().putBoolean("ss", true).commit();
        Hoses hoses = Robolectric.buildActivity(Hoses.class).setup().get();

        hoses.findViewById(R.id.btn).performClick();
        assertEquals("you already got a number!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hoses).getNextStartedActivity());
    }

    @Test
    public void threeFailedClicksThenOpenTheStorePageOfTheConfigApp() {
        Maklq.config = "0-example.other.app-a@b@c@d-0";
        Hoses hoses = Robolectric.buildActivity(Hoses.class).setup().get();
        View button = hoses.findViewById(R.id.btn);
        // The looper clock never moves here, so the video never loads and each of the first three
        // clicks only toasts.
        for (int i = 0; i < 3; i++) {
            button.performClick();
            assertNull(shadowOf(hoses).getNextStartedActivity());
        }
        assertEquals(3, ShadowToast.shownToastCount());

        button.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=example.other.app",
                shadowOf(hoses).getNextStartedActivity().getDataString());
    }

    private static void assertNumberShown(Hoses hoses) {
        assertEquals(View.VISIBLE, hoses.findViewById(R.id.number).getVisibility());
        assertEquals("your number is:", ((TextView) hoses.findViewById(R.id.txt_con)).getText().toString());
        assertEquals("+1 555-010-0001", ((TextView) hoses.findViewById(R.id.number)).getText().toString());
    }
}
