/*
 * Tests the home menu screen InitActivity by pointing the remoteconfig.file property at a
 * temporary properties file before each launch, so the config it fetches on start decides where it
 * goes: the menu itself, the new-app screen, the forced update, or a close with an error toast.
 * Helpers start the screen and read which intent it started; each read takes that intent off
 * Robolectric's queue, so reads must follow the order of the clicks.
 */
package com.velrabex.scanner.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.velrabex.scanner.clone.R;
import com.velrabex.scanner.free.activity.CleanerActivity;
import com.velrabex.scanner.free.activity.StatusesActivity;
import com.velrabex.scanner.free.activity.other.ThereIsNewApp;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {
    /**
     * Captured when the test instance is built so restore can put the original path back after
     * each test.
     */
    private final String config = System.getProperty("remoteconfig.file");

    @After
    public void restore() {
        System.setProperty("remoteconfig.file", config);
    }

    private InitActivity start(String props) throws Exception {
        File f = File.createTempFile("config", ".properties");
        // A null props deletes the file right away, so the launch finds no config file and takes
        // the failure path checked in configOutcomes.
        if (props == null) f.delete(); else Files.write(f.toPath(), props.getBytes());
        f.deleteOnExit();
        System.setProperty("remoteconfig.file", f.getPath());
        InitActivity a = Robolectric.buildActivity(InitActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String opened(InitActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Explicit intents give their class name, implicit ones such as store links give their
        // data string, and no started intent gives null.
        return i == null ? null : i.getComponent() == null ? i.getDataString() : i.getComponent().getClassName();
    }

    /** The menu opens after the fetch without the loading dialog, and message opens the web screen. */
    @Test
    public void messageOpensWebScreen() throws Exception {
        InitActivity a = start("version_aplicacion=8\nthere_is_new_app=\n");
        // The latest dialog must exist and be dismissed: the loading dialog was shown during the
        // fetch and closed once it ended.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        assertNull(opened(a));
        a.findViewById(R.id.message).performClick();
        assertEquals(MainActivity.class.getName(), opened(a));
    }

    /** A new app link wins over a newer version, a newer version forces the update, a failed fetch closes with sww. */
    @Test
    public void configOutcomes() throws Exception {
        // Version 9 with a link still goes to the new-app screen, so the link check comes first;
        // the link travels as the newAppLink extra.
        InitActivity a = start("version_aplicacion=9\nthere_is_new_app=https://example.com/new\n");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ThereIsNewApp.class.getName(), i.getComponent().getClassName());
        assertEquals("https://example.com/new", i.getStringExtra("newAppLink"));
        assertTrue(a.isFinishing());
        a = start("version_aplicacion=9\nthere_is_new_app=\n");
        assertEquals(MustUpdateActivity.class.getName(), opened(a));
        assertTrue(a.isFinishing());
        a = start(null);
        assertNull(opened(a));
        assertEquals(a.getString(R.string.sww), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** Statuses and cleaner ask for storage first and open only when it is granted. */
    @Test
    public void storagePermissionGatesScreens() throws Exception {
        // Version 8 keeps the menu open, as in messageOpensWebScreen, so its buttons can be
        // clicked.
        InitActivity a = start("version_aplicacion=8\n");
        a.findViewById(R.id.statuses).performClick();
        ShadowActivity.PermissionsRequest s = shadowOf(a).getLastRequestedPermission();
        a.findViewById(R.id.cleaner).performClick();
        ShadowActivity.PermissionsRequest c = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, s.requestedPermissions);
        assertArrayEquals(s.requestedPermissions, c.requestedPermissions);
        assertNull(opened(a));
        // -1 and 0 are the platform's denied and granted results; each answer carries its own
        // request's code, so a denied cleaner answer opens nothing while the granted statuses
        // answer still opens the statuses screen.
        a.onRequestPermissionsResult(c.requestCode, c.requestedPermissions, new int[]{-1});
        assertNull(opened(a));
        a.onRequestPermissionsResult(s.requestCode, s.requestedPermissions, new int[]{0});
        assertEquals(StatusesActivity.class.getName(), opened(a));
        a.onRequestPermissionsResult(c.requestCode, c.requestedPermissions, new int[]{0});
        assertEquals(CleanerActivity.class.getName(), opened(a));
    }

    /** Rating opens this package's store page. */
    @Test
    public void ratingOpensStorePage() throws Exception {
        InitActivity a = start("version_aplicacion=8\n");
        a.findViewById(R.id.rating).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Uri.parse("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName()), i.getData());
    }
}
