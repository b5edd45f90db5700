/*
 * Reacts to whatever broadcast it is registered for on behalf of a content screen, ignoring the
 * intent's contents; the screen's settingWallpaper flag decides whether anything happens.
 */
package com.mivorio.dev307571.app305961;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery29496ContentWallpaperReceiver extends BroadcastReceiver {

	/** The content activity instance */
    final Gallery29496_Content content;

    /**
     * Constructor for the receiver
     * @param content The content activity instance
     */
    Gallery29496ContentWallpaperReceiver(final Gallery29496_Content content) {
        super();
        this.content = content;
    }

    @Override
	public final void onReceive(final Context context, final Intent intent) {
		// Broadcasts arriving while the flag is false are dropped silently; otherwise the toast
		// shows before onWallpaperSet runs.
		if (content.settingWallpaper) {
			Toast.makeText (context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			content.onWallpaperSet();
		}
	}
	
}
