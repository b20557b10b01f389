/*
 * Forwards a click on a photo row to the adapter's OnPhotoActionListener as onItemClick, with the
 * file captured when the listener was created, reached through the holder's adapter field.
 */
package com.velrabex.scanner.free.adapter;

import android.view.View;

import java.io.File;

class PhotoItemClickListener implements View.OnClickListener {

    final PhotoAdapter.PhotoViewHolder holder;
    final File file;

    PhotoItemClickListener(PhotoAdapter.PhotoViewHolder holder, File file) {
        this.holder = holder;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.listener.onItemClick(file);
    }
}
