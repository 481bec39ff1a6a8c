/*
 * Checks Noths: taps step through thirteen different tips before Hoses opens, and the native ad
 * template takes its style once the stub loader delivers an ad one virtual second after start.
 */
package famil.world;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NothsTest {

    @Test
    public void eachTapShowsTheNextOfThirteenTipsThenTheNumberScreen() {
        Noths noths = Robolectric.buildActivity(Noths.class).setup().get();
        TextView tip = noths.findViewById(R.id.txt);
        Set<String> shown = new HashSet<>();
        shown.add(tip.getText().toString());
        // Twelve taps after the first tip; HashSet.add returns false on a repeat, so all thirteen
        // tips must differ.
        for (int i = 1; i < 13; i++) {
            Launcher.click(noths, "Next tip");
            assertTrue(shown.add(tip.getText().toString()));
        }
        assertNull(shadowOf(noths).getNextStartedActivity());

        // The thirteenth tap is the first one that starts an activity.
        Launcher.click(noths, "Next tip");
        assertEquals(Hoses.class.getName(), shadowOf(noths).getNextStartedActivity().getComponent().getClassName());

        // a quick second tap before the number screen shows
        Launcher.click(noths, "Next tip");
        assertEquals(Hoses.class.getName(), shadowOf(noths).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativeAdShowsInTheTemplateWhenItLoads() {
        Noths noths = Robolectric.buildActivity(Noths.class).setup().get();
        TemplateView template = noths.findViewById(R.id.my_template);
        // No style is set before the load, so the template has no background.
        assertNull(template.getBackground());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Once the ad arrives, the style's main background is opaque white.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) template.getBackground()).getColor());
    }
}
