// Stand-in for the AndroidX fragment: a piece of a screen whose view its fragment manager makes and shows.
package b.j.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h {

    private Activity activity;
    private Bundle arguments;

    void attach(Activity activity) {
        this.activity = activity;
    }

    /** Makes the fragment's view; none by default. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called once the view is made. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** The activity the fragment is shown in. */
    public Activity b() {
        return activity;
    }

    /** The arguments, or null when none were set. */
    public Bundle g() {
        return arguments;
    }

    public void m(Bundle arguments) {
        this.arguments = arguments;
    }

    public void a(Intent intent) {
        activity.startActivity(intent);
    }
}
