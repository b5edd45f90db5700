/*
 * Deferred task that passes a RotatedBitmap's bitmap and its rotation to the view's applyBitmap
 * with the stored animate flag. The state is read when run executes, not when the task is built.
 */
package com.mivorio.dev307571.app305961;

final class BitmapStateApplier implements Runnable {
    final ImageViewTouchBase view;
    final RotatedBitmap state;
    final boolean animate;

    BitmapStateApplier(ImageViewTouchBase view, RotatedBitmap rotatedBitmap, boolean animate) {
        this.view = view;
        this.state = rotatedBitmap;
        this.animate = animate;
    }

    public final void run() {
        view.applyBitmap(state.bitmap, state.getRotation(), animate);
    }
}
