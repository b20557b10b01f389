package com.velrabex.scanner.free.activity;

import android.os.Environment;
import android.widget.TextView;

import java.io.File;

/**
 * Counts files and bytes for one label across its folders. It runs off the UI thread and looks
 * only at the direct children of each folder, as CleanerActivity.deleteFiles does.
 */
class FolderScanTask implements Runnable {
    final CleanerActivity activity;
    final String[] folders;
    final String[] extensionFilter;
    final TextView label;

    FolderScanTask(CleanerActivity activity, String[] folders, String[] extensionFilter, TextView label) {
        this.activity = activity;
        this.folders = folders;
        this.extensionFilter = extensionFilter;
        this.label = label;
    }

    @Override
    public void run() {
        long totalSize = 0;
        int fileCount = 0;
        for (String folderName : folders) {
            File folder = new File(Environment.getExternalStorageDirectory(), folderName);
            // A missing folder, or one that is not a directory, adds nothing instead of failing
            // the scan.
            if (!folder.exists() || !folder.isDirectory())
                continue;

            File[] files = folder.listFiles();
            if (files == null) continue;

            for (File file : files) {
                // Checked for every entry, so destroying the activity stops the scan early.
                if (activity.destroyed) return;
                if (file.isFile()) {
                    if (extensionFilter == null || activity.matchesExtensions(file, extensionFilter)) {
                        fileCount += 1;
                        totalSize += file.length();
                    }
                }
            }
        }
        // If the activity was destroyed after the last check, skip posting so no views are
        // touched.
        if (activity.destroyed)
            return;
        activity.runOnUiThread(new ScanResultUpdater(this, fileCount, totalSize));
    }

}
