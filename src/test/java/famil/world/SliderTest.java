/*
 * Checks Mnsq: a three-page pager whose button moves one page at a time, changes its label on the
 * last page and then opens Minons, while three dot views mark the current page by their text size.
 */
package famil.world;

import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SliderTest {

    @Test
    public void nextMovesThroughThreePagesAndStartOpensTheMainScreen() {
        Mnsq slider = Robolectric.buildActivity(Mnsq.class).setup().get();
        ViewPager pager = slider.findViewById(R.id.splash_viewpager);
        Button button = slider.findViewById(R.id.btn);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Welcome in your application", ((TextView) pager.findViewById(R.id.txt1)).getText().toString());
        // The current page's dot is 25 sp and the others are 14 sp.
        assertDots(slider, 25, 14, 14);

        button.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertDots(slider, 14, 25, 14);
        assertEquals("Next", button.getText().toString());

        button.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertDots(slider, 14, 14, 25);
        assertEquals("Start", button.getText().toString());
        // Reaching the last page starts nothing; only the next click does.
        assertNull(shadowOf(slider).getNextStartedActivity());

        button.performClick();
        assertEquals(Minons.class.getName(), shadowOf(slider).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertDots(Mnsq slider, float d1, float d2, float d3) {
        // getTextSize is in pixels; dividing by scaledDensity gives sp, so 50 px at a scale of 2
        // reads as 25, within 0.01.
        float scale = slider.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(d1, ((TextView) slider.findViewById(R.id.d1)).getTextSize() / scale, 0.01);
        assertEquals(d2, ((TextView) slider.findViewById(R.id.d2)).getTextSize() / scale, 0.01);
        assertEquals(d3, ((TextView) slider.findViewById(R.id.d3)).getTextSize() / scale, 0.01);
    }
}
