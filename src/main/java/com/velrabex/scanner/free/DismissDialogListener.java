/*
 * Dismisses the dialog whose button was clicked, for whatever button id is passed, and changes
 * nothing else.
 */
package com.velrabex.scanner.free;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final PasscodeActivity activity;

    DismissDialogListener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
