/*
 * Robolectric tests that seed files under the emulated external storage and reach the recent or
 * saved statuses screen from StatusesActivity. They check the grid, the Save button with its
 * toasts and copies in WhatsClone, and the intents that open the viewers. file() makes each
 * fixture, and open() follows the menu button to a screen. item() and rows() read the grid through
 * its row layouts, three items to a row. The main looper is idled after each screen start or tab
 * switch, so posted work runs before any assertion.
 */
package com.velrabex.scanner.free.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.velrabex.scanner.clone.R;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusesTest {

  /**
   * Writes the file's own name as its content, so a copy can be traced to its source, and sets the
   * fixed modification time that saveRules expects on the copy.
   */
  private static File file(String path) throws Exception {
    File f = new File(Environment.getExternalStorageDirectory(), path);
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), f.getName().getBytes());
    f.setLastModified(1500000000000L);
    return f;
  }

  /**
   * Builds StatusesActivity and clicks the last view bearing the button's text. It then checks
   * that the started intent targets screen, builds screen from that intent and idles the main
   * looper.
   */
  private static Activity open(int button, Class<? extends Activity> screen) {
    Activity statuses = Robolectric.buildActivity(StatusesActivity.class).setup().get();
    ArrayList<View> found = new ArrayList<>();
    statuses.getWindow().getDecorView().findViewsWithText(found, statuses.getString(button), View.FIND_VIEWS_WITH_TEXT);
    found.get(found.size() - 1).performClick();
    Intent next = shadowOf(statuses).getNextStartedActivity();
    assertEquals(screen.getName(), next.getComponent().getClassName());
    Activity a = Robolectric.buildActivity(screen, next).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return a;
  }

  private static View item(Activity a, int index, int id) {
    ViewGroup list = a.findViewById(R.id.list);
    // Rows hold three items, so index 4 is row 1, column 1; this only holds for a span of three.
    return ((ViewGroup) ((ViewGroup) list.getChildAt(index / 3)).getChildAt(index % 3)).findViewById(id);
  }

  private static File tapItem(Activity a, int index, Class<?> viewer) {
    item(a, index, R.id.root).performClick();
    Intent view = shadowOf(a).getNextStartedActivity();
    assertEquals(viewer.getName(), view.getComponent().getClassName());
    // The viewer gets the item's File in the "file" extra, which is what callers compare.
    return (File) view.getSerializableExtra("file");
  }

  private static void rows(Activity a, int... sizes) {
    ViewGroup list = a.findViewById(R.id.list);
    assertEquals(sizes.length, list.getChildCount());
    for (int i = 0; i < sizes.length; i++) assertEquals(sizes[i], ((ViewGroup) list.getChildAt(i)).getChildCount());
  }

  private static void showTab(Activity a, int tab) {
    ((ViewGroup) a.findViewById(R.id.tabLayout)).getChildAt(tab).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Recent lists status photos three to a row; Save copies one into WhatsClone; Videos tab; taps open the viewers. */
  @Test
  public void recentStatusesListSaveAndOpen() throws Exception {
    // Five image-like names, two videos and one text file; the photo tab is expected to list four
    // of them, in a row of three and a row of one.
    for (String n : new String[] {"a.jpg", "b.jpeg", "c.png", "d.jpg", "e.3gp", "f.mp4", "g.txt", "h.JPG"})
      file("WhatsApp/Media/.Statuses/" + n);
    Activity a = open(R.string.lbl_recent_stories, RecentStoriesActivity.class);
    rows(a, 3, 1);
    View save = item(a, 0, R.id.btnSave);
    assertEquals(View.VISIBLE, save.getVisibility());
    save.performClick();
    assertEquals(a.getString(R.string.lbl_saved), ShadowToast.getTextOfLatestToast());
    File[] saved = new File(Environment.getExternalStorageDirectory(), "WhatsClone").listFiles();
    assertEquals(1, saved.length);
    String source = new String(Files.readAllBytes(saved[0].toPath()));
    // The copy's name is digit groups of 2, 2, 4, 2, 2, 2 and 3, joined by underscores, plus the
    // source's extension, read from the content: for a.jpg the pattern ends in \.jpg.
    assertTrue(saved[0].getName(), saved[0].getName().matches("\\d\\d_\\d\\d_\\d{4}_\\d\\d_\\d\\d_\\d\\d_\\d{3}\\" + source.substring(source.lastIndexOf('.'))));
    // Item 0 is both the one saved and the one opened, so the copy's content names the file the
    // tap opens.
    assertEquals(source, tapItem(a, 0, SeePhotoActivity.class).getName());

    showTab(a, 1);
    rows(a, 2);
    // The second video may be either fixture, so the order of the list is left open.
    assertTrue(tapItem(a, 1, SeeVideoActivity.class).getName().matches("[ef]\\.(3gp|mp4)"));
  }

  /** Save keeps the source's date and toasts lbl_error when the source is gone; a video's Save copies too. */
  @Test
  public void saveRules() throws Exception {
    File photo = file("WhatsApp/Media/.Statuses/a.png");
    file("WhatsApp/Media/.Statuses/b.mp4");
    Activity a = open(R.string.lbl_recent_stories, RecentStoriesActivity.class);
    // Deleted after the list was built, so item 0 still points at the missing file.
    assertTrue(photo.delete());
    item(a, 0, R.id.btnSave).performClick();
    assertEquals(a.getString(R.string.lbl_error), ShadowToast.getTextOfLatestToast());
    showTab(a, 1);
    item(a, 0, R.id.btnSave).performClick();
    assertEquals(a.getString(R.string.lbl_saved), ShadowToast.getTextOfLatestToast());
    // Picks the copy by its .mp4 extension instead of assuming the folder holds one file.
    File copy = new File(Environment.getExternalStorageDirectory(), "WhatsClone").listFiles((d, n) -> n.endsWith(".mp4"))[0];
    assertEquals("b.mp4", new String(Files.readAllBytes(copy.toPath())));
    // The copy keeps the modification time that file() gave the source.
    assertEquals(1500000000000L, copy.lastModified());
  }

  /** Saved lists the WhatsClone photos and videos without Save buttons. */
  @Test
  public void savedStatusesWithoutSave() throws Exception {
    file("WhatsClone/a.jpg");
    file("WhatsClone/b.3gp");
    // A status outside WhatsClone, which the saved screen must not list.
    file("WhatsApp/Media/.Statuses/c.jpg");
    Activity a = open(R.string.saved_stories, SavedStoriesActivity.class);
    rows(a, 1);
    assertEquals(View.GONE, item(a, 0, R.id.btnSave).getVisibility());
    assertEquals("a.jpg", tapItem(a, 0, SeePhotoActivity.class).getName());
    showTab(a, 1);
    rows(a, 1);
    assertEquals(View.GONE, item(a, 0, R.id.btnSave).getVisibility());
  }
}
