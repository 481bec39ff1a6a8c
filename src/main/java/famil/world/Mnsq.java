/*
 * Three-page onboarding pager with dot indicators, a banner and an interstitial. The page-change
 * listener updates the dots, records the page in currentPage, and shows the interstitial on any
 * selection except the first page. The button steps through pages 0 to 2; on page 2 it reads Start
 * and opens Minons.
 */
package famil.world;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Mnsq extends AppCompatActivity {

    private ViewPager splash_viewpager;
    private SpashSliderAdapter spashSliderAdapter;
    private TextView dot1, dot2, dot3;
    private Button btn;

    /**
     * Read from field 3 of Maklq.config when the activity object is built; a config with fewer
     * than four dash fields throws here.
     */
    private String configValue = (Maklq.config.split("-")[3]).trim();

    /**
     * Dot text sizes in sp: min for inactive dots, max for the current one.
     */
    private float min = 14, max = 25;
    private int currentPage = 0;


    /**
     * Declared before mInterstitialAd but only called after onCreate assigns it, since the ad is
     * built before this listener is added.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {


        }

        @Override
        public void onPageSelected(int i) {

            dots(i);
            currentPage = i;

            // Example: moving from page 0 to 1 shows a loaded ad, while returning to page 0 does
            // not.
            if ((i != 0) & (mInterstitialAd.isLoaded())) {
                mInterstitialAd.show();
            }

            if (i == 2) {


                btn.setText("Start");
            } else {
                btn.setText("Next");
            }


        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widad);


        MobileAds.initialize(this, Maklq.AD_ID);


        LinearLayout ll = findViewById(R.id.container_layout);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Maklq.AD_BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        ll.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Maklq.AD_INTER);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });


        splash_viewpager = findViewById(R.id.splash_viewpager);
        spashSliderAdapter = new SpashSliderAdapter(this);
        splash_viewpager.setAdapter(spashSliderAdapter);
        splash_viewpager.addOnPageChangeListener(pageChangeListener);


        dot1 = findViewById(R.id.d1);
        dot2 = findViewById(R.id.d2);
        dot3 = findViewById(R.id.d3);


        btn = findViewById(R.id.btn);
        btn.setText("Next");


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Relies on currentPage from the listener. setCurrentItem fires onPageSelected,
                // which advances currentPage and updates the label.
                if (currentPage == 2) {

                    startActivity(new Intent(Mnsq.this, Minons.class));


                } else {
                    splash_viewpager.setCurrentItem(currentPage + 1);
                }


            }
        });


        // Sets the starting dots, since onPageSelected isn't called for the initial page.
        dots(0);
    }

    /**
     * Enlarges the dot for the given page and shrinks the others; a position outside 0 to 2 leaves
     * all sizes unchanged.
     */
    private void dots(int position) {


        if (position == 0) {

            dot1.setTextSize(max);
            dot2.setTextSize(min);
            dot3.setTextSize(min);


        } else if (position == 1) {

            dot1.setTextSize(min);
            dot2.setTextSize(max);
            dot3.setTextSize(min);

        } else if (position == 2) {


            dot1.setTextSize(min);
            dot2.setTextSize(min);
            dot3.setTextSize(max);

        }


    }
}
