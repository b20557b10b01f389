/*
 * Appends the digit 4 to the passcode activity's answer text on each click.
 */
package com.velrabex.scanner.free;

import android.view.View;

class Digit4KeyListener implements View.OnClickListener {
    final PasscodeActivity passcodeActivity;

    Digit4KeyListener(PasscodeActivity passcodeActivity) {
        this.passcodeActivity = passcodeActivity;
    }

    @Override
    public void onClick(View view) {
        String existingText = this.passcodeActivity.answerText.getText().toString();
        // Full text blocks input: with passcodeLength 4, "123" becomes "1234", then presses do
        // nothing.
        if (existingText.length() < this.passcodeActivity.passcodeLength) {
            this.passcodeActivity.answerText.setText(existingText + "4");
        }
    }
}
