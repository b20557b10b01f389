/*
 * Shows the must-update layout and opens the store listing of this app's own package.
 * openStorePage is static and shared by the rate and update listeners, each passing whichever
 * Activity it holds.
 */
package com.velrabex.scanner.free;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velrabex.scanner.clone.R;

/**
 * Tells that this version must be updated, with a button to the store page.
 */
public class MustUpdateActivity extends AppCompatActivity {

    /**
     * Opens this package's page in the store app, or the web page when no store app answers.
     */
    static void openStorePage(Activity activity) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_must_update);
    }

    /**
     * Public with a single View parameter, the signature Android's android:onClick layout
     * attribute looks for; the View is unused.
     */
    public void onUpdateClick(View view) {
        openStorePage(this);
    }
}
