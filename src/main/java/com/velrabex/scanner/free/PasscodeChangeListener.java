/*
 * Opens the passcode screen with "ChangePasscode" set to true, then asks the fragment to show an
 * interstitial. Returning false reports the click as not handled, so the preference's default
 * click handling still runs.
 */
package com.velrabex.scanner.free;

import android.content.Intent;
import android.preference.Preference;

class PasscodeChangeListener implements Preference.OnPreferenceClickListener {
    final SettingFragment settingFragment;

    PasscodeChangeListener(SettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        this.settingFragment.intent = new Intent(this.settingFragment.getActivity(), PasscodeActivity.class);
        this.settingFragment.intent.putExtra("ChangePasscode", true);
        this.settingFragment.startActivity(this.settingFragment.intent);
        this.settingFragment.showInterstitialAd();
        return false;
    }
}
