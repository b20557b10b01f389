/*
 * Entry screen for the status features. onCreate initializes the mobile ads library with the app
 * id string, loads a banner into adView, then sets up the toolbar and title. Each click handler
 * starts one activity, SavedStoriesActivity or RecentStoriesActivity, and nothing else is kept
 * between calls.
 */
package com.velrabex.scanner.free.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.velrabex.scanner.clone.R;

/**
 * <p>
 * Thid activity is used for managing Status
 */
public class StatusesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statuses);

        // Initialization comes before the banner request so the ads library is set up when loadAd
        // runs.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        if (p() != null) {
            p().e(true);
            p().d(true);
        }
        setTitle(R.string.lbl_status_saver);
    }

    public void onSavedStoriesClick(View view) {
        // Starts a new SavedStoriesActivity on each click; this screen stays below it.
        startActivity(new Intent(StatusesActivity.this, SavedStoriesActivity.class));
    }

    public void onRecentStoriesClick(View view) {
        startActivity(new Intent(StatusesActivity.this, RecentStoriesActivity.class));
    }

    @Override
    public boolean r() {
        onBackPressed();
        return true;
    }
}
