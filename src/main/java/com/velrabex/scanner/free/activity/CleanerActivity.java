/*
 * Shows the file count and total size of several media categories under external storage and lets
 * the user delete each category's files. onCreate looks up one label per category, then startScans
 * launches one background FolderScanTask per label. Each task posts a ScanResultUpdater that
 * writes its label and raises finishedScans, and progressBar is hidden once all eight have
 * reported. A click on a label opens confirmClean's dialog, and its CleanClickListener then calls
 * deleteFiles, which removes the matching direct children of the same folders and resets the
 * label.
 */
package com.velrabex.scanner.free.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.velrabex.scanner.clone.R;

import java.io.File;

/**
 * <p>
 * Activity to manage all item related stuffs
 */
public class CleanerActivity extends AppCompatActivity {

    /**
     * Suffix lists for matchesExtensions; each category uses the same array for scanning and
     * deleting, so a label counts the same file types it later deletes.
     */
    private static final String[] imageExtensions = {".jpg", ".jpeg", ".png"};
    private static final String[] videoExtensions = {".3gp", ".mp4"};
    private static final String[] audioExtensions = {".opus"};
    /**
     * Set in onDestroy and polled by every FolderScanTask, which stops without posting a result
     * once it is true.
     */
    boolean destroyed = false;
    ProgressBar progressBar;
    /**
     * Raised only by ScanResultUpdater on the UI thread; the progress bar hides when it reaches
     * eight, the number of startScan calls in startScans.
     */
    int finishedScans = 0;
    private TextView imagesLabel, videosLabel, audiosLabel, voicesLabel, documentsLabel, gifsLabel, profilePhotosLabel, wallpapersLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleaner);

        // Initialization comes before the banner request so the ads library is set up when loadAd
        // runs.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        imagesLabel = findViewById(R.id.lblImages);
        videosLabel = findViewById(R.id.lblVideos);
        audiosLabel = findViewById(R.id.lblAudios);
        voicesLabel = findViewById(R.id.lblVoices);
        documentsLabel = findViewById(R.id.lblDocuments);
        gifsLabel = findViewById(R.id.lblGifs);
        profilePhotosLabel = findViewById(R.id.lblProfilePhotos);
        wallpapersLabel = findViewById(R.id.lblWallpapers);
        progressBar = findViewById(R.id.progress);

        a(toolbar);
        if (p() != null) {
            p().e(true);
            p().d(true);
        }
        setTitle(R.string.lbl_cleaner);
        // Runs last because each startScan call hands its label to the task by value at call time,
        // so the labels and progressBar must already be found or the tasks would hold nulls.
        startScans();
    }

    /**
     * formats size in KB or MB
     *
     * @param bytes size in byte
     * @return formatted size string
     */
    String formatSize(long bytes) {
        String suffix;
        // Integer division truncates at each step: 1,572,864 bytes gives 1536 KB, which is at
        // least 1024, so it becomes 1 MB; 1023 bytes gives 0 KB.
        long size = bytes / 1024;
        if (size >= 1024) {
            size /= 1024;
            suffix = size + " MB";
        } else {
            suffix = size + " KB";
        }

        return suffix;
    }

    private void startScan(TextView label, String[] filter, String... folders) {
        // Each category gets its own thread; the task checks the destroyed flag and posts its
        // totals through runOnUiThread, so the label is only written on the UI thread.
        new Thread(new FolderScanTask(this, folders, filter, label)).start();
    }

    /**
     * Case-sensitive suffix test on the file name, so "a.JPG" does not match ".jpg". An empty
     * array matches nothing, and callers deal with a null filter themselves before calling.
     */
    boolean matchesExtensions(File file, String[] extensions) {
        for (String ext : extensions)
            if (file.getName().endsWith(ext))
                return true;
        return false;
    }

    /**
     * Deletes files from the specified folders.
     *
     * @param label Label to reset when files are deleted
     * @param extensions File filter
     * @param folders Folders to remove files from
     */
    @SuppressLint("SetTextI18n")
    final void deleteFiles(TextView label, String[] extensions, String[] folders) {
        // These counts pick the toast below; a file whose delete fails is counted in failed and
        // never in deleted.
        int deleted = 0;
        int failed = 0;
        for (String folder : folders) {
            File dir = new File(Environment.getExternalStorageDirectory(), folder);
            // listFiles returns null for a missing folder or one that cannot be read, so such a
            // folder is skipped without error.
            File[] files = dir.listFiles();
            if (files == null)
                continue;

            for (File file : files) {
                // A null filter means every file is deleted. Subdirectories are skipped, as the
                // scan does not count them and Sent is cleaned as a folder of its own.
                if (extensions == null) {
                    if (file.isDirectory())
                        continue;
                    if (!file.delete()) {
                        failed += 1;
                        continue;
                    }
                } else {
                    if (!matchesExtensions(file, extensions))
                        continue;

                    if (!file.delete()) {
                        failed += 1;
                        continue;
                    }
                }

                deleted += 1;
            }
        }

        // For example, 3 deleted and 1 failed gives msg_some_files_didnt_get_deleted, 3 and 0
        // gives msg_files_deleted, and 0 deleted gives msg_no_files_found_to_be_deleted even if
        // some deletes failed.
        int message = R.string.msg_files_deleted;
        if (deleted > 0) {
            // The label is set to a zero count without a rescan, even when some files failed and
            // remain on disk.
            label.setText("0 " + getString(R.string.lbl_files) + " - 0 KB");
            if (failed > 0)
                message = R.string.msg_some_files_didnt_get_deleted;
        } else
            message = R.string.msg_no_files_found_to_be_deleted;

        Toast.makeText(CleanerActivity.this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Creates an delete files dialog which is shown to the user for confirmation
     * @param label Label to change when files are deleted
     * @param extensions File file extensions
     * @param folders Folders to delete files from
     */
    private void confirmClean(TextView label, String[] extensions, String[] folders) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.b(R.string.lbl_atention);
        dialogBuilder.a(R.string.lbl_atention_desc);
        dialogBuilder.a(R.string.lbl_cancel, null);
        // Deletion happens only when this listener runs; the lbl_cancel entry gets no listener, so
        // it deletes nothing.
        dialogBuilder.b(R.string.lbl_clean_now, new CleanClickListener(this, label, extensions, folders));
        dialogBuilder.a().show();
    }

    /**
     * starts scanner for the item defined by directory and file type
     */
    private void startScans() {
        // Eight scans, matching the count checked in ScanResultUpdater; adding or removing one
        // here means changing that number, or the progress bar hides early or never.
        startScan(imagesLabel, imageExtensions, "WhatsApp/Media/WhatsApp Images", "WhatsApp/Media/WhatsApp Images/Sent");
        startScan(videosLabel, videoExtensions, "WhatsApp/Media/WhatsApp Video", "WhatsApp/Media/WhatsApp Video/Sent");
        startScan(audiosLabel, audioExtensions, "WhatsApp/Media/WhatsApp Audio", "WhatsApp/Media/WhatsApp Audio/Sent");
        startScan(voicesLabel, audioExtensions, "WhatsApp/Media/WhatsApp Voice Notes");
        // A null filter counts every plain file in these folders, matching the null branch of
        // deleteFiles.
        startScan(documentsLabel, null, "WhatsApp/Media/WhatsApp Documents", "WhatsApp/Media/WhatsApp Documents/Sent");
        startScan(gifsLabel, videoExtensions, "WhatsApp/Media/WhatsApp Animated Gifs", "WhatsApp/Media/WhatsApp Animated Gifs/Sent");
        startScan(profilePhotosLabel, imageExtensions, "WhatsApp/Media/WhatsApp Profile Photos");
        startScan(wallpapersLabel, imageExtensions, "WhatsApp/Media/WallPaper");
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so running scans see it as early as possible and skip posting
        // results to this activity's views.
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Each click handler does nothing while its label shows the calculating string. The folder
     * list it passes must match the one given to startScan for the same label, or the delete would
     * remove files other than those counted.
     */
    public void onImagesClick(View view) {
        if (!imagesLabel.getText().toString().equals(getString(R.string.lbl_calculating)))
            confirmClean(imagesLabel, imageExtensions, new String[]{"WhatsApp/Media/WhatsApp Images", "WhatsApp/Media/WhatsApp Images/Sent"});
    }

    public void onVideosClick(View view) {
        if (!videosLabel.getText().toString().equals(getString(R.string.lbl_calculating)))
            confirmClean(videosLabel, videoExtensions, new String[]{"WhatsApp/Media/WhatsApp Video", "WhatsApp/Media/WhatsApp Video/Sent"});
    }

    public void onAudiosClick(View view) {
        if (!audiosLabel.getText().toString().equals(getString(R.string.lbl_calculating)))
            confirmClean(audiosLabel, audioExtensions, new String[]{"WhatsApp/Media/WhatsApp Audio", "WhatsApp/Media/WhatsApp Audio/Sent"});
    }

    public void onVoicesClick(View view) {
        if (!voicesLabel.getText().toString().equals(getString(R.string.lbl_calculating)))
            confirmClean(voicesLabel, audioExtensions, new String[]{"WhatsApp/Media/WhatsApp Voice Notes"});
    }

    public void onDocumentsClick(View view) {
        // Documents pass a null filter, so every plain file in these folders is deleted, not only
        // those with a listed suffix.
        if (!documentsLabel.getText().toString().equals(getString(R.string.lbl_calculating)))
            confirmClean(documentsLabel, null, new String[]{"WhatsApp/Media/WhatsApp Documents", "WhatsApp/Media/WhatsApp Documents/Sent"});
    }

    public void onGifsClick(View view) {
        if (!gifsLabel.getText().toString().equals(getString(R.string.lbl_calculating)))
            confirmClean(gifsLabel, videoExtensions, new String[]{"WhatsApp/Media/WhatsApp Animated Gifs", "WhatsApp/Media/WhatsApp Animated Gifs/Sent"});
    }

    public void onProfilePhotosClick(View view) {
        if (!profilePhotosLabel.getText().toString().equals(getString(R.string.lbl_calculating)))
            confirmClean(profilePhotosLabel, imageExtensions, new String[]{"WhatsApp/Media/WhatsApp Profile Photos"});
    }

    public void onWallpapersClick(View view) {
        if (!wallpapersLabel.getText().toString().equals(getString(R.string.lbl_calculating)))
            confirmClean(wallpapersLabel, imageExtensions, new String[]{"WhatsApp/Media/WallPaper"});
    }

    @Override
    public boolean r() {
        onBackPressed();
        return true;
    }
}
