/*
 * Shows MainActivity's interstitialAd as soon as an ad loads, reading that field at load time
 * instead of keeping its own reference.
 */
package com.velrabex.scanner.free;

import com.google.android.gms.ads.AdListener;

class MainInterstitialListener extends AdListener {

    final MainActivity activity;

    MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.interstitialAd.show();
    }
}
