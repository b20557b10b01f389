/*
 * Handles completion of the startup config task for InitActivity. When task.e() is true, it reads
 * two remote config strings and then opens a new app, forces an update or does nothing. Otherwise
 * it shows an error toast and closes the activity.
 */
package com.velrabex.scanner.free;

import android.widget.Toast;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velrabex.scanner.clone.R;
import com.velrabex.scanner.free.loading.LoadingDialogFragment;

class InitConfigListener implements c.b.a.b.f.c_2<Boolean> {

    final InitActivity activity;
    final LoadingDialogFragment loader;

    InitConfigListener(InitActivity activity, LoadingDialogFragment loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void a(c.b.a.b.f.h<Boolean> task) {
        // The loader is dismissed before the outcome is checked, so it closes on both branches.
        loader.dismissLoading();
        if (task.e()) {
            String version = FirebaseRemoteConfig.getInstance().a("version_aplicacion");
            String newApp = FirebaseRemoteConfig.getInstance().a("there_is_new_app");
            // A non-empty there_is_new_app wins, and the version string is then never parsed; with
            // it empty, "9" leads to openMustUpdate and "8" to nothing here.
            if (!newApp.isEmpty()) {
                activity.openNewApp(newApp);
            } else if (8 < Integer.valueOf(version)) {
                // remote version is newer than this build (8)
                activity.openMustUpdate();
            }
        } else {
            Toast.makeText(activity, R.string.sww, Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
