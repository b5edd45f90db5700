/*
 * Pages through one gallery's photos, with one PhotoViewerFragment per position, built from three
 * parallel string arrays of file names, titles and captions. The fragment manager calls getItem
 * only when it holds no fragment for a position. instantiateItem records a weak reference to
 * whatever fragment it gets, and destroyItem clears that reference, so getFragment gives the live
 * page or null. Viewer settings are read from the owning content activity when each page is built.
 */
package com.mivorio.dev307571.app305961;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery29492ContentPagerAdapter extends FragmentStatePagerAdapter {
    final Gallery29492_Content content;
    /**
     * Maps a position to a weak fragment reference. Entries are cleared but never removed, so a
     * key can map to an emptied reference.
     */
    private Map<Integer, WeakReference<PhotoViewerFragment>> fragmentRefs;

    public Gallery29492ContentPagerAdapter(Gallery29492_Content c, FragmentManager fm) {
        super(fm);
        this.fragmentRefs = new HashMap<Integer, WeakReference<PhotoViewerFragment>>();
        this.content = c;
    }

    /**
     * Returns null for a position that was never instantiated, was destroyed, or whose fragment
     * was collected.
     */
    public final Fragment getFragment(int position) {
        WeakReference<PhotoViewerFragment> ref = this.fragmentRefs.get(position);
        return ref != null ? ref.get() : null;
    }

    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // The map entry stays and only its reference is cleared, so getFragment returns null until
        // the position is instantiated again.
        WeakReference<PhotoViewerFragment> ref = this.fragmentRefs.get(position);
        if (ref != null) {
            ref.clear();
        }
    }

    public final int getCount() {
        // Reads the file array on every call. Titles and captions must be at least this long,
        // because getItem indexes them by the same position.
        return this.content.getResources().getStringArray(R.array.Gallery29492_photo_files).length;
    }

    /**
     * Builds a page from the gallery folder plus the file name, the title and the caption at this
     * position. Content's overlayVisible and viewerOption values are taken at creation time.
     */
    public final Fragment getItem(int position) {
        PhotoViewerFragment fragment = null;
        Resources resources = this.content.getResources();
        if (resources != null) {
            String[] photoFiles = resources.getStringArray(R.array.Gallery29492_photo_files);
            String[] photoTitles = resources.getStringArray(R.array.Gallery29492_photo_titles);
            String[] photoCaptions = resources.getStringArray(R.array.Gallery29492_photo_captions);
            // If any array is null, the page is null.
            if (!(photoFiles == null || photoTitles == null || photoCaptions == null)) {
                // Example: a file entry cat.jpg becomes the asset path
                // Gallery29492/gallery_305961_307571_29492/cat.jpg.
                fragment = PhotoViewerFragment.newInstance("Gallery29492/gallery_305961_307571_29492/" + photoFiles[position], photoTitles[position], photoCaptions[position], this.content.overlayVisible, this.content.viewerOption);
            }
        }
        return fragment;
    }

    public final Object instantiateItem(ViewGroup container, int position) {
        // super returns the fragment the manager already holds for this position, or one made by
        // getItem.
        Object obj = super.instantiateItem(container, position);
        if (obj != null) {
            PhotoViewerFragment viewerFragment = (PhotoViewerFragment) obj;
            WeakReference<PhotoViewerFragment> ref = this.fragmentRefs.get(position);
            // The old reference is cleared before it is replaced, so it no longer resolves to the
            // earlier fragment.
            if (ref != null) {
                ref.clear();
            }
            this.fragmentRefs.put(position, new WeakReference<PhotoViewerFragment>(viewerFragment));
        }
        return obj;
    }
}
