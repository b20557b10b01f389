/*
 * Same as the rate preference: it opens this app's store page from the fragment's host activity
 * and reports the click handled.
 */
package com.velrabex.scanner.free;

import android.preference.Preference;

class UpdateClickListener implements Preference.OnPreferenceClickListener {
    final SettingFragment settingFragment;

    UpdateClickListener(SettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        MustUpdateActivity.openStorePage(this.settingFragment.getActivity());
        return true;
    }
}
