// Stand-in for the Play services task: a finished outcome whose listeners run later on the main thread.
package c.b.a.b.f;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class h<T> {

    private final boolean successful;

    public h(boolean successful) {
        this.successful = successful;
    }

    /** Whether it succeeded. */
    public boolean e() {
        return successful;
    }

    /** Calls listener on the main thread, after this call returns. */
    public h<T> a(Activity activity, c_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }
}
