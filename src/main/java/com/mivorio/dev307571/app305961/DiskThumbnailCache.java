package com.mivorio.dev307571.app305961;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps each dashboard thumbnail as a PNG file in the app's cache folder, named by row position,
 * so it outlives the screen and the process.
 */
public final class DiskThumbnailCache implements ThumbnailCache {
    private final Context context;
    private final File folder;

    public DiskThumbnailCache(Context context) {
        this.context = context;
        this.folder = new File(context.getCacheDir(), "dashboard_thumbnails");
    }

    private File fileFor(int position) {
        return new File(folder, position + ".png");
    }

    public final boolean contains(int position) {
        return fileFor(position).isFile();
    }

    /**
     * Null when the file is missing or cannot be decoded.
     */
    public final Drawable get(int position) {
        Bitmap bitmap = BitmapFactory.decodeFile(fileFor(position).getPath());
        return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
    }

    /**
     * Writes to a temporary file first and renames it, so a reader never sees a half-written
     * thumbnail. A failed write is only logged.
     */
    public final void put(int position, Bitmap bitmap) {
        File part = new File(folder, position + ".part");
        try {
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            FileOutputStream out = new FileOutputStream(part);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            if (!part.renameTo(fileFor(position))) {
                throw new IOException("cannot rename " + part);
            }
        } catch (IOException e) {
            part.delete();
            Log.w("DiskThumbnailCache", "Thumbnail " + position + " not cached: " + e);
        }
    }
}
