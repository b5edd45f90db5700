/*
 * Hands GalleryIndexActivity gallery 29494's index adapter, item click listener, wallpaper
 * receiver, photo file array and asset folder.
 */
package com.mivorio.dev307571.app305961;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The index screen of gallery 29494.
 */
public final class Gallery29494 extends GalleryIndexActivity {
    ListAdapter createAdapter() {
        return new Gallery29494IndexAdapter(this, this);
    }

    AdapterView.OnItemClickListener createClickListener() {
        return new Gallery29494ItemClickListener(this);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery29494WallpaperReceiver(this);
    }

    int getPhotoFilesId() {
        return R.array.Gallery29494_photo_files;
    }

    /**
     * Matches the folder of Gallery29494_Content. The trailing slash lets a file name be appended
     * to it directly.
     */
    String getAssetFolder() {
        return "Gallery29494/gallery_305961_307571_29494/";
    }
}
