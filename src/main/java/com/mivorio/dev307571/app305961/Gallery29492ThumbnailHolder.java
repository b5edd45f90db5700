/*
 * Holds a grid cell's thumbnail view and is stored as the cell's tag so it can be reused.
 */
package com.mivorio.dev307571.app305961;

import android.widget.ImageView;

final class Gallery29492ThumbnailHolder {
    ImageView thumbnail = null;

    Gallery29492ThumbnailHolder() {
    }
}
