/*
 * Robolectric tests that show CopyContactDialog on a bare activity, click one button, and check
 * the clipboard, the toast and that the dialog closed.
 */
package com.velrabex.scanner.free.support;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import com.velrabex.scanner.clone.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CopyContactDialogTest {

    /**
     * Seeds the clipboard with "before", so a button that copies nothing returns that text; each
     * call uses a new activity and dialog.
     */
    private String tap(int id) {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("old", "before"));
        CopyContactDialog d = new CopyContactDialog(a);
        d.show();
        d.findViewById(id).performClick();
        assertFalse(d.isShowing());
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Copy email puts the address on the clipboard, toasts and closes the dialog. */
    @Test
    public void emailCopies() {
        assertEquals("demo@mail.example", tap(R.id.email));
        assertEquals("Copiado", ShadowToast.getTextOfLatestToast());
    }

    /** Copy password copies its own text with a toast; close copies nothing and only closes. */
    @Test
    public void passwordCopiesCloseOnlyCloses() {
        // Close is tapped first because toast counts add up within a test; after the password tap
        // the count would no longer be zero.
        assertEquals("before", tap(R.id.close));
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("YOUR_PASSWORD", tap(R.id.password));
        assertEquals("Copiado", ShadowToast.getTextOfLatestToast());
    }
}
