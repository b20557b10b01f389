/*
 * Decides, when the config task completes, whether PasscodeActivity must force an update or may go
 * on to passcode setup. If task.e() is false, it shows an error toast and finishes the activity.
 */
package com.velrabex.scanner.free;

import android.widget.Toast;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velrabex.scanner.clone.R;

class PasscodeRemoteConfigListener implements c.b.a.b.f.c_2<Boolean> {

    final PasscodeActivity activity;

    PasscodeRemoteConfigListener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.a.b.f.h<Boolean> task) {
        if (task.e()) {
            // The string must parse as an int, or Integer.valueOf throws NumberFormatException out
            // of this callback; "8" leads to setupPasscode, "9" to openMustUpdate.
            String version = FirebaseRemoteConfig.getInstance().a("version_aplicacion");
            // remote version is newer than this build (8)
            if (8 < Integer.valueOf(version)) {
                activity.openMustUpdate();
            } else {
                activity.setupPasscode();
            }

        } else {
            Toast.makeText(activity, R.string.sww, Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
