package com.mivorio.dev307571.app305961;

import android.widget.ImageView;

/**
 * This class is used to hold references to each thumbnail's
 * View in the ViewHolder pattern.
 */
final class Gallery29493ThumbnailHolder  {
    /**
     * Found once at inflation, then reused whenever the entry view is recycled.
     */
    ImageView thumbnail;

    Gallery29493ThumbnailHolder() {
        thumbnail = null;
    }
}
