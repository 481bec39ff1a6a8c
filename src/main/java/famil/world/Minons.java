/*
 * Main screen after onboarding. It shows a banner, keeps an interstitial loaded, and offers a
 * country picker whose selection opens Noths and shows the interstitial. On the first launch,
 * tracked by the "uio" flag, it calls showDialogRate, which builds a rating dialog from field 0 of
 * Maklq.config. Tppp opens the privacy policy link from the string resources.
 */
package famil.world;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Minons extends AppCompatActivity {

    /**
     * Built once in onCreate and reused by every Get call.
     */
    CountryPicker picker;


    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    private SharedPreferences save;
    private SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imane);

        // A separate store, also named "uio", that holds the first-launch flag and the "rate"
        // flag.
        save = getSharedPreferences("uio", MODE_PRIVATE);
        editor = save.edit();


        // The flag is saved before the dialog is built. The dialog is therefore offered at most
        // once, even if config mode 0 hides it on that launch.
        if (!(save.getBoolean("uio", false))) {
            editor.putBoolean("uio", true);
            editor.apply();
            showDialogRate();
        }


        // Ad ids are read from Maklq at this point, so they match the server config only if
        // getInfo has already finished.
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


        /**
         * Create Country Picker Dialog
         */
        picker = CountryPicker.newInstance("Select Country");


        // On any selection the dialog closes, Noths starts, and a loaded interstitial shows over
        // it.
        picker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code) {
                picker.dismiss();

                startActivity(new Intent(Minons.this, Noths.class));

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }


            }
        });

    }

    /**
     * Opens the picker built in onCreate; picker must already be set, which onCreate guarantees.
     */
    public void Get(View view) {

        picker.show(getSupportFragmentManager(), "COUNTRY_PICKER");


    }


    public void Tppp(View view) {



        Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link)));
        startActivity(openBrowser);
    }

    /**
     * Reads field 0 of Maklq.config as "mode@title@body". Mode 1 shows a cancelable dialog with a
     * star rating. Mode 2 is the same but cannot be dismissed with back or an outside touch. Mode
     * 3 tints the stars, makes them display-only and sends the button straight to the store. Mode
     * 0, or any other value, shows nothing. Modes 1 to 3 need at least three "@" parts, or the
     * title and body lookups throw.
     */
    private void showDialogRate() {

        final Dialog dialog_rate = new Dialog(this);
        dialog_rate.setContentView(R.layout.dialog_rate);
        // A transparent window background lets only the layout's own shape show.
        dialog_rate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final RatingBar ratingBar = dialog_rate.findViewById(R.id.ratingBar);
        final TextView title_txt = dialog_rate.findViewById(R.id.textView);
        final TextView body_txt = dialog_rate.findViewById(R.id.textView2);
        final Button btn_rate = dialog_rate.findViewById(R.id.button);
        String rateConfig = (Maklq.config.split("-")[0]).trim();


        if (rateConfig.split("@")[0].trim().equals("0")) {
            // don't show the dialog rate
        } else if (rateConfig.split("@")[0].trim().equals("1")) {

            title_txt.setText(rateConfig.split("@")[1]);
            body_txt.setText(rateConfig.split("@")[2]);

            btn_rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A rating of 0 means no star was picked, and the dialog stays open. Above 3,
                    // such as 4, the store opens; any other non-zero rating only thanks the user.
                    // Both outcomes close the dialog and save "rate".
                    if (ratingBar.getRating() == 0.0) {

                        Toast.makeText(getApplicationContext(), "Please give us an overall rating first!", Toast.LENGTH_SHORT).show();


                    } else if (ratingBar.getRating() > 3) {

                        // The market: scheme targets the store app; if nothing handles it, the web
                        // page opens instead.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        }

                        dialog_rate.dismiss();

                        editor.putBoolean("rate", true);
                        editor.apply();


                    } else {
                        Toast.makeText(getApplicationContext(), "Thanks for rating us!", Toast.LENGTH_SHORT).show();
                        dialog_rate.dismiss();

                        editor.putBoolean("rate", true);
                        editor.apply();
                    }


                }
            });


            dialog_rate.show();


        } else if (rateConfig.split("@")[0].trim().equals("2")) {

            title_txt.setText(rateConfig.split("@")[1]);
            body_txt.setText(rateConfig.split("@")[2]);

            btn_rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rating rules as mode 1.
                    if (ratingBar.getRating() == 0.0) {

                        Toast.makeText(getApplicationContext(), "Please give us an overall rating first!", Toast.LENGTH_SHORT).show();


                    } else if (ratingBar.getRating() > 3) {

                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                        dialog_rate.dismiss();

                        editor.putBoolean("rate", true);
                        editor.apply();


                    } else {
                        Toast.makeText(getApplicationContext(), "Thanks for rating us!", Toast.LENGTH_SHORT).show();
                        dialog_rate.dismiss();

                        editor.putBoolean("rate", true);
                        editor.apply();
                    }


                }
            });


            dialog_rate.show();
            // Applied after show, so this dialog can't be dismissed with back or an outside touch.
            dialog_rate.setCancelable(false);


        } else if (rateConfig.split("@")[0].trim().equals("3")) {

            title_txt.setText(rateConfig.split("@")[1]);
            body_txt.setText(rateConfig.split("@")[2]);

            // A fixed gold tint. With setIsIndicator the rating can't be changed, so the button is
            // the only action.
            ratingBar.getProgressDrawable().setColorFilter(Color.parseColor("#FFC200"), PorterDuff.Mode.SRC_ATOP);

            ratingBar.setIsIndicator(true);

            btn_rate.setText("RATE");

            btn_rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the store on any press, using the same market-then-web fallback as the
                    // other modes.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                    dialog_rate.dismiss();

                    editor.putBoolean("rate", true);
                    editor.apply();

                }
            });


            dialog_rate.show();

            dialog_rate.setCancelable(false);

        }

    }


}
