/*
 * Opens the FAQ screen when its preference is clicked, keeping the intent in the fragment's field,
 * then asks the fragment to show an interstitial; true marks the click handled.
 */
package com.velrabex.scanner.free;

import android.content.Intent;
import android.preference.Preference;

class HelpMenuListener implements Preference.OnPreferenceClickListener {
    final SettingFragment settingFragment;

    HelpMenuListener(SettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        this.settingFragment.intent = new Intent(this.settingFragment.getActivity(), HelpActivity.class);
        this.settingFragment.startActivity(this.settingFragment.intent);
        this.settingFragment.showInterstitialAd();
        return true;
    }
}
