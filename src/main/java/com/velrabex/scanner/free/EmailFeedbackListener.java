package com.velrabex.scanner.free;

import android.content.Intent;
import android.os.Build;
import android.preference.Preference;
import android.util.DisplayMetrics;

import com.velrabex.scanner.clone.R;

/**
 * Handler for the settings "FeedBack" item. It opens an email chooser with the device model, SDK
 * level and screen size already filled in, so each report says which device it came from.
 */
class EmailFeedbackListener implements Preference.OnPreferenceClickListener {
    final SettingFragment fragment;
    final String versionName;

    EmailFeedbackListener(SettingFragment fragment, String versionName) {
        this.fragment = fragment;
        this.versionName = versionName;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        // These are the pixel sizes in the current orientation, so rotating the device swaps the
        // height and width in the report.
        DisplayMetrics dm = new DisplayMetrics();
        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int hgt= dm.heightPixels;
        int wid= dm.widthPixels;

        Intent email = new Intent(Intent.ACTION_SEND);
        // This type narrows the chooser to apps that handle email.
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{fragment.getString(R.string.developer_email)});
        email.putExtra(Intent.EXTRA_SUBJECT, fragment.getResources().getString(R.string.app_name)+" Version = "+versionName);
        String message= "\n Device :"+SettingFragment.deviceName()+
                        "\n SystemVersion:"+ Build.VERSION.SDK_INT+
                        "\n Display Height  :"+hgt+"px"
                        +"\n Display Width  :"+wid+"px"
                        + "\n\n Please write your problem to us we will try our best to solve it ..\n";
        email.putExtra(Intent.EXTRA_TEXT, message);
        fragment.startActivity(Intent.createChooser(email, "Send Email"));
        // Returning true marks the click as handled.
        return true;
    }
}
