// Stand-in for the mobile ads service's interstitial (a plain stand-in: a load completes later on
// the main thread, and the ad counts as loaded until show(), which shows nothing).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(this::loaded);
    }

    private void loaded() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Only clears loaded; InterstitialAd would display the ad and report its opening and closing.
     */
    public void show() {
        loaded = false;
    }
}
