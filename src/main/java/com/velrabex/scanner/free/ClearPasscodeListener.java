/*
 * Clears the passcode entry field of the PasscodeActivity on any click, dropping every digit typed
 * so far.
 */
package com.velrabex.scanner.free;

import android.view.View;

class ClearPasscodeListener implements View.OnClickListener {

    final PasscodeActivity activity;

    ClearPasscodeListener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.answerText.setText("");
    }
}
