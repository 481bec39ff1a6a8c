/*
 * Runs the splash from the launcher against a fresh StubServer for each test. Online, it waits for
 * the config to fill Maklq's ad ids, for the install report and for the NEXT button; offline, it
 * checks the try again path.
 */
package famil.world;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import example.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private StubServer server;

    /**
     * Each test gets its own server and port, and stopServer frees it so the next test can start
     * another.
     */
    @Before
    public void startServer() throws Exception {
        server = new StubServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstStartTakesTheConfigReportsTheInstallAndOpensTheSlider() throws Exception {
        // Clears the ids so that the wait below can tell when the config has set them.
        Maklq.AD_BANNER = Maklq.AD_INTER = Maklq.AD_NATIVE = Maklq.AD_VIDEO = "";
        Activity splash = Launcher.launch();
        Button button = splash.findViewById(R.id.btn_act);
        SharedPreferences savefile = splash.getSharedPreferences("savefile", Context.MODE_PRIVATE);

        // All three must hold in the same check; runUntil gives up after 15 s of real time, and
        // the assert then fails.
        assertTrue(Launcher.runUntil(() -> button.getVisibility() == View.VISIBLE
                && savefile.getBoolean("send", false) && !Maklq.AD_VIDEO.isEmpty()));
        assertEquals("ca-app-pub-3940256099942544/6300978111", Maklq.AD_BANNER);
        assertEquals("ca-app-pub-3940256099942544/1033173712", Maklq.AD_INTER);
        assertEquals("ca-app-pub-3940256099942544/2247696110", Maklq.AD_NATIVE);
        assertEquals("ca-app-pub-3940256099942544/5224354917", Maklq.AD_VIDEO);
        // The server has counted one install report and no other start for famil.world.
        assertArrayEquals(new int[]{1, 0}, server.reports("famil.world"));
        assertEquals(100, ((SeekBar) splash.findViewById(R.id.seekBar)).getProgress());
        assertEquals("NEXT", button.getText().toString());

        button.performClick();
        assertEquals(Mnsq.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second launch is reported as a plain start, in the second slot, while installs stay at
        // 1.
        Launcher.launch();
        assertTrue(Launcher.runUntil(() -> server.reports("famil.world")[1] == 1));
        assertEquals(1, server.reports("famil.world")[0]);
    }

    @Test
    public void offlineOffersTryAgainWhichRestartsTheSplash() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash takes the offline path.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity splash = Launcher.launch();
        Button button = splash.findViewById(R.id.btn_act);
        SeekBar seekBar = splash.findViewById(R.id.seekBar);

        assertTrue(Launcher.runUntil(() -> button.getVisibility() == View.VISIBLE));
        assertEquals("try again", button.getText().toString());
        // Five more virtual seconds leave the bar at 20, so it does not keep filling while
        // offline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(20, seekBar.getProgress());

        button.performClick();
        Intent restart = shadowOf(splash).getNextStartedActivity();
        // Try again starts Maklq, the class that Launcher started, and finishes this activity.
        assertEquals(Maklq.class.getName(), restart.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
