package com.mivorio.dev307571.app305961;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery29492ContentWallpaperReceiver extends BroadcastReceiver {
    final Gallery29492_Content content;

    Gallery29492ContentWallpaperReceiver(Gallery29492_Content content) {
        this.content = content;
    }

    /**
     * Acts only while a wallpaper change is pending. It shows a long toast and then
     * passes control back to the content screen.
     */
    public final void onReceive(Context ctx, Intent intent) {
        if (this.content.settingWallpaper) {
            Toast.makeText(ctx, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            this.content.onWallpaperSet();
        }
    }
}
