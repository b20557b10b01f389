/*
 * Copies a file into a "WhatsClone" folder at the root of external storage. The copy gets a new
 * name made from the current time plus the original extension, and the method returns whether the
 * copy succeeded.
 */
package com.velrabex.scanner.free.storage;

import android.os.Environment;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MediaSaver {

    public static boolean saveCopy(File statusOriginal) {
        try {
            long time = System.currentTimeMillis();
            SimpleDateFormat timeFormat = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss_SSS", Locale.getDefault());
            // The extension is everything from the last dot, so "a.b.mp4" gives ".mp4". A name
            // with no dot makes lastIndexOf return -1 and substring throw, which the IOException
            // catch does not handle.
            String exp = statusOriginal.getName().substring(statusOriginal.getName().lastIndexOf("."));
            // The time goes down to the millisecond, so two saves in the same second get different
            // names.
            String date = timeFormat.format(time) + exp;

            File savedFolder = new File(Environment.getExternalStorageDirectory(), "WhatsClone");
            if (!savedFolder.exists()) {
                savedFolder.mkdirs();
            }
            File savedDestination = new File(Environment.getExternalStorageDirectory(), "WhatsClone/" + date);
            savedDestination.createNewFile();
            // The true flag keeps the source's last-modified time on the copy, which overwrites
            // the empty file created just before.
            FileUtils.copyFile(statusOriginal, savedDestination, true);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
