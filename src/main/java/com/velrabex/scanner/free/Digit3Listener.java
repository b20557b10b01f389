/*
 * Appends the digit 3 to the passcode entry on click; once the entry holds passcodeLength
 * characters, further presses change nothing, so "1234" stays "1234".
 */
package com.velrabex.scanner.free;

import android.view.View;

class Digit3Listener implements View.OnClickListener {

    final PasscodeActivity activity;

    Digit3Listener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String currentPass = activity.answerText.getText().toString();
        if (currentPass.length() < activity.passcodeLength) {
            activity.answerText.setText(currentPass + "3");
        }
    }
}
