package com.velrabex.scanner.free;

import android.content.Intent;
import android.view.View;

import com.velrabex.scanner.clone.R;

/**
 * Shares a plain-text store link to this app through the system chooser.
 */
class ShareClickListener implements View.OnClickListener {
    final AboutActivity activity;
    ShareClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent = new Intent();
        activity.intent.setAction(Intent.ACTION_SEND);
        activity.intent.setType("text/plain");
        String appName = activity.getResources().getString(R.string.app_name);
        // The link is built from the running package name, so it always points at the build that
        // is installed.
        String shareBodyText = "Check out , the free app "+appName+". https://play.google.com/store/apps/details?id="+activity.getPackageName();
        activity.intent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
        Intent shareIntent = Intent.createChooser(activity.intent, "Share toucher");
        activity.startActivity(shareIntent);
    }
}
