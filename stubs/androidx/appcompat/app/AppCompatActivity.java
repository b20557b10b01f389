// Stand-in for the AndroidX AppCompat activity: the members this app calls, on the framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    private b.j.a.n fragments;

    /** The action bar, or null when the window has none. */
    public ActionBar p() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** Makes the toolbar this screen's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The fragment manager of this screen. */
    public b.j.a.n k() {
        if (fragments == null) {
            fragments = new b.j.a.n(this);
        }
        return fragments;
    }

    /** Up navigation; screens override it to close themselves. */
    public boolean r() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return r();
    }
}
