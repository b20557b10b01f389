/*
 * Tests the two blocking update screens by clicking their button and reading the intent it starts:
 * the new-app screen opens its newAppLink extra or toasts sww_single without one, and the
 * must-update screen opens the store page.
 */
package com.velrabex.scanner.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import com.velrabex.scanner.clone.R;
import com.velrabex.scanner.free.activity.other.ThereIsNewApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateScreensTest {

    private static Intent clickButton(Activity a) {
        // The button is found by layout position, as the last child of the content root, so a
        // reordered layout would click another view.
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        // performClick returns true only when a click listener ran, so the assert also checks the
        // button is wired.
        assertTrue(root.getChildAt(root.getChildCount() - 1).performClick());
        return shadowOf(a).getNextStartedActivity();
    }

    /** The new app button opens the given link; without a link it shows sww_single. */
    @Test
    public void newAppButtonOpensLink() {
        Intent in = new Intent().putExtra("newAppLink", "https://example.com/new");
        Intent i = clickButton(Robolectric.buildActivity(ThereIsNewApp.class, in).setup().get());
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Uri.parse("https://example.com/new"), i.getData());
        Activity a = Robolectric.buildActivity(ThereIsNewApp.class, new Intent()).setup().get();
        // Without the extra nothing is started.
        assertNull(clickButton(a));
        assertEquals(a.getString(R.string.sww_single), ShadowToast.getTextOfLatestToast());
    }

    /** The must-update button opens this package's store page. */
    @Test
    public void updateButtonOpensStorePage() {
        Activity a = Robolectric.buildActivity(MustUpdateActivity.class).setup().get();
        Intent i = clickButton(a);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Uri.parse("market://details?id=" + a.getPackageName()), i.getData());
    }
}
