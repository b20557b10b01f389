/*
 * Preference click handler that opens this app's store page from the fragment's host activity,
 * reporting the click as handled.
 */
package com.velrabex.scanner.free;

import android.preference.Preference;

class RateUsClickListener implements Preference.OnPreferenceClickListener {
    final SettingFragment settingFragment;

    RateUsClickListener(SettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        MustUpdateActivity.openStorePage(this.settingFragment.getActivity());
        return true;
    }
}
