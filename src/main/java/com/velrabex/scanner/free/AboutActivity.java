/*
 * Shows the about screen: a toolbar titled "About us" with up navigation, four clickable views
 * that each get their own listener class, and a banner plus a native ad. Each ad request registers
 * the test device id string from resources. A static helper builds a readable device name from the
 * build's manufacturer and model. Both the home item and finishing end the screen.
 */
package com.velrabex.scanner.free;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.velrabex.scanner.clone.R;

public class AboutActivity extends AppCompatActivity {

    CardView aboutCard;
    Button feedbackButton;
    Button rateButton;
    CardView shareCard;
    Intent intent;

    /**
     * Uppercases the first letter after the start or after any whitespace and keeps every other
     * character. A null or empty input is returned unchanged. The flag stays set across
     * non-letters, so "galaxy s9" becomes "Galaxy S9" and "3rd ave" becomes "3Rd Ave".
     */
    private static String capitalizeWords(String str) {
        if (TextUtils.isEmpty(str))
            return str;

        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                // The continue keeps the uppercased letter from being appended a second time
                // below.
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }

    /**
     * When the model already begins with the manufacturer, only the model is used, so the name is
     * not repeated. Otherwise the capitalized manufacturer is prefixed and the model is left as
     * is, e.g. "samsung" and "SM-G960F" give "Samsung SM-G960F". The prefix test is
     * case-sensitive.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }

    private void setupToolbar() {
        if (p() != null) {
            p().a("About us");
            p().e(true);
            p().d(true);
        }
    }

    private void bindViews() {
        // Runs only after setContentView in onCreate; an id missing from the layout gives null and
        // throws at setOnClickListener.
        aboutCard = findViewById(R.id.about_1);
        shareCard = findViewById(R.id.CardViewShare);
        feedbackButton = findViewById(R.id.btn_feedbak);
        rateButton = findViewById(R.id.btn_ratenow);

        aboutCard.setOnClickListener(new MarketLinkListener(this));
        rateButton.setOnClickListener(new RateNowClickListener(this));
        feedbackButton.setOnClickListener(new EmailClickListener(this));
        shareCard.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        setupToolbar();
        bindViews();

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.test_device_id))
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new BannerAdListener(this, mAdView));

        NativeExpressAdView nativeAdView = findViewById(R.id.NativeadView);
        AdRequest nativeAdRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_device_id))
                .build();

        nativeAdView.loadAd(nativeAdRequest);
        nativeAdView.setAdListener(new NativeAdListener(this, nativeAdView));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the toolbar's home/up item is handled here; every other item goes to the default
        // handling.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}
