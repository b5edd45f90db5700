/*
 * Holds a weak reference to one ImageView and asks the PhotoViewPager to mark that view active or
 * inactive. showImage and hideImage do nothing if the view has been collected or the pager is
 * null.
 */
package com.mivorio.dev307571.app305961;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class PagerImageHolder {
    PhotoViewPager pager = null;
    private WeakReference<ImageView> imageRef = null;

    public PagerImageHolder(PhotoViewPager photoViewPager) {
        this.pager = photoViewPager;
        // Starts with a reference to null, so imageRef is never null after construction.
        setImageView(null);
    }

    private ImageView getImageView() {
        ImageView view = null;
        if (imageRef != null) {
            view = imageRef.get();
        }
        return view;
    }

    public final void showImage() {
        ImageView imageView = getImageView();
        if (imageView != null && pager != null) {
            pager.setImageActive(imageView, true);
        }
    }

    public final void setImageView(ImageView imageView) {
        imageRef = new WeakReference<ImageView>(imageView);
    }

    public final void hideImage() {
        ImageView imageView = getImageView();
        if (imageView != null && pager != null) {
            pager.setImageActive(imageView, false);
        }
    }
}
