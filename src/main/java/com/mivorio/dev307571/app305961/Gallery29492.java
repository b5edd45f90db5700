/*
 * Supplies gallery 29492's own parts to GalleryIndexActivity: its adapter, click listener,
 * wallpaper receiver, photo file array and asset folder.
 */
package com.mivorio.dev307571.app305961;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The index screen of gallery 29492.
 */
public final class Gallery29492 extends GalleryIndexActivity {
    ListAdapter createAdapter() {
        return new Gallery29492ThumbnailAdapter(this, this);
    }

    AdapterView.OnItemClickListener createClickListener() {
        return new Gallery29492ClickListener(this);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery29492WallpaperReceiver(this);
    }

    int getPhotoFilesId() {
        return R.array.Gallery29492_photo_files;
    }

    /**
     * This is the same folder string that Gallery29492_Content uses. The trailing slash lets a
     * file name from the array be appended directly.
     */
    String getAssetFolder() {
        return "Gallery29492/gallery_305961_307571_29492/";
    }
}
