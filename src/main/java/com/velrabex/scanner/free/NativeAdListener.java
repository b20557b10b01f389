package com.velrabex.scanner.free;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Makes the native ad view visible only after a successful load. Until then it keeps the
 * visibility the layout gave it.
 */
class NativeAdListener extends AdListener {
    final AboutActivity activity;
    final NativeExpressAdView adView;

    NativeAdListener(AboutActivity activity, NativeExpressAdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
