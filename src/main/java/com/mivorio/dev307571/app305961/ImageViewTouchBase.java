package com.mivorio.dev307571.app305961;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that fits its bitmap, turned by its rotation, into the view, and on top of that
 * fit keeps the user's zoom and pan.
 */
public class ImageViewTouchBase extends ImageView {
    static final float MAX_ZOOM = 3f;
    final Handler animationHandler = new Handler();
    /** Fits the rotated bitmap into the view, centred. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan, applied after the fit. */
    private final Matrix userMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private RotatedBitmap rotatedBitmap = new RotatedBitmap(null, 0);
    /** A bitmap that came while the view had no size, applied at the next layout. */
    private BitmapStateApplier pendingBitmap;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows the bitmap fitted into the view. With reset the user's zoom and pan start again.
     * Before the view has a size, the call waits for the next layout.
     */
    void applyBitmap(Bitmap bitmap, int rotation, boolean reset) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            pendingBitmap = new BitmapStateApplier(this, new RotatedBitmap(bitmap, rotation), reset);
            return;
        }
        pendingBitmap = null;
        rotatedBitmap = new RotatedBitmap(bitmap, rotation);
        setImageBitmap(bitmap);
        computeBaseMatrix();
        if (reset) {
            userMatrix.reset();
        }
        updateMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pendingBitmap != null) {
            BitmapStateApplier applier = pendingBitmap;
            pendingBitmap = null;
            applier.run();
        } else if (changed && rotatedBitmap.bitmap != null) {
            computeBaseMatrix();
            updateMatrix();
        }
    }

    private void computeBaseMatrix() {
        baseMatrix.reset();
        if (rotatedBitmap.bitmap == null) {
            return;
        }
        float fit = Math.min(getWidth() / (float) rotatedBitmap.rotatedWidth, getHeight() / (float) rotatedBitmap.rotatedHeight);
        baseMatrix.postTranslate(-rotatedBitmap.originalWidth / 2f, -rotatedBitmap.originalHeight / 2f);
        baseMatrix.postRotate(rotatedBitmap.getRotation());
        baseMatrix.postScale(fit, fit);
        baseMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
    }

    private void updateMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(userMatrix);
        setImageMatrix(displayMatrix);
    }

    /**
     * The user's zoom: 1 is the fitted size.
     */
    float getScale() {
        userMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    float getMaxZoom() {
        return MAX_ZOOM;
    }

    /**
     * Where the bitmap stands in the view, or null with no bitmap.
     */
    RectF getBitmapRect() {
        if (rotatedBitmap.bitmap == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, rotatedBitmap.originalWidth, rotatedBitmap.originalHeight);
        displayMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Zooms to the scale about the point, then keeps the image over the view.
     */
    void zoomTo(float scale, float centerX, float centerY) {
        float delta = scale / getScale();
        userMatrix.postScale(delta, delta, centerX, centerY);
        updateMatrix();
        RectF offset = getCenterOffset();
        translateBy(offset.left, offset.top);
    }

    /**
     * Moves the image by the distance as far as it stays over the view: a side no larger than the
     * view stays centred, a larger one keeps the view covered.
     */
    void panBy(float dx, float dy) {
        RectF rect = getBitmapRect();
        if (rect != null) {
            translateBy(shiftInside(dx, rect.left, rect.right, getWidth()), shiftInside(dy, rect.top, rect.bottom, getHeight()));
        }
    }

    /**
     * Moves the image by the distance with no bounds.
     */
    void translateBy(float dx, float dy) {
        userMatrix.postTranslate(dx, dy);
        updateMatrix();
    }

    /**
     * The shift, in left and top, that would centre a side no larger than the view and bring a
     * larger side back to the view's edges.
     */
    RectF getCenterOffset() {
        RectF rect = getBitmapRect();
        if (rect == null) {
            return new RectF();
        }
        return new RectF(shiftInside(0, rect.left, rect.right, getWidth()), shiftInside(0, rect.top, rect.bottom, getHeight()), 0, 0);
    }

    private static float shiftInside(float shift, float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        return Math.max(size - end, Math.min(-start, shift));
    }

    /**
     * True when the image shows its edge on that side, so it cannot pan further that way; LEFT
     * is reached by panning right, RIGHT by panning left.
     */
    boolean isAtEdge(EdgeSide side) {
        RectF rect = getBitmapRect();
        if (rect == null) {
            return true;
        }
        switch (side) {
            case LEFT:
                return rect.left >= -0.5f;
            case RIGHT:
                return rect.right <= getWidth() + 0.5f;
            default:
                return false;
        }
    }
}
