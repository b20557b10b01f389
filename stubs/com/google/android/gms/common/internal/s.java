// Stand-in for the Play services null-check helper (Preconditions.checkNotNull).
package com.google.android.gms.common.internal;

public final class s {

    private s() {}

    public static <T> T a(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static <T> T a(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }
}
