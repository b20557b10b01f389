/*
 * Tests the web screen MainActivity through its WebView clients: the chrome client's file chooser
 * and permission handling, the rating dialog on back, and the settings menu. Each test sets the
 * activity up and drains the main looper first; chooser answers reach the page only through the
 * activity's result handling, so tests feed results with receiveResult and count answers through a
 * recording callback.
 */
package com.velrabex.scanner.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import com.velrabex.scanner.clone.R;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static ValueCallback<Uri[]> recorder(List<Uri[]> answers) {
        // Each answer, null included, is appended, so the list size shows how often the page was
        // answered and a null element shows an empty answer.
        return answers::add;
    }

    /** The screen is titled, its WebView has both clients and the home address stays hidden. */
    @Test
    public void opensWebScreen() {
        MainActivity a = start();
        assertEquals(a.getString(R.string.app_name), a.getActionBar().getTitle().toString());
        assertNotNull(shadowOf(a.webView).getWebChromeClient());
        assertTrue(shadowOf(a.webView).getWebViewClient() instanceof MainWebViewClient);
        // decrypt of this stored value returns null under test.
        assertNull(a.decrypt("Tc9ETQbh3F3wOQBpmO6y89H1BUjJU/CimXWMkWXumubTW5IhaExduByKFoTmyB5m"));
    }

    /** The file chooser is started for a result, each page callback is answered once, a replaced one gets null. */
    @Test
    public void fileChooserAnswersPage() {
        MainActivity a = start();
        WebChromeClient chrome = shadowOf(a.webView).getWebChromeClient();
        List<Uri[]> first = new ArrayList<>(), second = new ArrayList<>(), third = new ArrayList<>();
        // Passing null file chooser params checks that the chooser opens without them; true tells
        // the WebView the callback will be answered.
        assertTrue(chrome.onShowFileChooser(a.webView, recorder(first), null));
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        Uri picked = Uri.parse("content://media/1");
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Delivering the same result twice leaves one answer, so the callback is cleared after its
        // first use.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(1, first.size());
        assertArrayEquals(new Uri[]{picked}, first.get(0));
        chrome.onShowFileChooser(a.webView, recorder(second), null);
        // Opening a third chooser while the second is pending answers the second with null at
        // once, leaving the third as the one the next result goes to.
        chrome.onShowFileChooser(a.webView, recorder(third), null);
        assertEquals(1, second.size());
        assertNull(second.get(0));
        // A cancelled result with no data answers the pending callback with null rather than
        // dropping it.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, third.size());
        assertNull(third.get(0));
    }

    /** The media store's scan, which starting the camera with a file output asks for: it answers with the file's Uri. */
    public static class MediaScanProvider extends ContentProvider {
        /**
         * Answers every method with EXTRA_STREAM holding a file Uri built from the path argument;
         * the other members only satisfy ContentProvider and are not used by the test.
         */
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** With a camera, the chooser offers it with a photo file as output, and a photo taken answers the page with that file. */
    @Test
    public void cameraPhotoAnswersPage() {
        MainActivity a = start();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        // Registering a resolver for ACTION_IMAGE_CAPTURE makes a camera appear present, which is
        // what makes the chooser add a capture intent.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Registered under the media store's authority so the scan request goes to
        // MediaScanProvider.
        Robolectric.setupContentProvider(MediaScanProvider.class, MediaStore.AUTHORITY);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        List<Uri[]> answers = new ArrayList<>();
        shadowOf(a.webView).getWebChromeClient().onShowFileChooser(a.webView, recorder(answers), null);
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        // The capture intent is the chooser's first initial intent, and its EXTRA_OUTPUT is the
        // photo file the camera would write.
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The result carries no data, as a camera writing to EXTRA_OUTPUT returns; the answer must
        // then be that output file, compared by path so the Uri scheme need not match.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(1, answers.size());
        assertEquals(output.getPath(), answers.get(0)[0].getPath());
    }

    /** A page permission request from a foreign origin is denied. */
    @Test
    public void foreignPermissionRequestDenied() {
        MainActivity a = start();
        List<String> calls = new ArrayList<>();
        // The fake request records each grant or deny; expecting exactly one deny means the
        // request is answered at once and never granted, even in part.
        shadowOf(a.webView).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse("https://example.com/"); }
            @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            @Override public void grant(String[] r) { calls.add("grant"); }
            @Override public void deny() { calls.add("deny"); }
        });
        assertEquals(List.of("deny"), calls);
    }

    /** Back shows the rating dialog: Rate 5 Star opens the store page, Exit closes the screen. */
    @Test
    public void backShowsRatingDialog() {
        MainActivity a = start();
        a.onBackPressed();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Dialog button clicks reach their listeners through a main-looper message, so the looper
        // is drained before checking the result.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("market://details?id=" + a.getPackageName()), shadowOf(a).getNextStartedActivity().getData());
        // Rating leaves the screen open; only Exit finishes it.
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    /** The menu holds Setting, which opens the settings screen. */
    @Test
    public void settingMenuOpensSettings() {
        MainActivity a = start();
        Menu menu = new RoboMenu(a);
        // onCreateOptionsMenu fills a RoboMenu so the Setting item can be found; clickMenuItem
        // then goes through the activity's own item handling.
        a.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.Setting));
        shadowOf(a).clickMenuItem(R.id.Setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
