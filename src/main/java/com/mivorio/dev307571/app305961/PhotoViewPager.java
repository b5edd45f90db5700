package com.mivorio.dev307571.app305961;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * A pager of photos that leaves a horizontal drag to the page's zoomed photo while it can still
 * pan that way; at the fitted size, or at its edge, the drag turns the page.
 */
public final class PhotoViewPager extends ViewPager {
    private ImageViewTouchBase activeImage;

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the image the one that drags may pan, or lets it go when it was.
     */
    final void setImageActive(ImageView image, boolean active) {
        if (active) {
            activeImage = image instanceof ImageViewTouchBase ? (ImageViewTouchBase) image : null;
        } else if (activeImage == image) {
            activeImage = null;
        }
    }

    /**
     * A finger moving left (dx below 0) asks for the next page, which pans the image until its
     * right edge shows; a finger moving right, the previous page and the left edge.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        PageDirection direction = dx < 0 ? PageDirection.TO_NEXT : PageDirection.TO_PREVIOUS;
        EdgeSide edge = direction == PageDirection.TO_NEXT ? EdgeSide.RIGHT : EdgeSide.LEFT;
        if (activeImage != null && activeImage.getScale() > 1f && !activeImage.isAtEdge(edge)) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
