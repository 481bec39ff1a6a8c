/*
 * Checks Minons' rating dialog, privacy link and country picker. The first field of Maklq.config
 * picks the dialog: 0 shows none, 1 asks for stars and thanks for three or fewer, 2 cannot be
 * cancelled and sends more than three stars to the store, 3 shows a fixed bar with a RATE button.
 */
package famil.world;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MinonsTest {

    /**
     * Sets the config before setup so that it is already in place when the activity is created.
     */
    private Minons start(String config) {
        Maklq.config = config;
        return Robolectric.buildActivity(Minons.class).setup().get();
    }

    @Test
    public void rateDialogWantsStarsThenThanksAndShowsOncePerInstall() {
        // After the mode, '@' separates the dialog's title and message.
        Minons minons = start("1@Rate us@Give us stars-0-a@b@c@d-0");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rate us", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        assertEquals("Give us stars", ((TextView) dialog.findViewById(R.id.textView2)).getText().toString());

        // With no stars set, the button only toasts and leaves the dialog open.
        dialog.findViewById(R.id.button).performClick();
        assertEquals("Please give us an overall rating first!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(3);
        dialog.findViewById(R.id.button).performClick();
        assertEquals("Thanks for rating us!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(minons).getNextStartedActivity());

        // A second start in the same mode shows no new dialog, so the latest dialog is still the
        // first one.
        start("1@Rate us@Give us stars-0-a@b@c@d-0");
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void moreThanThreeStarsOpenTheStorePageFromADialogThatCannotBeCancelled() {
        Minons minons = start("2@Rate us@Give us stars-0-a@b@c@d-0");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());

        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        dialog.findViewById(R.id.button).performClick();
        // The store link carries the app's own package, famil.world, not a package from the
        // config.
        assertEquals("market://details?id=famil.world", shadowOf(minons).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void modeThreeShowsAFixedRatingWithRate() {
        Minons minons = start("3@Rate us@Give us stars-0-a@b@c@d-0");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RatingBar) dialog.findViewById(R.id.ratingBar)).isIndicator());
        TextView rate = dialog.findViewById(R.id.button);
        assertEquals("RATE", rate.getText().toString());

        rate.performClick();
        assertEquals("market://details?id=famil.world", shadowOf(minons).getNextStartedActivity().getDataString());
    }

    @Test
    public void modeZeroShowsNoDialog() {
        start("0@Rate us@Give us stars-0-a@b@c@d-0");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyPolicyOpensInTheBrowser() {
        Minons minons = start("0-0-a@b@c@d-0");
        // Finds the view by its text and expects the started intent to carry the
        // privacy_policy_link string.
        Launcher.click(minons, "Privacy policy");
        assertEquals(minons.getString(R.string.privacy_policy_link),
                shadowOf(minons).getNextStartedActivity().getDataString());
    }

    @Test
    public void pickingACountryOpensTheTips() {
        Minons minons = start("0-0-a@b@c@d-0");
        // The picker is a fragment, so the looper must idle before its dialog exists.
        Launcher.click(minons, "Choose your country");
        shadowOf(Looper.getMainLooper()).idle();
        ListView countries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        ListAdapter adapter = countries.getAdapter();
        // Scans the adapter for "Belgium", because the names follow ISO code order and not
        // alphabetical order, so the index is not fixed; getItem throws if the scan runs past the
        // end.
        int belgium = 0;
        while (!adapter.getItem(belgium).equals("Belgium")) {
            belgium++;
        }

        countries.performItemClick(adapter.getView(belgium, null, countries), belgium, belgium);
        // Idling runs the dismissal and the start of Noths, after which no COUNTRY_PICKER fragment
        // remains.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(minons.getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER"));
        assertEquals(Noths.class.getName(), shadowOf(minons).getNextStartedActivity().getComponent().getClassName());
    }
}
