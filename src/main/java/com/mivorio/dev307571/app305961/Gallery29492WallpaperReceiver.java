package com.mivorio.dev307571.app305961;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery29492WallpaperReceiver extends BroadcastReceiver {
    final Gallery29492 gallery;

    Gallery29492WallpaperReceiver(Gallery29492 gallery) {
        this.gallery = gallery;
    }

    /**
     * Acts only while a wallpaper change is pending. It shows a long toast and then
     * passes control back to the gallery.
     */
    public final void onReceive(Context ctx, Intent intent) {
        if (this.gallery.settingWallpaper) {
            Toast.makeText(ctx, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            this.gallery.onWallpaperSet();
        }
    }
}
