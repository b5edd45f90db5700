/*
 * Load callback that puts a loaded drawable on an ImageView only if the view's String tag still
 * matches the expected tag, ignoring case, and then clears the tag. If the view was collected, or
 * its tag is not a String or names another image, the result is dropped. This discards loads for
 * views reused for another image.
 */
package com.mivorio.dev307571.app305961;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewBitmapCallback implements LoadCallback {
    private final SoftReference<ImageView> viewRef;
    private final String expectedTag;

    public ImageViewBitmapCallback(ImageView imageView, String expectedTag) {
        viewRef = new SoftReference<ImageView>(imageView);
        this.expectedTag = expectedTag;
    }

    public final void onLoaded(BitmapDrawable image) {
        ImageView imageView = viewRef.get();
        if (imageView != null) {
            Object tag = imageView.getTag();
            if (tag instanceof String) {
                String tagString = (String) tag;
                if (tagString.equalsIgnoreCase(expectedTag)) {
                    imageView.setImageDrawable(image);
                    imageView.setTag(null);
                }
            }
        }

    }
}
