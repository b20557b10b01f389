/*
 * Binds a list of image files to rows of fixed height, each showing the image and a save button.
 * Clicks travel through small listener objects that go from the view holder back to the adapter's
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

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    private final List<File> files;
    final OnPhotoActionListener listener;
    /**
     * Read only in bind, so setSelectionMode affects a row when it is next bound; rows already on
     * screen keep their current button until then.
     */
    private boolean selectionMode;
    private int itemHeight;

    public PhotoAdapter(List<File> files, OnPhotoActionListener listener, int itemHeight) {
        this.files = files;
        this.listener = listener;
        this.itemHeight = itemHeight;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        holder.bind(files.get(position));
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View imageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imageview, parent, false);
        // Inflating with the parent and attachToRoot false gives the row layout params from the
        // parent, which lets the height be set here; every row this adapter creates gets
        // itemHeight.
        imageView.getLayoutParams().height = itemHeight;
        return new PhotoViewHolder(imageView);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final View root;
        private final ImageButton saveButton;
        // outer adapter, reached by the click listeners
        final PhotoAdapter adapter = PhotoAdapter.this;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            root = itemView.findViewById(R.id.root);
            saveButton = itemView.findViewById(R.id.btnSave);
        }

        /**
         * Runs on every bind, including for reused holders, so it installs fresh listeners
         * carrying the new file each time.
         */
        void bind(File file) {
            c.a.a.c_2.a(itemView)
                    .a(file)
                    .a(imageView);

            root.setOnClickListener(new PhotoItemClickListener(this, file));
            if (selectionMode) {
                // Listener and visibility are both reset in each branch, since a recycled holder
                // may arrive from the other mode.
                saveButton.setOnClickListener(null);
                saveButton.setVisibility(View.GONE);
            } else {
                saveButton.setOnClickListener(new PhotoSaveClickListener(this, file));
                saveButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives the file behind a clicked row or save button; VideoAdapter uses this same
     * interface.
     */
    public interface OnPhotoActionListener {
        void onItemClick(File file);

        void onSaveClick(File file);
    }
}
