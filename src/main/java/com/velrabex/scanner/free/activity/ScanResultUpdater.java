package com.velrabex.scanner.free.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.velrabex.scanner.clone.R;

/**
 * Posted to the UI thread by FolderScanTask. It writes the file count and formatted size into that
 * task's label.
 */
class ScanResultUpdater implements Runnable {
    final FolderScanTask scanTask;
    final int fileCount;
    final long totalSize;

    ScanResultUpdater(FolderScanTask scanTask, int fileCount, long totalSize) {
        this.scanTask = scanTask;
        this.fileCount = fileCount;
        this.totalSize = totalSize;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void run() {
        String filesText = scanTask.activity.getString(R.string.lbl_files);
        scanTask.label.setText("" + fileCount + " " + filesText + " - " + scanTask.activity.formatSize(totalSize));

        // Counted here, on the UI thread, one update after another, so no increment is lost.
        // 8 is the number of scans started by CleanerActivity.startScans. The bar hides once the
        // eighth scan has counted itself.
        scanTask.activity.finishedScans += 1;
        if (scanTask.activity.finishedScans == 8) {
            scanTask.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
