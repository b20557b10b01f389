// Stand-in for the AndroidX AppCompat action bar, over the framework ActionBar.
package androidx.appcompat.app;

public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    /** Shows home as up. */
    public void d(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    /** Shows the home icon. */
    public void e(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }
}
