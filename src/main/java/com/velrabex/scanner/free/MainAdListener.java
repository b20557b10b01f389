/*
 * Makes the main screen's banner AdView visible once an ad has loaded, after the base AdListener
 * runs its own onAdLoaded; before that, visibility stays as set elsewhere.
 */
package com.velrabex.scanner.free;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class MainAdListener extends AdListener {

    final MainActivity activity;
    final AdView adView;

    MainAdListener(MainActivity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }

}
