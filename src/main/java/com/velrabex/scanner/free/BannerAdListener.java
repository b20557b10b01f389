package com.velrabex.scanner.free;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Makes the banner visible only once an ad has loaded. A failed load leaves the view as the layout
 * set it.
 */
class BannerAdListener extends AdListener {
    final AboutActivity activity;
    final AdView adView;
    BannerAdListener(AboutActivity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
