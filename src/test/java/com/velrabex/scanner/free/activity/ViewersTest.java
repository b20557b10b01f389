/*
 * Robolectric tests that start each viewer directly with a File in the "file" extra. They check
 * what the viewer shows or hands to its player, reading the stub player's private fields by
 * reflection.
 */
package com.velrabex.scanner.free.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.velrabex.scanner.clone.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

  /**
   * Uses the same "file" extra key that the status lists put on the intents they start.
   */
  private static Intent with(Class<?> screen, File file) {
    return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("file", file);
  }

  /** The photo viewer shows the given file's image and up closes it. */
  @Test
  public void photoViewerShowsFileAndUpCloses() throws Exception {
    File file = new File(Environment.getExternalStorageDirectory(), "p.png");
    // A 3 by 2 red image, so its size and one pixel show that the file itself was decoded.
    Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.RED);
    try (FileOutputStream out = new FileOutputStream(file)) {
      assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
    }
    SeePhotoActivity a = Robolectric.buildActivity(SeePhotoActivity.class, with(SeePhotoActivity.class, file)).setup().get();
    Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.image)).getDrawable()).getBitmap();
    assertEquals(3, shown.getWidth());
    assertEquals(2, shown.getHeight());
    assertEquals(Color.RED, shown.getPixel(1, 1));
    assertFalse(a.isFinishing());
    // Up navigation goes through the screen's own handling and must finish the activity.
    a.onNavigateUp();
    assertTrue(a.isFinishing());
  }

  /** The video viewer gives the file's Uri to its player, plays when ready and releases it on destroy. */
  @Test
  public void videoViewerPlaysFileAndReleases() {
    // The file is never written: the stub player decodes nothing, so only its Uri matters.
    File file = new File(Environment.getExternalStorageDirectory(), "v.mp4");
    ActivityController<SeeVideoActivity> c = Robolectric.buildActivity(SeeVideoActivity.class, with(SeeVideoActivity.class, file)).setup();
    // These field names must match the private fields of the activity and the stubs; renaming one
    // makes the lookup fail.
    Object player = ReflectionHelpers.getField(c.get(), "player");
    SimpleExoPlayerView view = c.get().findViewById(R.id.playerView);
    assertSame(player, ReflectionHelpers.getField(view, "player"));
    assertTrue((Boolean) ReflectionHelpers.getField(player, "playWhenReady"));
    Object source = ReflectionHelpers.getField(player, "source");
    assertEquals(Uri.fromFile(file), ReflectionHelpers.getField(source, "uri"));
    assertFalse((Boolean) ReflectionHelpers.getField(player, "released"));
    // After setup, released is false; any of pause, stop or destroy may release the player, since
    // only the end state is checked.
    c.pause().stop().destroy();
    assertTrue((Boolean) ReflectionHelpers.getField(player, "released"));
  }
}
