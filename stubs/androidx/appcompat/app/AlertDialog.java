// Stand-in for the AndroidX AppCompat alert dialog builder, over the framework builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog {

    public static class Builder {

        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder b(View view) {
            builder.setView(view);
            return this;
        }

        public Builder b(int title) {
            builder.setTitle(title);
            return this;
        }

        public Builder a(int message) {
            builder.setMessage(message);
            return this;
        }

        public Builder a(int text, DialogInterface.OnClickListener negative) {
            builder.setNegativeButton(text, negative);
            return this;
        }

        public Builder b(int text, DialogInterface.OnClickListener positive) {
            builder.setPositiveButton(text, positive);
            return this;
        }

        /**
         * a() returns a framework AlertDialog, unlike AndroidX, whose create() returns an AndroidX
         * AlertDialog.
         */
        public android.app.AlertDialog a() {
            return builder.create();
        }
    }
}
