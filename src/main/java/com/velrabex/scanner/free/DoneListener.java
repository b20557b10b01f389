/*
 * Handles the Done button of PasscodeActivity by reading answerText and checking it against the
 * activity's passcode field. A null passcode means the entry is stored under Passcode in MY_PREFS,
 * SetPasscode is set, and the screen finishes, opening InitActivity first unless changingPasscode
 * is set. A matching entry opens InitActivity and finishes. Anything else shows a toast and clears
 * the field.
 */
package com.velrabex.scanner.free;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

/**
 * The Done button. With no passcode to check (create or change mode) the entry becomes the new
 * passcode; otherwise the entry must match the stored one to open InitActivity.
 */
class DoneListener implements View.OnClickListener {

    final PasscodeActivity activity;

    DoneListener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String entered = activity.answerText.getText().toString();
        if (activity.passcode == null) {
            SharedPreferences.Editor editor = activity.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit();
            editor.putString("Passcode", entered);
            editor.putBoolean("SetPasscode", true);
            // apply() writes asynchronously, so finish() does not wait for the disk write.
            editor.apply();
            // In change mode the screen that asked for the change is still open behind this one.
            if (!activity.changingPasscode) {
                activity.startActivity(new Intent(activity.getApplicationContext(), InitActivity.class));
            }
            activity.finish();
        } else if (entered.equals(activity.passcode)) {
            activity.startActivity(new Intent(activity.getApplicationContext(), InitActivity.class));
            activity.finish();
        } else {
            Toast.makeText(activity, "Wrong passcode", Toast.LENGTH_SHORT).show();
            activity.answerText.setText("");
        }
    }
}
