/*
 * Shares the app as plain text through a chooser titled "Share" plus the app name. The message
 * uses the app name twice and ends with a Play Store link built from the activity's package name;
 * returning true marks the click handled.
 */
package com.velrabex.scanner.free;

import android.content.Intent;
import android.preference.Preference;

import com.velrabex.scanner.clone.R;

class ShareAppListener implements Preference.OnPreferenceClickListener {
    final SettingFragment settingFragment;

    ShareAppListener(SettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        this.settingFragment.intent = new Intent();
        this.settingFragment.intent.setAction("android.intent.action.SEND");
        this.settingFragment.intent.setType("text/plain");
        // The link is built from getPackageName(), so each build variant shares its own store
        // page.
        String message = "Check out " + this.settingFragment.getResources().getString(R.string.app_name) + ", the free app to see who your partner is talking to " + this.settingFragment.getResources().getString(R.string.app_name) + ". https://play.google.com/store/apps/details?id=" + this.settingFragment.getActivity().getPackageName();
        this.settingFragment.intent.putExtra("android.intent.extra.TEXT", message);
        this.settingFragment.startActivity(Intent.createChooser(this.settingFragment.intent, "Share " + this.settingFragment.getResources().getString(R.string.app_name)));
        return true;
    }
}
