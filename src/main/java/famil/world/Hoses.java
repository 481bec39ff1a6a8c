/*
 * Hides a phone number behind a rewarded video ad. onCreate starts loading the ad. If the saved
 * "ss" flag is set, onCreate shows the number at once; otherwise a button press shows the video
 * when one is loaded. When the video completes, onRewardedVideoCompleted reveals the number and
 * saves "ss", and closing the ad loads the next one. Once unlocked, the button opens a store page
 * for the package named in the second dash-separated field of Maklq.config. The ad object is
 * passed the activity's resume, pause and destroy calls.
 */
package famil.world;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class Hoses extends AppCompatActivity implements RewardedVideoAdListener {

    private RewardedVideoAd mRewardedVideoAd;
    private TextView number, txt_con;
    private Button btn;
    private SharedPreferences save;
    private SharedPreferences.Editor editor;
    /**
     * Numbers on offer; the index comes from the stored int "r" (default 0), so any stored value
     * must stay within 0 to 4.
     */
    private String[] nums = {"+1 555-010-0001", "+32400000001", "+351900000001", "+46700000001", "+1 555-010-0002"};
    /**
     * Counts presses that found no video loaded; it only grows and lives as long as this activity
     * instance.
     */
    private int attemptCount = 0;
    /**
     * Evaluated when the activity object is built, so it reads Maklq.config as it is at that
     * moment; with the default "0-0-0-0" it is "0". A config with no dash throws here.
     */
    private String appId = Maklq.config.split("-")[1].trim();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.casa);

        // The listener is set before the first load so that every callback of that load reaches
        // this activity.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        number = findViewById(R.id.number);
        // Hidden until unlocked, either by the saved flag below or by a completed video.
        number.setVisibility(View.INVISIBLE);

        btn = findViewById(R.id.btn);
        txt_con = findViewById(R.id.txt_con);


        // The same "savefile" store that Maklq uses for its "send" flag; here "ss" marks the
        // number as unlocked.
        save = getSharedPreferences("savefile", MODE_PRIVATE);
        editor = save.edit();


        // show the number if it was already unlocked
        if (save.getBoolean("ss", false)) {

            btn.setVisibility(View.VISIBLE);
            btn.setText("get new number");

            number.setVisibility(View.VISIBLE);
            txt_con.setText("your number is:");
            number.setText(nums[save.getInt("r", 0)]);


        }


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Checked before a failed load increments the count. Clicks made while exactly
                // three loads have failed open the store page, unless the second field is "0" (no
                // package). A fourth failure moves the count past 3.
                if (attemptCount == 3 && !appId.equals("0")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));


                }


                // Locked: show the video if ready, else count a failed attempt. Unlocked: the
                // button acts as "get new number".
                if (!save.getBoolean("ss", false)) {


                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    } else {

                        Toast.makeText(getApplicationContext(), "Video not loaded,try again!", Toast.LENGTH_LONG).show();
                        attemptCount += 1;
                    }

                } else {

                    // Same field as appId, but re-read from the config held at click time.
                    String packageId = (Maklq.config.split("-")[1]).trim();
                    if (packageId.equals("0")) {

                        Toast.makeText(getApplicationContext(), "you already got a number!", Toast.LENGTH_SHORT).show();

                    } else {


                        // The market: scheme targets the store app; if no app handles it, the
                        // catch opens the web page instead.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + packageId)));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
                        }


                    }
                }
            }
        });

    }


    @Override
    protected void onStart() {
        super.onStart();

    }


    @Override
    public void onRewardedVideoAdLoaded() {

    }

    /**
     * Reads Maklq.AD_VIDEO at each call, so a config that arrives later applies from the next
     * load.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(Maklq.AD_VIDEO, new AdRequest.Builder().build());

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

        // A rewarded ad is shown once, so a fresh one is loaded for the next press.
        loadRewardedVideoAd();


    }

    @Override
    public void onRewarded(RewardItem rewardItem) {


    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    /**
     * Unlocks when the video completes. Repeats the view changes of the saved-flag branch in
     * onCreate, then saves "ss" so later launches skip the ad.
     */
    @Override
    public void onRewardedVideoCompleted() {


        btn.setVisibility(View.VISIBLE);
        btn.setText("get new number");

        number.setVisibility(View.VISIBLE);
        txt_con.setText("your number is:");
        number.setText(nums[save.getInt("r", 0)]);


        editor.putBoolean("ss", true);
        editor.apply();
    }

    @Override
    public void onResume() {
        // Each lifecycle call is forwarded so the ad tracks the activity's state.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    public void hhh(View view) {

    }
}
