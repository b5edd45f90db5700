package com.mivorio.dev307571.app305961;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * The zoomable photo on a pager page.
 */
public final class PhotoPagerImageView extends ImageViewTouch {
    public PhotoPagerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows a new photo fitted into the view, with zoom and gestures starting again.
     */
    public final void setImageBitmapReset(Bitmap bitmap) {
        scaleFactor = 1f;
        userScaled = false;
        doubleTapDirection = 1;
        applyBitmap(bitmap, 0, true);
    }
}
