// Stand-in for the mobile ads service (a plain stand-in that serves no ads).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing, unlike the real SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
