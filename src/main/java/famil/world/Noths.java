/*
 * Shows a paged list of text tips on a screen that also carries a banner, a native and an
 * interstitial ad. onCreate builds the ads and finds the tip TextView, onStart resets the position
 * to the first tip, and each call to share moves one tip forward. After the last tip, share opens
 * Hoses. The slideIndex counter shared between onStart and share also decides when the
 * interstitial may appear, on every sixth step.
 */
package famil.world;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class Noths extends AppCompatActivity {
    private TextView txt_tip;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    /**
     * Holds 13 entries, so valid indices run from 0 to 12, and share treats index 13 as past the
     * end.
     */
    private String[] tips ={"Thank You For your install:, Tangapp is quite popular because of its natural feel of the physical drawing, but the app is exclusive to iOS and iPadOS. "," If your phone is locked, you'll see an incoming  video call screen when someone video calls you, where you can: ",
            " If your phone is unlocked, you’ll see an Incoming video call pop-up when someone video calls you, where you can tap Decline or Answer. "
            ," While on the video call, tap Video off, which will notify the contact you're video calling. ",
            "The contact you're voice calling will see a request to switch to a video call and can accept or decline the switch.","Make sure you and your contacts have strong internet connections when placing or receiving group video calls. The quality of the video call will depend on the contact with the weakest connection.","Group calling allows up to eight participants to video call with each other using WhatsApp. When you receive a group video call, the incoming  group video call screen will show the participants currently on the call","the first contact listed will be the participant that added you. Group video call history will appear in the CALLS tab. You can tap the call history to view the individual participants from the call.",
        "    If your group chat has eight or less participants, tap Video call. In this case, the call will immediately begin.","Previous iPad models capable of running the latest version of tangapp are iPad Pro 9.7-in., iPad 5th Generation (2017), iPad Air, iPad Air 2, and iPad Mini 2 and 3.  Older versions of tangapp run on many older iPad models","Generally, during much of recorded history of humans in civilization, and into the Middle Ages in Europe, weddings were seen as business arrangements between families"," To get the full, up-to-date tangapp experience, you’ll want to have one of the two iPad models that arrived in November 2018: the 12.9-in. o","Now,Please,find your contact and choose one of them to start contacting him in order to draw with him"};
    /**
     * Reset in onStart and advanced only in share, so it always counts taps since the screen last
     * became visible.
     */
    private int slideIndex=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.omars);
        // Starts the ads SDK before any ad below is built or loaded.
        MobileAds.initialize(Noths.this,
                Maklq.AD_ID);
        //Ad
        //Start
        LinearLayout linearLayout = findViewById(R.id.container_layout);

        // 1. Banner Ad


        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Maklq.AD_BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        // The banner is added to container_layout filling both width and height of its parent,
        // rather than wrapping its content.
        linearLayout.addView(adView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        //2. Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Maklq.AD_INTER);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // After a shown interstitial is closed, a fresh request is made so a later sixth step has
        // an ad ready. Without this, only the first show could succeed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });
        //3. Native Ad
        AdLoader adLoader = new AdLoader.Builder(this, Maklq.AD_NATIVE)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Runs whenever a native ad arrives, and looks up my_template at that
                        // moment, so the layout set in onCreate must contain that view.
                        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(getApplicationContext(), R.color.white));
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder()
                                .withMainBackgroundColor(colorDrawable)
                                .build();

                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
        //End


        txt_tip = findViewById(R.id.txt);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs each time the activity becomes visible, for example on returning from Hoses, so the
        // tips restart from the first one.
        slideIndex =0;

        txt_tip.setText(tips[slideIndex]);
    }

    public void share(View view) {
        // The View argument is not read, and the index grows on every call with no upper bound.
        slideIndex++;
        // Reaching tips.length or beyond (a quick second tap) means the last tip was already
        // shown. No text is set for such an index; Hoses is opened instead.
        if (slideIndex >= tips.length) {

            startActivity(new Intent(this, Hoses.class));
        } else {
            txt_tip.setText(tips[slideIndex]);

        }
        //Ad Interstitial
        boolean showAd = slideIndex % 6 == 0;
        // The non-short-circuit & evaluates isLoaded() even when showAd is false. The ad is
        // skipped if it has not finished loading.
        if (showAd & mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }
}
