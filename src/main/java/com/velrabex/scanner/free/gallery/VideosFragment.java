/*
 * Lists video files from one folder under external storage in a three-column grid and responds to
 * taps on them. After the layout is inflated, the view-ready override keeps names ending in .3gp
 * or .mp4 and gives them to VideoAdapter, sized to a third of the screen width per column. This
 * fragment still implements PhotoAdapter's listener, so saving goes through MediaSaver with a
 * toast for the outcome, and a tap opens a viewer activity chosen by extension.
 */
package com.velrabex.scanner.free.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.j.a.h;

import com.velrabex.scanner.clone.R;
import com.velrabex.scanner.free.activity.SeePhotoActivity;
import com.velrabex.scanner.free.activity.SeeVideoActivity;
import com.velrabex.scanner.free.adapter.PhotoAdapter;
import com.velrabex.scanner.free.adapter.VideoAdapter;
import com.velrabex.scanner.free.storage.MediaSaver;

import java.io.File;
import java.util.ArrayList;

public class VideosFragment extends h implements PhotoAdapter.OnPhotoActionListener {

    /**
     * One column is a third of the display width, for example 720 / 3 = 240 pixels, matching the
     * grid's span count of 3.
     */
    private int getColumnWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        b().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels / 3;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rsvideos, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // A non-null g() supplies the folder through its "folder" string and also switches the
        // adapter into selection mode; otherwise the fixed status path is scanned.
        String dir = g() != null ? g().getString("folder") : "WhatsApp/Media/.Statuses";
        File[] files = new File(Environment.getExternalStorageDirectory(), dir).listFiles();
        ArrayList<File> list = new ArrayList<>();

        // A null listFiles result, meaning a missing or unreadable directory, skips the whole grid
        // setup.
        if (files != null) {
            for (File file : files) {
                // The comparison is case-sensitive, so "clip.MP4" is not listed.
                if (file.getName().endsWith(".3gp")
                        || file.getName().endsWith(".mp4")) {
                    list.add(file);
                }
            }

            RecyclerView recyclerView = view.findViewById(R.id.list);
            GridLayoutManager layoutManager = new GridLayoutManager(b(), 3);
            recyclerView.setLayoutManager(layoutManager);

            VideoAdapter adapter = new VideoAdapter(list, this, getColumnWidth());
            adapter.setSelectionMode(g() != null);
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void onSaveClick(File statusFileOriginal) {
        if (MediaSaver.saveCopy(statusFileOriginal)) {
            Toast.makeText(b(), R.string.lbl_saved, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(b(), R.string.lbl_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(File statusFileOriginal) {
        Intent intent;
        // Names from this fragment's list end in .3gp or .mp4, so they take the else branch and
        // open SeeVideoActivity.
        if (statusFileOriginal.getName().endsWith(".jpg")
                || statusFileOriginal.getName().endsWith(".jpeg")
                || statusFileOriginal.getName().endsWith(".png")) {
            intent = new Intent(b(), SeePhotoActivity.class);
        } else {
            intent = new Intent(b(), SeeVideoActivity.class);
        }
        intent.putExtra("file", statusFileOriginal);
        a(intent);
    }
}
