/*
 * Reacts to the passcode switch. Turning it on opens the passcode screen with "ChangePasscode"
 * true, shows an interstitial and finishes the settings activity. Turning it off clears the stored
 * passcode and updates both preferences by hand.
 */
package com.velrabex.scanner.free;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;

class PasscodeToggleListener implements Preference.OnPreferenceChangeListener {
    final SettingFragment settingFragment;

    PasscodeToggleListener(SettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (Boolean.parseBoolean(newValue.toString())) {
            this.settingFragment.intent = new Intent(this.settingFragment.getActivity(), PasscodeActivity.class);
            this.settingFragment.intent.putExtra("ChangePasscode", true);
            this.settingFragment.startActivity(this.settingFragment.intent);
            this.settingFragment.showInterstitialAd();
            this.settingFragment.getActivity().finish();
        } else {
            // Writing null under "Passcode" in "MY_PREFS" removes that key.
            SharedPreferences.Editor editor = this.settingFragment.getActivity().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit();
            editor.putString("Passcode", null);
            editor.apply();
            this.settingFragment.setPasscodePref.setChecked(false);
            this.settingFragment.changePasscodePref.setEnabled(false);
        }
        // Returning false rejects the new value, so the switch's state comes only from the code
        // above, not from the toggle itself.
        return false;
    }
}
