/*
 * Keeps PasscodeActivity's done button in step with the length of the entry while no passcode is
 * stored yet; only afterTextChanged does anything.
 */
package com.velrabex.scanner.free;

import android.text.Editable;
import android.text.TextWatcher;

class PasscodeTextWatcher implements TextWatcher {

    final PasscodeActivity activity;

    PasscodeTextWatcher(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With passcodeLength 4, "123" disables the button and "1234" enables it; once passcode is
        // non-null, the button is left as it is.
        if (activity.passcode == null) {
            activity.btnDone.setEnabled(s.length() == activity.passcodeLength);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
