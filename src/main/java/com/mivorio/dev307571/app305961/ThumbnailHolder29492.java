package com.mivorio.dev307571.app305961;

import android.widget.ImageView;

/**
 * Thumbnail view kept in each grid cell's tag.
 */
final class ThumbnailHolder29492 {
    ImageView thumbnail = null;

    ThumbnailHolder29492() {
    }
}
