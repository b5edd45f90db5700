/*
 * Gives GalleryIndexActivity gallery 29496's index adapter, item click listener, wallpaper
 * receiver, photo file array and asset folder.
 */
package com.mivorio.dev307571.app305961;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The index screen of gallery 29496.
 */
public final class Gallery29496 extends GalleryIndexActivity {
    ListAdapter createAdapter() {
        return new Gallery29496IndexAdapter(this, this);
    }

    AdapterView.OnItemClickListener createClickListener() {
        return new Gallery29496ItemClickListener(this);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery29496WallpaperReceiver(this);
    }

    int getPhotoFilesId() {
        return R.array.Gallery29496_photo_files;
    }

    /**
     * The same folder as Gallery29496_Content. The trailing slash lets a file name from the array
     * follow it directly.
     */
    String getAssetFolder() {
        return "Gallery29496/gallery_305961_307571_29496/";
    }
}
