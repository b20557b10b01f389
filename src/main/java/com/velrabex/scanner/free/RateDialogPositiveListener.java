/*
 * Dialog button handler that opens this app's store page through MustUpdateActivity.openStorePage,
 * whatever dialog or button fired it.
 */
package com.velrabex.scanner.free;

import android.content.DialogInterface;

class RateDialogPositiveListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    RateDialogPositiveListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MustUpdateActivity.openStorePage(activity);
    }
}
