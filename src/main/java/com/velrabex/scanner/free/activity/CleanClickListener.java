/*
 * Carries one category's label, suffix filter and folder list from the dialog built in
 * CleanerActivity.confirmClean, and when the clean button is pressed passes them unchanged to
 * CleanerActivity.deleteFiles.
 */
package com.velrabex.scanner.free.activity;

import android.content.DialogInterface;
import android.widget.TextView;

class CleanClickListener implements DialogInterface.OnClickListener {
    final CleanerActivity activity;
    final TextView label;
    final String[] extensions;
    final String[] folders;

    CleanClickListener(CleanerActivity activity, TextView label, String[] extensions, String[] folders) {
        this.activity = activity;
        this.label = label;
        this.extensions = extensions;
        this.folders = folders;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteFiles(label, extensions, folders);
    }
}
