/*
 * Supplies gallery 29494's pager adapter, wallpaper receiver, photo arrays and asset folder to
 * GalleryContentActivity. The adapter made once by createAdapter in onCreate is the one
 * getFragment asks for live pages.
 */
package com.mivorio.dev307571.app305961;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * The photo screen of gallery 29494.
 */
public final class Gallery29494_Content extends GalleryContentActivity {
    private Gallery29494ContentPagerAdapter adapter;

    PagerAdapter createAdapter() {
        // Kept so getFragment can reach the adapter after onCreate, on page changes and caption
        // toggles.
        adapter = new Gallery29494ContentPagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    Fragment getFragment(int position) {
        return adapter.getFragment(position);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery29494ContentWallpaperReceiver(this);
    }

    int getPhotoFilesId() {
        return R.array.Gallery29494_photo_files;
    }

    int getPhotoTitlesId() {
        return R.array.Gallery29494_photo_titles;
    }

    int getPhotoCaptionsId() {
        return R.array.Gallery29494_photo_captions;
    }

    /**
     * onPageReady and setWallpaper put this in front of a file name, so it ends in a slash.
     */
    String getAssetFolder() {
        return "Gallery29494/gallery_305961_307571_29494/";
    }
}
