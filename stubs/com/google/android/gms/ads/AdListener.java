// Stand-in for the mobile ads service's listener.
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only onAdLoaded exists here; the real listener also has failure, open and close callbacks.
     */
    public void onAdLoaded() {
    }
}
