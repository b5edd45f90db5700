/*
 * Pairs a bitmap with a rotation in degrees. It caches the bitmap's original size and the size of
 * its bounding box after rotation, and recomputes both whenever a non-null bitmap is set.
 */
package com.mivorio.dev307571.app305961;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap {
    Bitmap bitmap;
    int rotation;
    int originalWidth;
    int originalHeight;
    int rotatedWidth;
    int rotatedHeight;

    public RotatedBitmap(Bitmap bitmap, int rotation) {
        // Java's remainder keeps the sign, so 450 becomes 90 but -90 stays -90.
        this.rotation = rotation % 360;
        setBitmap(bitmap);
    }

    public final int getRotation() {
        return this.rotation % 360;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A null bitmap leaves the stored sizes as they were, which is zero on a new instance.
        if (this.bitmap != null) {
            this.originalWidth = bitmap.getWidth();
            this.originalHeight = bitmap.getHeight();
            computeRotatedBounds();
        }
    }

    final void computeRotatedBounds() {
        Matrix rotationMatrix = new Matrix();
        rotationMatrix.preTranslate(-this.originalWidth / 2, -this.originalHeight / 2);
        rotationMatrix.postRotate(this.rotation);
        rotationMatrix.postTranslate(this.originalWidth / 2, this.originalWidth / 2);
        RectF bounds = new RectF(0, 0, originalWidth, originalHeight);
        rotationMatrix.mapRect(bounds);
        // The rotated size comes from the mapped bounds; for example, 400x300 at 90 degrees gives
        // 300x400.
        rotatedWidth = (int)bounds.width();
        rotatedHeight = (int)bounds.height();
    }
}
