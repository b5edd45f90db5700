/*
 * Pages through the gallery's photos as PhotoViewerFragment instances, one for each entry in the
 * photo file array, with titles and captions taken from parallel string arrays. The pager
 * framework calls getItem to build a fragment and instantiateItem to attach it. instantiateItem
 * also stores a weak reference for each position, so getCachedFragment can reach the live fragment
 * without keeping it alive. destroyItem clears that reference but leaves the map key in place.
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

public final class Gallery29497ContentPagerAdapter extends FragmentStatePagerAdapter {
    final Gallery29497_Content gallery;

    /**
     * Maps a position to a weak fragment reference. An entry is replaced on each instantiation and
     * cleared, not removed, on destruction, so a key can map to an empty reference.
     */
    private Map<Integer, WeakReference<PhotoViewerFragment>> fragmentRefs = new HashMap<Integer, WeakReference<PhotoViewerFragment>>();

    public Gallery29497ContentPagerAdapter(Gallery29497_Content gallery, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.gallery = gallery;
    }

    /**
     * Returns null if the position was never instantiated, was destroyed, or its fragment has been
     * garbage-collected.
     */
    public final Fragment getCachedFragment(int position) {
        Fragment fragment = null;
        WeakReference<PhotoViewerFragment> reference = fragmentRefs.get(position);
        if (reference != null)
            fragment = reference.get();
        return fragment;
    }

    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        WeakReference<PhotoViewerFragment> fragmentRef = fragmentRefs.get(position);
        if (fragmentRef != null) {
            fragmentRef.clear();
        }
    }

    /**
     * The page count is the length of the photo file array, read from resources on every call.
     */
    public final int getCount() {
        return gallery.getResources().getStringArray(R.array.Gallery29497_photo_files).length;
    }

    public final Fragment getItem(int position) {
        PhotoViewerFragment result = null;
        Resources res = gallery.getResources();
        if (res != null) {
            String[] imageFiles = res.getStringArray(R.array.Gallery29497_photo_files);
            String[] imageTitles = res.getStringArray(R.array.Gallery29497_photo_titles);
            String[] imageDescs = res.getStringArray(R.array.Gallery29497_photo_captions);
            // The title and caption arrays are indexed by the same position, so each must be at
            // least as long as the file array. A null resources object yields a null fragment.
            if (imageFiles != null && imageTitles != null && imageDescs != null) {
                // For example, a file entry a.jpg gives the asset path
                // Gallery29497/gallery_305961_307571_29497/a.jpg. The overlay and viewer options
                // are read when the fragment is created.
                String assetName = "Gallery29497/gallery_305961_307571_29497/" + imageFiles[position];
                result = PhotoViewerFragment.newInstance(assetName, imageTitles[position], imageDescs[position], gallery.overlayVisible, gallery.viewerOption);
            }
        }
        return result;
    }

    public final Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        if (fragment != null) {
            PhotoViewerFragment viewerFragment = (PhotoViewerFragment) fragment;
            // Any older reference for this position is cleared before the new one is stored.
            WeakReference<PhotoViewerFragment> fragmentRef = fragmentRefs.get(position);
            if (fragmentRef != null) {
                fragmentRef.clear();
            }
            fragmentRefs.put(position, new WeakReference<PhotoViewerFragment>(viewerFragment));
        }
        return fragment;
    }
}
