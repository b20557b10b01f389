/*
 * Shows a dialog with three clickable rows, all routed to this class's onClick. Two rows each copy
 * a fixed text to the clipboard and show a "Copiado" toast. The close row only dismisses the
 * dialog.
 */
package com.velrabex.scanner.free.support;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.velrabex.scanner.clone.R;

public class CopyContactDialog extends Dialog implements View.OnClickListener {

    public CopyContactDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog);
        findViewById(R.id.email).setOnClickListener(this);
        findViewById(R.id.password).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All three known ids reach dismiss() after the switch; an unknown id returns early and
        // leaves the dialog open.
        switch (v.getId()) {
            case R.id.email:
                ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setPrimaryClip(ClipData.newPlainText("email", "demo@mail.example"));
                Toast.makeText(getContext(), "Copiado", Toast.LENGTH_LONG).show();
                break;
            case R.id.password:
                ClipboardManager manager1 = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is "email" here as well; only the copied text differs from the
                // case above.
                manager1.setPrimaryClip(ClipData.newPlainText("email", "YOUR_PASSWORD"));
                Toast.makeText(getContext(), "Copiado", Toast.LENGTH_LONG).show();
                break;
            case R.id.close:
                // Close does no work of its own, and the dismiss() after the switch is what closes
                // the dialog.
                break;
            default:
                return;
        }
        dismiss();
    }

}
