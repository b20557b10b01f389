/*
 * Tests the media cleaner CleanerActivity against real files written under the external storage
 * media folder: each row scans one media folder in the background, counts direct files of the
 * folder and its Sent subfolder whose extension matches the row (documents take any file), and
 * tapping a row asks for confirmation and deletes those same files. The open helper waits for the
 * scans before tests read the row labels.
 */
package com.velrabex.scanner.free.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.velrabex.scanner.clone.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CleanerActivityTest {

  private static File file(String path, int size) throws Exception {
    File f = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/" + path);
    f.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(f)) {
      // The content is zeros; only the size matters, since labels show file count and total size.
      out.write(new byte[size]);
    }
    return f;
  }

  private static CleanerActivity open() throws Exception {
    CleanerActivity a = Robolectric.buildActivity(CleanerActivity.class).setup().get();
    // Polls up to 200 times with 10 ms pauses, about two seconds, draining the looper each time so
    // background scan results are posted; it stops once the progress bar leaves VISIBLE.
    for (int i = 0; i < 200 && a.progressBar.getVisibility() == View.VISIBLE; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return a;
  }

  private static String label(CleanerActivity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static void tapAndConfirm(CleanerActivity a, int id) {
    ((View) a.findViewById(id).getParent()).performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Direct files of the folder and of Sent count once each, other subfolders not; the bar hides after all eight scans. */
  @Test
  public void countsImagesAndHidesProgress() throws Exception {
    file("WhatsApp Images/a.jpg", 1024);
    file("WhatsApp Images/Sent/b.jpg", 1024);
    file("WhatsApp Images/Private/c.png", 1024);
    CleanerActivity a = open();
    assertEquals(View.GONE, a.progressBar.getVisibility());
    // a.jpg and Sent/b.jpg make 2 files of 1024 bytes, shown as 2 KB; Private/c.png in another
    // subfolder is left out.
    assertEquals("2 files - 2 KB", label(a, R.id.lblImages));
    assertEquals("0 files - 0 KB", label(a, R.id.lblWallpapers));
  }

  /** Sizes switch to MB from 1 MiB, ".3gp" counts, ".JPG" does not, documents count every file. */
  @Test
  public void countingRules() throws Exception {
    file("WhatsApp Video/a.3gp", 1024 * 1024);
    file("WhatsApp Video/b.mp4", 512 * 1024);
    file("WhatsApp Images/a.JPG", 4096);
    file("WhatsApp Images/b.jpg", 2048);
    file("WhatsApp Documents/a.pdf", 1024);
    file("WhatsApp Documents/Other/b", 1024);
    file("WhatsApp Documents/c.JPG", 1024);
    CleanerActivity a = open();
    // 1 MiB plus 512 KiB is 1.5 MiB and reads as 1 MB; the 3gp file counts as a video.
    assertEquals("2 files - 1 MB", label(a, R.id.lblVideos));
    // a.JPG is skipped, so extension matching is case-sensitive, leaving b.jpg's 2048 bytes.
    assertEquals("1 files - 2 KB", label(a, R.id.lblImages));
    // a.pdf and c.JPG count as direct files of any type; Other/b does not, since it is in a
    // subfolder.
    assertEquals("2 files - 2 KB", label(a, R.id.lblDocuments));
  }

  /** A tap confirms, then deletes only matching direct files (documents: every file, no subfolder); none left, a failed delete and a calculating row are handled. */
  @Test
  public void tapsDeleteAfterConfirm() throws Exception {
    File jpg = file("WhatsApp Images/a.jpg", 10);
    File sent = file("WhatsApp Images/Sent/b.png", 10);
    File txt = file("WhatsApp Images/c.txt", 10);
    File nested = file("WhatsApp Images/Private/d.jpg", 10);
    File doc = file("WhatsApp Documents/a.pdf", 10);
    File sentDoc = file("WhatsApp Documents/Sent/s.pdf", 10);
    File otherDoc = file("WhatsApp Documents/dir/b.pdf", 10);
    file("WhatsApp Video/a.mp4", 10);
    file("WhatsApp Video/clip.mp4/part", 10);
    CleanerActivity a = open();
    TextView voices = a.findViewById(R.id.lblVoices);
    // A label still showing the calculating text makes a tap show no dialog.
    voices.setText(R.string.lbl_calculating);
    ((View) voices.getParent()).performClick();
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    ((View) a.findViewById(R.id.lblImages).getParent()).performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertTrue(jpg.exists());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(jpg.exists());
    assertFalse(sent.exists());
    assertTrue(txt.exists() && nested.exists());
    assertEquals(a.getString(R.string.msg_files_deleted), ShadowToast.getTextOfLatestToast());
    // After deleting, the label is refreshed and drops to zero.
    assertEquals("0 files - 0 KB", label(a, R.id.lblImages));

    tapAndConfirm(a, R.id.lblImages);
    assertEquals(a.getString(R.string.msg_no_files_found_to_be_deleted), ShadowToast.getTextOfLatestToast());

    tapAndConfirm(a, R.id.lblDocuments);
    assertFalse(doc.exists() || sentDoc.exists());
    assertTrue(otherDoc.exists());
    assertEquals(a.getString(R.string.msg_files_deleted), ShadowToast.getTextOfLatestToast());

    tapAndConfirm(a, R.id.lblVideos);
    // clip.mp4 is a folder holding a file, so its name matches but it cannot be deleted as one
    // file, which gives the partial-failure toast.
    assertEquals(a.getString(R.string.msg_some_files_didnt_get_deleted), ShadowToast.getTextOfLatestToast());
  }
}
