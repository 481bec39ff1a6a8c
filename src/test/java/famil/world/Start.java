/*
 * Runs the app from its launcher activity against StubServer and prints the screen, its button
 * text and the ad ids once the button shows and Maklq.config is no longer "0-0-0-0".
 */
package famil.world;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import example.StubServer;

/**
 * The start (README): the app from its launcher activity, its hosts pointed at StubServer, run
 * until the splash's button shows. Not a test: surefire's default run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        final Activity splash = Launcher.launch();
        final Button button = splash.findViewById(R.id.btn_act);
        // The result is ignored, so after 15 s without the condition it prints whatever state the
        // app has reached.
        Launcher.runUntil(() -> button.getVisibility() == View.VISIBLE && !Maklq.config.equals("0-0-0-0"));
        System.out.println("Screen: " + splash.getClass().getSimpleName() + ", button: " + button.getText());
        System.out.println("Ad ids: banner " + Maklq.AD_BANNER + ", interstitial " + Maklq.AD_INTER
                + ", native " + Maklq.AD_NATIVE + ", video " + Maklq.AD_VIDEO);
        server.stop();
    }
}
