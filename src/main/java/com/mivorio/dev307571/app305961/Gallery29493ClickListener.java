package com.mivorio.dev307571.app305961;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery29493ClickListener implements AdapterView.OnItemClickListener {
    final Gallery29493 gallery;

    Gallery29493ClickListener(Gallery29493 gallery) {
        this.gallery = gallery;
    }

    /**
     * Opens the content screen at the tapped position, passed as extra "index_position".
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance instead of stacking another. If the
     * class is missing, the tap does nothing.
     */
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            Class<?> intentGotoClass = Class.forName("com.mivorio.dev307571.app305961.Gallery29493_Content");
            Intent it = new Intent(this.gallery, intentGotoClass);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            it.putExtra("index_position", position);
            this.gallery.startActivity(it);
        } catch (ClassNotFoundException e) {
        }
    }
}
