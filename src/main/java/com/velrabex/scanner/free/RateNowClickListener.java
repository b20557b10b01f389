/*
 * Click handler that sends AboutActivity's user to this app's store page through openStorePage.
 */
package com.velrabex.scanner.free;

import android.view.View;

class RateNowClickListener implements View.OnClickListener {

    final AboutActivity activity;

    RateNowClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MustUpdateActivity.openStorePage(activity);
    }
}
