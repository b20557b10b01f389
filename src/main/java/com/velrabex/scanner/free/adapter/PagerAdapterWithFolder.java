/*
 * Serves two pages: PhotosFragment at position 0 and VideosFragment otherwise, titled from
 * lbl_photos and lbl_videos, each given a bundle naming the WhatsClone folder.
 */
package com.velrabex.scanner.free.adapter;

import android.content.Context;
import android.os.Bundle;

import b.j.a.h;
import b.j.a.n;
import b.j.a.y;

import com.velrabex.scanner.clone.R;
import com.velrabex.scanner.free.gallery.PhotosFragment;
import com.velrabex.scanner.free.gallery.VideosFragment;

public class PagerAdapterWithFolder extends y {

    private final Context context;

    public PagerAdapterWithFolder(Context context, n fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public int a() {
        // Both a(int) and c(int) test only for position 0, so any position other than 0 gets the
        // videos title and fragment.
        return 2;
    }

    @Override
    public CharSequence a(int position) {
        return position == 0 ? context.getString(R.string.lbl_photos) : context.getString(R.string.lbl_videos);
    }

    @Override
    public h c(int position) {
        h fragment = position == 0 ? new PhotosFragment() : new VideosFragment();
        // Each new fragment gets a fresh Bundle with folder set to WhatsClone, handed over through
        // m; PhotosVideosPagerAdapter builds the same fragments without this bundle.
        Bundle bundle = new Bundle();
        bundle.putString("folder", "WhatsClone");
        fragment.m(bundle);
        return fragment;
    }
}
