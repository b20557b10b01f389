/*
 * Appends a 0 to the passcode entry on click, but only while the entry is shorter than the
 * activity's passcodeLength.
 */
package com.velrabex.scanner.free;

import android.view.View;

class Digit0Listener implements View.OnClickListener {

    final PasscodeActivity activity;

    Digit0Listener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String currentPassword = activity.answerText.getText().toString();

        // It also refuses when the entry is exactly "0", so it cannot become "00"; "10" can still
        // become "100".
        if (currentPassword.length() < activity.passcodeLength && !currentPassword.equalsIgnoreCase("0")) {
            activity.answerText.setText(currentPassword + "0");
        }
    }
}
