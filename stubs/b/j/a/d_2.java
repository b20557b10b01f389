// Stand-in for the AndroidX dialog fragment: a fragment that shows the dialog it makes.
package b.j.a;

import android.app.Dialog;
import android.os.Bundle;

public class d_2 extends h {

    private boolean cancelable = true;
    private Dialog dialog;

    /** Makes the dialog. */
    public Dialog n(Bundle savedInstanceState) {
        return new Dialog(b());
    }

    /** Whether the dialog made next may be cancelled; n(state) calls it before the dialog exists. */
    public void j(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Shows the dialog in the manager's activity. */
    public void a(n manager, String tag) {
        attach(manager.activity);
        dialog = n(null);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
