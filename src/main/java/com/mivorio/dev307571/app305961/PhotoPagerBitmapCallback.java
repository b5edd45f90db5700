/*
 * Load callback for a PhotoPagerImageView. If the view can still be reached and its String tag
 * matches the expected tag, ignoring case, the loaded bitmap is set through setImageBitmapReset.
 * Otherwise the result is discarded.
 */
package com.mivorio.dev307571.app305961;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;

public final class PhotoPagerBitmapCallback implements LoadCallback {
    private final SoftReference<PhotoPagerImageView> viewRef;
    private final String expectedTag;

    public PhotoPagerBitmapCallback(PhotoPagerImageView imageView, String expectedTag) {
        viewRef = new SoftReference<PhotoPagerImageView>(imageView);
        this.expectedTag = expectedTag;
    }

    public final void onLoaded(BitmapDrawable image) {
        PhotoPagerImageView imageView = viewRef.get();
        if (imageView != null) {
            Object tag = imageView.getTag();
            if (tag instanceof String) {
                String tagString = (String) tag;
                if (tagString.equalsIgnoreCase(expectedTag)) {
                    // Clearing the tag afterwards stops a later callback with the same tag from
                    // applying again.
                    imageView.setImageBitmapReset(image.getBitmap());
                    imageView.setTag(null);
                }
            }
        }

    }
}
