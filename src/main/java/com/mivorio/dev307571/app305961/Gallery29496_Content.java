/*
 * Fills GalleryContentActivity in with gallery 29496's pager adapter, wallpaper receiver, photo
 * arrays and asset folder. createAdapter runs once in onCreate, and getFragment later looks up
 * live pages through that adapter.
 */
package com.mivorio.dev307571.app305961;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * The photo screen of gallery 29496.
 */
public final class Gallery29496_Content extends GalleryContentActivity {
    private Gallery29496ContentPagerAdapter adapter;

    PagerAdapter createAdapter() {
        // Held in a field because getFragment needs it when the page changes and when captions are
        // toggled.
        adapter = new Gallery29496ContentPagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    Fragment getFragment(int position) {
        return adapter.getFragment(position);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery29496ContentWallpaperReceiver(this);
    }

    int getPhotoFilesId() {
        return R.array.Gallery29496_photo_files;
    }

    int getPhotoTitlesId() {
        return R.array.Gallery29496_photo_titles;
    }

    /**
     * updateShareIntent reads the caption at the pager's position, so this array must be as long
     * as the files array.
     */
    int getPhotoCaptionsId() {
        return R.array.Gallery29496_photo_captions;
    }

    String getAssetFolder() {
        return "Gallery29496/gallery_305961_307571_29496/";
    }
}
