/*
 * Decodes an image stream into a Bitmap, downsampled by a power of two so that no side exceeds
 * 1024 pixels or the stored texture limits. It reads the stream twice: a bounds-only pass, then a
 * full decode.
 */
package com.mivorio.dev307571.app305961;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageDecoder {
    /**
     * Zero means no limit is known, and calculateInSampleSize then uses 1024 for that side.
     */
    static int maxTextureWidth = 0;
    static int maxTextureHeight = 0;

    private static int calculateInSampleSize(BitmapFactory.Options options, int maxImageWidth, int maxImageHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        int maxWidth = maxTextureWidth > 0 ? maxTextureWidth : 1024;
        int maxHeight = maxTextureHeight > 0 ? maxTextureHeight : 1024;

        maxImageWidth = Math.min(maxImageWidth, maxWidth);
        maxImageHeight = Math.min(maxImageHeight, maxHeight);

        // The sample size doubles until both reduced sides fit. For example, 3000x2000 against a
        // 1024 limit goes 1, 2, 4 and decodes at 750x500.
        while ((height / inSampleSize) > maxImageHeight || (width / inSampleSize) > maxImageWidth) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(InputStream is) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 1024, 1024);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        // The bounds pass has consumed the stream, so it must rewind to its start. If reset fails,
        // the failure is only logged and decoding continues from the current position.
        try {
            is.reset();
        } catch (IOException e) {
            Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
        }


        return BitmapFactory.decodeStream(is, null, options);
    }
}
