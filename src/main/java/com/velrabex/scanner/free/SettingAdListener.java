/*
 * Sets the settings activity's banner view to visible only after an ad finishes loading, leaving
 * its earlier visibility as it was.
 */
package com.velrabex.scanner.free;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class SettingAdListener extends AdListener {
    final SettingActivity settingActivity;

    SettingAdListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.settingActivity.adView.setVisibility(View.VISIBLE);
    }
}
