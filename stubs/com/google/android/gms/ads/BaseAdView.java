// Stand-in for an ad view of the mobile ads service (a plain stand-in: it shows no ad, and a load
// completes later on the main thread, reported to the listener set by then).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {

    private AdListener listener;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always reports a load and needs no ad size or unit id, unlike AdView, which throws if they
     * are unset.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(this::loaded);
    }

    private void loaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
