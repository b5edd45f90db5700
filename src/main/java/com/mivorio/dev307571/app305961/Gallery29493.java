/*
 * Supplies gallery 29493's adapter, click listener, wallpaper receiver, photo file array and asset
 * folder to GalleryIndexActivity.
 */
package com.mivorio.dev307571.app305961;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The index screen of gallery 29493.
 */
public final class Gallery29493 extends GalleryIndexActivity {
    ListAdapter createAdapter() {
        return new Gallery29493ThumbnailAdapter(this, this);
    }

    AdapterView.OnItemClickListener createClickListener() {
        return new Gallery29493ClickListener(this);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery29493WallpaperReceiver(this);
    }

    int getPhotoFilesId() {
        return R.array.Gallery29493_photo_files;
    }

    /**
     * Gallery29493_Content returns the same folder. The trailing slash lets a file name from the
     * photo files array be appended as is.
     */
    String getAssetFolder() {
        return "Gallery29493/gallery_305961_307571_29493/";
    }
}
