/*
 * Caches a dashboard row's title, subtitle and thumbnail views in the row's tag.
 */
package com.mivorio.dev307571.app305961;

import android.widget.ImageView;
import android.widget.TextView;

final class RowHolder {
    TextView title;
    TextView subtitle;
    ImageView thumbnail;
    int position = 0;

    RowHolder() {
        this.title = null;
        this.subtitle = null;
        this.thumbnail = null;
    }
}
