/*
 * Finishes the MainActivity when the dialog button it is set on is clicked; the which index is
 * ignored, so every button it is attached to exits.
 */
package com.velrabex.scanner.free;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ExitDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
