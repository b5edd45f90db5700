/*
 * Supplies gallery 29497's index adapter, item click listener, wallpaper receiver, photo file
 * array and asset folder to GalleryIndexActivity.
 */
package com.mivorio.dev307571.app305961;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The index screen of gallery 29497.
 */
public final class Gallery29497 extends GalleryIndexActivity {
    ListAdapter createAdapter() {
        return new Gallery29497IndexAdapter(this, this);
    }

    AdapterView.OnItemClickListener createClickListener() {
        return new Gallery29497ItemClickListener(this);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery29497WallpaperReceiver(this);
    }

    int getPhotoFilesId() {
        return R.array.Gallery29497_photo_files;
    }

    /**
     * Gallery29497_Content uses the same folder. The trailing slash lets a file name from the
     * array be appended directly.
     */
    String getAssetFolder() {
        return "Gallery29497/gallery_305961_307571_29497/";
    }
}
