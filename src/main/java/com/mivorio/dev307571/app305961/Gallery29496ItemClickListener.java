package com.mivorio.dev307571.app305961;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * The click listener for the gallery grid, opening the content activity
 * at the chosen position.
 *
 */
final class Gallery29496ItemClickListener implements
        AdapterView.OnItemClickListener {
    /** An instance of the outer class' data for the listener. */
    final Gallery29496 gallery;

    /**
     * Constructor for the class.
     *
     * @param gallery
     *            The instance of the outer activity.
     */
    Gallery29496ItemClickListener(final Gallery29496 gallery) {
        super();
        this.gallery = gallery;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget
     * .AdapterView, android.view.View, int, long)
     */
    @Override
    @SuppressWarnings("rawtypes")
    public final void onItemClick(final AdapterView parent, final View v, final int position, final long id) {
        try {
            // If the content class cannot be found, the click is ignored and nothing starts.
            final Class c = Class.forName("com.mivorio.dev307571.app305961.Gallery29496_Content");
            final Intent contentIntent = new Intent(gallery, c);
            contentIntent
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The position is zero-based, as AdapterView reports it.
            contentIntent.putExtra("index_position", position);
            gallery.startActivity(contentIntent);
        } catch (ClassNotFoundException e) {
        }
    }
}
