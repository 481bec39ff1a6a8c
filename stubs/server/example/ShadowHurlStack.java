package example;

import com.android.volley.toolbox.HurlStack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Setting for the runs and tests: sends the app's config and stats hosts to StubServer on
 * 127.0.0.1, at the port in the system property "stub.port". Other hosts are left alone.
 */
@Implements(HurlStack.class)
public class ShadowHurlStack {

    @Implementation
    protected HttpURLConnection createConnection(URL url) throws IOException {
        if (url.getHost().equals("config.example") || url.getHost().equals("stats.example")) {
            url = new URL("http", "127.0.0.1", Integer.getInteger("stub.port"), url.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        return connection;
    }
}
