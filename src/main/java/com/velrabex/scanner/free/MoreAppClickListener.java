/*
 * Preference click handler that opens the store search for the publisher named by the
 * developer_name string resource, starting the activity through the fragment.
 */
package com.velrabex.scanner.free;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.velrabex.scanner.clone.R;

class MoreAppClickListener implements Preference.OnPreferenceClickListener {
    final SettingFragment settingFragment;

    MoreAppClickListener(SettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The store search for the publisher, as the home menu's apps button opens it.
        this.settingFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:" + this.settingFragment.getString(R.string.developer_name))));
        // Returning true marks the click as handled, so the preference does nothing further with
        // it.
        return true;
    }
}
