/*
 * Tests the passcode lock PasscodeActivity, whose mode comes from the MY_PREFS preferences and the
 * ChangePasscode extra: with Passcode and SetPasscode both set it checks the entry, with only
 * SetPasscode it creates a code, with the extra it changes the code, and with none of these it
 * opens the home menu at once. Each test writes its preferences before start, types on the keypad
 * buttons and reads the entry text, stored preferences, toasts and the started intent. The screen
 * also fetches remote config, so the remoteconfig.file property decides whether it updates or
 * closes first.
 */
package com.velrabex.scanner.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velrabex.scanner.clone.R;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasscodeActivityTest {

    /**
     * Saved per instance and put back after each test, since remoteConfigOutcomes points the
     * property at its own file.
     */
    private final String configFile = System.getProperty("remoteconfig.file");

    @After
    public void restoreConfig() {
        System.setProperty("remoteconfig.file", configFile);
    }

    private SharedPreferences prefs() {
        // Mode 0 is private mode; the screen reads the same MY_PREFS file, so values written here
        // set its mode.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS", 0);
    }

    private PasscodeActivity start(boolean change) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PasscodeActivity.class);
        if (change) {
            intent.putExtra("ChangePasscode", true);
        }
        // Storage, camera and audio are granted before setup so the launch runs as if the user
        // already allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        PasscodeActivity activity = Robolectric.buildActivity(PasscodeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void type(PasscodeActivity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
    }

    private String entry(PasscodeActivity activity) {
        return ((TextView) activity.findViewById(R.id.txt_answer)).getText().toString();
    }

    private String nextStarted(PasscodeActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only explicit intents give a class name; an implicit one, such as the home intent, reads
        // as null here.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** With a lock set, typing the right code on the keys and pressing Done opens the home menu. */
    @Test
    public void rightCodeOpensInitActivity() {
        prefs().edit().putString("Passcode", "1234").putBoolean("SetPasscode", true).commit();
        PasscodeActivity activity = start(false);
        assertNull(nextStarted(activity));
        type(activity, R.id.btn_calc_1, R.id.btn_calc_2, R.id.btn_calc_3, R.id.btn_calc_4, R.id.btn_calc_done);
        assertEquals(InitActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    /** Without a lock the screen goes straight to the home menu. */
    @Test
    public void noLockOpensInitActivity() {
        PasscodeActivity activity = start(false);
        assertEquals(InitActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    /** Entry rules: no "00" start, at most 4 digits, Clear wipes, a wrong code is refused with a toast and wiped. */
    @Test
    public void entryRules() {
        prefs().edit().putString("Passcode", "1234").putBoolean("SetPasscode", true).commit();
        PasscodeActivity activity = start(false);
        // Trace: 0 is taken, the second 0 is refused since the entry may not start with 00, then
        // 9, 8 and 7 fill four digits and 6 is dropped.
        type(activity, R.id.btn_calc_0, R.id.btn_calc_0, R.id.btn_calc_9, R.id.btn_calc_8, R.id.btn_calc_7, R.id.btn_calc_6);
        assertEquals("0987", entry(activity));
        type(activity, R.id.btn_calc_clear);
        assertEquals("", entry(activity));
        // No toast yet, so the wrong-code toast below is the first one shown in this test.
        assertNull(ShadowToast.getTextOfLatestToast());
        type(activity, R.id.btn_calc_4, R.id.btn_calc_3, R.id.btn_calc_2, R.id.btn_calc_1, R.id.btn_calc_done);
        assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());
        assertEquals("", entry(activity));
        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());
        // A wrong entry wipes only the typed text; the stored code stays.
        assertEquals("1234", prefs().getString("Passcode", null));
    }

    /** Create mode: Done only at 4 digits (not before any), stores the code and the flag, opens the home menu. */
    @Test
    public void createModeStoresCodeAndOpensInitActivity() {
        // SetPasscode without a stored Passcode puts the screen in create mode.
        prefs().edit().putBoolean("SetPasscode", true).commit();
        PasscodeActivity activity = start(false);
        View done = activity.findViewById(R.id.btn_calc_done);
        // Done stays disabled at zero and at three digits and turns on at the fourth.
        assertFalse(done.isEnabled());
        type(activity, R.id.btn_calc_5, R.id.btn_calc_6, R.id.btn_calc_7);
        assertFalse(done.isEnabled());
        type(activity, R.id.btn_calc_8);
        assertTrue(done.isEnabled());
        done.performClick();
        assertEquals("5678", prefs().getString("Passcode", null));
        assertEquals(InitActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    /** Change mode: the new code replaces the old one, the flag is set, and the screen just closes. */
    @Test
    public void changeModeStoresNewCodeAndCloses() {
        // Only the old code is stored and SetPasscode is unset, so the test also checks that
        // change mode sets the flag.
        prefs().edit().putString("Passcode", "1234").commit();
        PasscodeActivity activity = start(true);
        type(activity, R.id.btn_calc_9, R.id.btn_calc_7, R.id.btn_calc_5, R.id.btn_calc_3, R.id.btn_calc_done);
        assertEquals("9753", prefs().getString("Passcode", null));
        assertTrue(prefs().getBoolean("SetPasscode", false));
        assertNull(nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    /** Back goes to the home screen and keeps the lock outside change mode, and closes in change mode. */
    @Test
    public void backPressed() {
        prefs().edit().putString("Passcode", "1234").putBoolean("SetPasscode", true).commit();
        PasscodeActivity activity = start(false);
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Back outside change mode starts the home intent without finishing, so the lock is still
        // in front when the app returns.
        assertFalse(activity.isFinishing());
        PasscodeActivity changing = start(true);
        changing.onBackPressed();
        assertNull(shadowOf(changing).getNextStartedActivity());
        assertTrue(changing.isFinishing());
    }

    /** Remote config: a newer version opens MustUpdateActivity, an unreadable file shows sww; both close. */
    @Test
    public void remoteConfigOutcomes() throws Exception {
        // With the lock set the screen would wait for a code, so the started screen or the close
        // comes from the config alone.
        prefs().edit().putString("Passcode", "1234").putBoolean("SetPasscode", true).commit();
        File file = File.createTempFile("config", ".properties");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("version_aplicacion=9\n");
        }
        System.setProperty("remoteconfig.file", file.getPath());
        PasscodeActivity activity = start(false);
        assertEquals(MustUpdateActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
        // Deleting the file makes the next launch's fetch fail, which shows sww and closes without
        // starting a screen.
        file.delete();
        activity = start(false);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sww), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));
        assertTrue(activity.isFinishing());
    }
}
