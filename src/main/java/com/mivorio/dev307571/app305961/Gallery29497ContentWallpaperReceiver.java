/*
 * Broadcast receiver tied to a gallery screen. For any broadcast it receives, it acts only while
 * the screen's settingWallpaper flag is true: it shows a long success toast, then calls
 * onWallpaperSet.
 */
package com.mivorio.dev307571.app305961;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery29497ContentWallpaperReceiver extends BroadcastReceiver {
    final Gallery29497_Content content;

    Gallery29497ContentWallpaperReceiver(Gallery29497_Content content) {
        this.content = content;
    }

    public final void onReceive(Context context, Intent intent) {
        if (content.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            content.onWallpaperSet();
        }
    }
}
