/*
 * Binds a list of video files to rows of fixed height built from the video icon layout, each
 * showing a thumbnail and a save button. Clicks go from the view holder back to the shared
 * OnPhotoActionListener: onItemClick for the row, onSaveClick for the button. A selection-mode
 * flag, read at bind time, hides the save button and disconnects it.
 */
package com.velrabex.scanner.free.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.scanner.clone.R;

import java.io.File;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private final List<File> files;
    final PhotoAdapter.OnPhotoActionListener listener;
    /**
     * Read only in bind, so setSelectionMode affects a row when it is next bound; rows already on
     * screen keep their current button until then.
     */
    private boolean selectionMode;
    private int itemHeight;

    public VideoAdapter(List<File> files, PhotoAdapter.OnPhotoActionListener listener, int itemHeight) {
        this.files = files;
        this.listener = listener;
        this.itemHeight = itemHeight;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        holder.bind(files.get(position));
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View imageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imageview_icon_video, parent, false);
        // Inflating with the parent and attachToRoot false gives the row layout params from the
        // parent, which lets the height be set here; every row this adapter creates gets
        // itemHeight.
        imageView.getLayoutParams().height = itemHeight;
        return new VideoViewHolder(imageView);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final ImageButton saveButton;
        private final View root;
        // outer adapter, reached by the click listeners
        final VideoAdapter adapter = VideoAdapter.this;

        public VideoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            root = itemView.findViewById(R.id.root);
            saveButton = itemView.findViewById(R.id.btnSave);
        }

        /**
         * Runs on every bind, including for reused holders, so the row listener is replaced each
         * time with one carrying the new file.
         */
        void bind(File file) {
            c.a.a.c_2.a(itemView)
                    .a(file)
                    .a(imageView);
            root.setOnClickListener(new VideoItemClickListener(this, file));
            saveButton.setOnClickListener(new VideoSaveClickListener(this, file));
            if (selectionMode) {
                // Listener and visibility are both reset in each branch, since a recycled holder
                // may arrive from the other mode; outside selection mode, the button ends up with
                // VideoSaveBindListener.
                saveButton.setOnClickListener(null);
                saveButton.setVisibility(View.GONE);
            } else {
                saveButton.setOnClickListener(new VideoSaveBindListener(this, file));
                saveButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
