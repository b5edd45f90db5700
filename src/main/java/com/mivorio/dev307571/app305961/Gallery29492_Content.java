/*
 * Gives GalleryContentActivity gallery 29492's pager adapter, wallpaper receiver, photo arrays and
 * asset folder. The base class calls createAdapter once in onCreate, and getFragment then finds
 * live pages through that same adapter.
 */
package com.mivorio.dev307571.app305961;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * The photo screen of gallery 29492.
 */
public final class Gallery29492_Content extends GalleryContentActivity {
    private Gallery29492ContentPagerAdapter adapter;

    PagerAdapter createAdapter() {
        // Kept in a field because getFragment reads it when the page changes and when the captions
        // are toggled.
        adapter = new Gallery29492ContentPagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    Fragment getFragment(int position) {
        return adapter.getFragment(position);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery29492ContentWallpaperReceiver(this);
    }

    int getPhotoFilesId() {
        return R.array.Gallery29492_photo_files;
    }

    int getPhotoTitlesId() {
        return R.array.Gallery29492_photo_titles;
    }

    int getPhotoCaptionsId() {
        return R.array.Gallery29492_photo_captions;
    }

    String getAssetFolder() {
        // Must match the prefix the pager adapter puts on page paths, or onPageReady never matches
        // the page on show.
        return "Gallery29492/gallery_305961_307571_29492/";
    }
}
