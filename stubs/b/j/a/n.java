// Stand-in for the AndroidX fragment manager: shows fragments in a screen's views.
package b.j.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class n {

    final Activity activity;

    public n(Activity activity) {
        this.activity = activity;
    }

    /** Makes the fragment's view and adds it to container. */
    void add(h fragment, ViewGroup container) {
        fragment.attach(activity);
        View view = fragment.a(activity.getLayoutInflater(), container, null);
        if (view != null) {
            fragment.a(view, null);
            container.addView(view);
        }
    }
}
