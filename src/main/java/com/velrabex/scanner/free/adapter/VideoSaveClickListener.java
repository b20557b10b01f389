/*
 * Forwards a click on a video save button to the adapter's OnPhotoActionListener as onSaveClick,
 * with the file captured at construction, reached through the holder's adapter field.
 */
package com.velrabex.scanner.free.adapter;

import android.view.View;

import java.io.File;

class VideoSaveClickListener implements View.OnClickListener {

    final VideoAdapter.VideoViewHolder holder;
    final File file;

    VideoSaveClickListener(VideoAdapter.VideoViewHolder holder, File file) {
        this.holder = holder;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.listener.onSaveClick(file);
    }
}
