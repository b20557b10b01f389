package com.velrabex.scanner.free;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.velrabex.scanner.clone.R;

class MarketLinkListener implements View.OnClickListener {
    final AboutActivity activity;

    MarketLinkListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent = new Intent(Intent.ACTION_VIEW);
        activity.intent.setData(Uri.parse("market://search?q=pub:" + activity.getString(R.string.developer_name)));
        // Without a store app the list is empty, and the click does
        // nothing instead of throwing ActivityNotFoundException.
        if (activity.getPackageManager().queryIntentActivities(activity.intent, PackageManager.MATCH_DEFAULT_ONLY).size() >= 1) {
            activity.startActivity(activity.intent);
        }
    }
}
