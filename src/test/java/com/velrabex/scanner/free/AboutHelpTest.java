/*
 * Robolectric tests that drive AboutActivity and HelpActivity through clicks, menu items and back
 * presses, checking the intents they start, their title, ad views and FAQ list. about() builds a
 * fully set up activity and idles the main looper so posted work has run. clickInner clicks a
 * view, requires a chooser intent and returns the intent wrapped inside it.
 */
package com.velrabex.scanner.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import com.velrabex.scanner.clone.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutHelpTest {

    private AboutActivity about() {
        // setup() drives the activity through create, start, post-create, resume and visible.
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private Intent clickInner(AboutActivity a, int id) {
        a.findViewById(id).performClick();
        // Takes the next recorded started intent, or null if none is waiting.
        Intent c = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        // A chooser carries the real intent in EXTRA_INTENT, so the checks look at that one.
        return c.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** About opens titled "About us" with its ads shown, Rate now opens the store page, home closes. */
    @Test
    public void aboutOpensRatesAndCloses() {
        AboutActivity a = about();
        assertEquals("About us", a.getActionBar().getTitle());
        // Both the banner and the native ad view must be visible once setup and idling are done.
        assertEquals(View.VISIBLE, a.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.NativeadView).getVisibility());
        a.findViewById(R.id.btn_ratenow).performClick();
        // The test expects the store-scheme details URI for the package, not the web fallback.
        assertEquals("market://details?id=com.velrabex.scanner.clone", shadowOf(a).getNextStartedActivity().getDataString());
        // clickMenuItem returns whether the item was handled, and pressing home must finish the
        // activity.
        assertTrue(shadowOf(a).clickMenuItem(android.R.id.home));
        assertTrue(a.isFinishing());
    }

    /** Feedback is an email chooser with version and device details; Share a chooser with the store link. */
    @Test
    public void aboutFeedbackAndShare() {
        AboutActivity a = about();
        Intent in = clickInner(a, R.id.btn_feedbak);
        // message/rfc822 is the MIME type conventionally used to reach email apps.
        assertEquals("message/rfc822", in.getType());
        // The recipient list must hold exactly one support address.
        assertArrayEquals(new String[]{"support@example.com"}, in.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Status Scanner1.8", in.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(in.getStringExtra(Intent.EXTRA_TEXT).contains("SystemVersion:35"));
        in = clickInner(a, R.id.CardViewShare);
        assertEquals("text/plain", in.getType());
        // The share text must include the web store link for this package.
        assertTrue(in.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=com.velrabex.scanner.clone"));
    }

    /** The about card opens the store search only when a store answers it. */
    @Test
    public void aboutCardNeedsAStore() {
        AboutActivity a = about();
        View card = a.findViewById(R.id.about_1);
        card.performClick();
        // With nothing resolving the card's intent, a click must start no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "store";
        ri.activityInfo.name = "store.Search";
        // Registers a fake store activity for the exact intent held in AboutActivity's intent
        // field, so the second click can resolve it.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(a.intent, ri);
        card.performClick();
        assertEquals("market://search?q=pub:Velrabex", shadowOf(a).getNextStartedActivity().getDataString());
    }

    /** Help lists three FAQ headers; tapping one shows its answer and turns its arrow up; back closes. */
    @Test
    public void helpExpandsAnswers() {
        HelpActivity h = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ExpandableListView lv = h.findViewById(R.id.lvExp);
        shadowOf(Looper.getMainLooper()).idle();
        // Three groups and three child views means every group starts collapsed.
        assertEquals(3, lv.getExpandableListAdapter().getGroupCount());
        assertEquals(3, lv.getChildCount());
        assertEquals(R.drawable.down_arrow, arrow(lv, 0));
        // Clicking group 2's row must expand it.
        lv.performItemClick(lv.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lv.isGroupExpanded(2));
        assertEquals("Why Storage, Camera and Microphone permission is required?", ((TextView) lv.getChildAt(2).findViewById(R.id.lblListHeader)).getText().toString());
        // The expanded answer appears as child view 3, directly under its header.
        assertTrue(((TextView) lv.getChildAt(3).findViewById(R.id.lblListItem)).getText().toString().startsWith("We need storage permission"));
        // Only the clicked group's arrow flips up; group 0 stays down.
        assertEquals(R.drawable.up_arrow, arrow(lv, 2));
        assertEquals(R.drawable.down_arrow, arrow(lv, 0));
        lv.performItemClick(lv.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, lv.getChildCount());
        // A second click collapses the group again, back to three rows with the arrow down.
        assertEquals(R.drawable.down_arrow, arrow(lv, 2));
        h.onBackPressed();
        assertTrue(h.isFinishing());
    }

    private int arrow(ExpandableListView lv, int row) {
        // Reads the resource id the arrow ImageView's drawable was created from, using
        // Robolectric's drawable shadow.
        return shadowOf(((ImageView) lv.getChildAt(row).findViewById(R.id.imgArrow)).getDrawable()).getCreatedFromResId();
    }

    /** Help's up arrow closes it. */
    @Test
    public void helpHomeCloses() {
        HelpActivity h = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertTrue(shadowOf(h).clickMenuItem(android.R.id.home));
        assertTrue(h.isFinishing());
    }
}
