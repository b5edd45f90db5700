/*
 * Gives GalleryContentActivity gallery 29497's pager adapter, wallpaper receiver, photo arrays and
 * asset folder. onCreate calls createAdapter once, and getFragment then answers from that
 * adapter's weak page references.
 */
package com.mivorio.dev307571.app305961;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * The photo screen of gallery 29497.
 */
public final class Gallery29497_Content extends GalleryContentActivity {
    private Gallery29497ContentPagerAdapter adapter;

    PagerAdapter createAdapter() {
        // Kept so that getFragment reaches the same adapter the pager uses.
        adapter = new Gallery29497ContentPagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    Fragment getFragment(int position) {
        // Returns null for a page that is not live, and the callers check for that.
        return adapter.getCachedFragment(position);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery29497ContentWallpaperReceiver(this);
    }

    int getPhotoFilesId() {
        return R.array.Gallery29497_photo_files;
    }

    int getPhotoTitlesId() {
        return R.array.Gallery29497_photo_titles;
    }

    int getPhotoCaptionsId() {
        return R.array.Gallery29497_photo_captions;
    }

    /**
     * Must equal the prefix the pager adapter puts on page paths, since onPageReady compares full
     * paths.
     */
    String getAssetFolder() {
        return "Gallery29497/gallery_305961_307571_29497/";
    }
}
