package com.velrabex.scanner.free;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import com.velrabex.scanner.clone.R;

/**
 * About-screen feedback email. Unlike the settings version, the subject joins the app name and
 * version with no separator, e.g. "App" and "1.2" give "App1.2".
 */
class EmailClickListener implements View.OnClickListener {
    final AboutActivity activity;
    EmailClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DisplayMetrics dm  = new DisplayMetrics();
        // These are pixel sizes in the current orientation, so height and width swap in landscape.
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int hgt= dm.heightPixels;
        int wid= dm.widthPixels;
        PackageManager manager = activity.getApplicationContext().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = info.versionName;

        // The intent is stored on activity.intent, a field the other About listeners also
        // overwrite.
        activity.intent = new Intent(Intent.ACTION_SEND);
        activity.intent.setType("message/rfc822");
        activity.intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.developer_email)});
        activity.intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name)+versionName);
        String message= "\n Device :"+ AboutActivity.getDeviceName()+
                "\n SystemVersion:"+ Build.VERSION.SDK_INT+
                "\n Display Height  :"+hgt+"px"

                +"\n Display Width  :"+wid+"px"
                + "\n\n Please write your problem to us we will try our best to solve it ..\n";
        activity.intent.putExtra(Intent.EXTRA_TEXT, message);
        activity.startActivity(Intent.createChooser(activity.intent, "Send Email"));

    }
}
