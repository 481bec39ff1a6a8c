/*
 * Splash screen that fetches remote settings, reports the install and fills a progress bar before
 * letting the user go on. getInfo overwrites the static config and ad unit ids that the other
 * screens read. Those screens see the server values only if the response has arrived before they
 * read them. A timer advances the bar on each tick: at 20 it stops and offers a retry if there is
 * no network, and at 100 it offers NEXT. NEXT opens Mnsq, shows the interstitial if one is loaded,
 * and closes this screen.
 */
package famil.world;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Maklq extends AppCompatActivity {

    private SeekBar seekBar;
    private Button btn_act;
    private int progress;
    private InterstitialAd mInterstitialAd;

    /**
     * Shared by the whole app. Other code reads config as dash-separated fields: 0 holds the rate
     * dialog settings, 1 a store package id, 2 four "@"-separated ad unit suffixes, and 3 a value
     * read by Mnsq. The ad ids start with these values and are replaced when getInfo succeeds.
     */
    public static String config = "0-0-0-0", AD_ID = "ca-app-pub-0000000000000000~0000000000",
            AD_BANNER = "ca-app-pub-0000000000000000/0000000001",
            AD_INTER = "ca-app-pub-0000000000000000/0000000002",
            AD_NATIVE = "ca-app-pub-0000000000000000/0000000003",
            AD_VIDEO = "ca-app-pub-0000000000000000/0000000004";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // Queued first, but Volley delivers the response later on the main thread. The
        // interstitial below therefore uses whatever AD_INTER holds now.
        getInfo();

        MobileAds.initialize(this, AD_ID);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AD_INTER);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Reloads after each close so the next show has an ad ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });


        seekBar = findViewById(R.id.seekBar);

        btn_act = findViewById(R.id.btn_act);
        btn_act.setVisibility(View.INVISIBLE);

        btn_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label doubles as state. "try again" restarts this screen by finishing it and
                // relaunching its own intent; any other label moves on.
                if (btn_act.getText().equals("try again")) {
                    finish();
                    startActivity(getIntent());
                } else {
                    // Mnsq starts before the interstitial shows, so the ad appears over the new
                    // screen. finish then drops the splash from the back stack.
                    startActivity(new Intent(Maklq.this, Mnsq.class));

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                    finish();
                }


            }
        });


        // CountDownTimer
        startProgress();


        SharedPreferences sharedPreferences = getSharedPreferences("savefile", MODE_PRIVATE);
        final SharedPreferences.Editor in_editor = sharedPreferences.edit();

        // report a new install until the server confirms it
        final String install = (sharedPreferences.getBoolean("send", false)) ? "0" : "1";

        // Example: the first launch sends install=1. If the reply contains "success", "send"
        // becomes true and later launches send install=0. A failed request leaves the flag unset,
        // so the next launch sends install=1 again.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://stats.example/add_data.php?pakage=" + getPackageName() + "&install=" + install,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response.contains("success")) {

                            in_editor.putBoolean("send", true);
                            in_editor.apply();
                        }


                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // nothing
            }
        });


        RequestQueue requestQueue;

        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // One request per queue: its threads stop once the request is done.
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                requestQueue.stop();
            }
        });
        requestQueue.add(stringRequest);


    }

    /**
     * Fetches the settings for this package. On success the whole reply becomes config, and field
     * 2 is split on "@" into four ids, each prefixed with "ca-app-pub-". Example: a field 2 of
     * "A@B@C@D" gives AD_BANNER "ca-app-pub-A" through AD_VIDEO "ca-app-pub-D". With fewer than
     * four parts the splits throw partway, leaving only the earlier ids updated. A request error
     * changes nothing.
     */
    private void getInfo() {


        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://config.example/all_data.php?pn=" + getPackageName(),

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        // Stored before parsing, so config changes even if the splits below
                        // throw.
                        config = response;
                        AD_BANNER = "ca-app-pub-" + config.split("-")[2].split("@")[0].trim();
                        AD_INTER = "ca-app-pub-" + config.split("-")[2].split("@")[1].trim();
                        AD_NATIVE = "ca-app-pub-" + config.split("-")[2].split("@")[2].trim();
                        AD_VIDEO = "ca-app-pub-" + config.split("-")[2].split("@")[3].trim();


                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // nothing
            }
        });


        RequestQueue requestQueue;
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // One request per queue: its threads stop once the request is done.
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                requestQueue.stop();
            }
        });
        requestQueue.add(stringRequest);

    }

    /**
     * Held in a field so that onTick can cancel the very timer it runs in.
     */
    private CountDownTimer count;

    private void startProgress() {


        // 28 s in total at 60 ms per tick is about 466 ticks. The bar reaches 100 after roughly 6
        // s, and the timer is cancelled there, long before it would finish.
        count = new CountDownTimer(28000, 60) {

            public void onTick(long millisUntilFinished) {

                progress++;
                seekBar.setProgress(progress);

                // The single & calls isNetworkAvailable on every tick, though the result only
                // counts at 20, about 1.2 s in. Cancelling there stops progress short of 100, so
                // NEXT is not offered.
                if ((seekBar.getProgress() == 20) & !isNetworkAvailable()) {
                    count.cancel();
                    // no internet: offer a retry
                    Toast.makeText(Maklq.this, "you are not connected!", Toast.LENGTH_SHORT).show();
                    btn_act.setVisibility(View.VISIBLE);
                    btn_act.setText("try again");


                } else if (seekBar.getProgress() == 100) {
                    count.cancel();
                    // show the button to the next activity
                    btn_act.setVisibility(View.VISIBLE);
                    btn_act.setText("NEXT");


                }
            }

            public void onFinish() {


            }
        }.start();
    }


    /**
     * True only when an active network exists and reports connected; with no active network the
     * info is null and the result is false.
     */
    private boolean isNetworkAvailable() {
        NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


}
