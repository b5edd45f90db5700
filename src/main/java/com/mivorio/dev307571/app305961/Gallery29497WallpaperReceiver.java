/*
 * Reacts to whatever broadcast it is registered for on behalf of a gallery screen, ignoring the
 * intent's contents; the screen's settingWallpaper flag decides whether anything happens.
 */
package com.mivorio.dev307571.app305961;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery29497WallpaperReceiver extends BroadcastReceiver {

	/** The gallery activity instance */
    final Gallery29497 gallery;

    /**
     * Constructor for the receiver
     * @param gallery The gallery activity instance
     */
    Gallery29497WallpaperReceiver(final Gallery29497 gallery) {
        super();
        this.gallery = gallery;
    }

    @Override
	public final void onReceive(final Context context, final Intent intent) {
		// Broadcasts arriving while the flag is false are dropped silently; otherwise the toast
		// shows before onWallpaperSet runs.
		if (gallery.settingWallpaper) {
			Toast.makeText (context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			gallery.onWallpaperSet();
		}
	}
	
}
