/*
 * Tests SettingActivity, whose preference fragment sits in settingsFrame: helpers find a
 * preference by key, run its click listener directly, and return the intent it started. Passcode
 * items read and edit the same MY_PREFS values the lock screen uses, and the store, share and
 * feedback items are checked by their intents.
 */
package com.velrabex.scanner.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;
import com.velrabex.scanner.clone.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Set by open; pref and click read it, so each test calls open first.
     */
    private SettingActivity act;

    private Preference pref(String key) {
        PreferenceFragment f = (PreferenceFragment) act.getFragmentManager().findFragmentById(R.id.settingsFrame);
        return f.findPreference(key);
    }

    private Intent click(String key) {
        Preference p = pref(key);
        // Calling the listener directly skips the preference screen's view, so a missing listener
        // fails with a NullPointerException here.
        p.getOnPreferenceClickListener().onPreferenceClick(p);
        return shadowOf(act).getNextStartedActivity();
    }

    private void open() {
        // No looper drain here, so tests that need posted work, such as the banner loading, idle
        // themselves.
        act = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Settings opens with the manifest's versionName under Version and shows its banner once loaded. */
    @Test
    public void opensWithVersionAndBanner() {
        open();
        // The Version summary is the versionName from the manifest.
        assertEquals("1.8", pref("Version").getSummary());
        shadowOf(Looper.getMainLooper()).idle();
        // The banner turns visible only after the main looper runs its load result.
        assertEquals(View.VISIBLE, act.adView.getVisibility());
    }

    /** ChangePassCode opens the lock in change mode; toggle off forgets the code; toggle on opens the lock and closes. */
    @Test
    public void passcodeToggleAndChange() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS", 0).edit()
                .putString("Passcode", "1234").putBoolean("SetPasscode", true).commit();
        open();
        assertTrue(pref("ChangePassCode").isEnabled());
        Intent i = click("ChangePassCode");
        assertEquals(PasscodeActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getBooleanExtra("ChangePasscode", false));
        assertFalse(act.isFinishing());

        CheckBoxPreference set = (CheckBoxPreference) pref("SetPasscode");
        assertTrue(set.isChecked());
        // The listener returns false, so the checkbox does not store the change itself; the
        // listener removes Passcode, unchecks the box and disables ChangePassCode on its own.
        assertFalse(set.getOnPreferenceChangeListener().onPreferenceChange(set, Boolean.FALSE));
        assertFalse(act.getSharedPreferences("MY_PREFS", 0).contains("Passcode"));
        assertFalse(set.isChecked());
        assertFalse(pref("ChangePassCode").isEnabled());
        assertNull(shadowOf(act).getNextStartedActivity());

        // Turning the lock on starts the lock screen in change mode, so a new code is entered, and
        // closes the settings screen.
        set.getOnPreferenceChangeListener().onPreferenceChange(set, Boolean.TRUE);
        i = shadowOf(act).getNextStartedActivity();
        assertEquals(PasscodeActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getBooleanExtra("ChangePasscode", false));
        assertTrue(act.isFinishing());
    }

    /** Share sends the store link and Feedback an email whose subject holds the version, each through a chooser. */
    @Test
    public void shareAndFeedbackChoosers() {
        open();
        Intent c = click("ShareApp");
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        Intent in = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, in.getAction());
        // The shared text holds the store web link for this package id.
        assertTrue(in.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=com.velrabex.scanner.clone"));

        c = click("FeedBack");
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        in = c.getParcelableExtra(Intent.EXTRA_INTENT);
        // message/rfc822 limits the chooser to mail apps; the subject carries the version and the
        // text the system version.
        assertEquals("message/rfc822", in.getType());
        assertArrayEquals(new String[]{"support@example.com"}, in.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(in.getStringExtra(Intent.EXTRA_SUBJECT).contains("Version = 1.8"));
        assertTrue(in.getStringExtra(Intent.EXTRA_TEXT).contains("SystemVersion:35"));
    }

    /** More apps, Rate us and Update open the store, Help and About their screens, and up closes. */
    @Test
    public void itemsOpenTheirTargetsAndUpCloses() {
        open();
        String details = "market://details?id=com.velrabex.scanner.clone";
        // More apps opens a publisher search, while Rate us and Update both open this package's
        // details page.
        assertEquals("market://search?q=pub:Velrabex", click("MoreApp").getDataString());
        assertEquals(details, click("RateUs").getDataString());
        assertEquals(details, click("Update").getDataString());
        assertEquals(HelpActivity.class.getName(), click("faq").getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), click("about").getComponent().getClassName());
        assertFalse(act.isFinishing());
        act.onNavigateUp();
        assertTrue(act.isFinishing());
    }
}
