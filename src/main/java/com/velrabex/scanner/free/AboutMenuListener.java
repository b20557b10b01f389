/*
 * Opens the about screen when its preference is clicked, keeping the intent in the fragment's
 * shared field, then asks the fragment to show an interstitial; true marks the click handled.
 */
package com.velrabex.scanner.free;

import android.content.Intent;
import android.preference.Preference;

class AboutMenuListener implements Preference.OnPreferenceClickListener {
    final SettingFragment settingFragment;

    AboutMenuListener(SettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        this.settingFragment.intent = new Intent(this.settingFragment.getActivity(), AboutActivity.class);
        this.settingFragment.startActivity(this.settingFragment.intent);
        this.settingFragment.showInterstitialAd();
        return true;
    }
}
