/*
 * Drives the photo screen's zoom and pan behaviour with synthetic MotionEvents, mostly sent to the
 * pager, so they take the same interception path a finger would. The helpers build two-pointer
 * pinches and double taps with explicit timestamps, and fractionAt turns a view x into a position
 * within the displayed bitmap so that the zoom focus can be checked. The tests cover the scale
 * limits and the snap back after zooming out too far, double-tap stepping, panning up to the
 * photo's edge before the pager turns the page, fling easing, and fitting a bitmap that was set
 * before the view had a size.
 */
package com.mivorio.dev307571.app305961;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Zooming and panning a photo with real touch events sent through the photo screen's pager.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoomTest {
    /**
     * The tolerance for comparing scales and edges, which come out of float matrix arithmetic and
     * easing.
     */
    private static final float DELTA = 0.01f;

    /** A two-finger event: both pointers at their x, on one line. */
    private static MotionEvent twoFingers(long down, long time, int action, float x0, float x1, float y) {
        // A multi-pointer obtain needs an id and coordinates for each pointer; ids 0 and 1 keep
        // each finger identifiable across the events of one gesture.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[] xs = {x0, x1};
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The arguments after the arrays are meta state, button state, x and y precision of 1,
        // device id, edge flags, source and flags, all set to 0 apart from the precisions.
        return MotionEvent.obtain(down, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Two fingers go down at the first span and spread to each span in turn, then lift. */
    private static void pinch(View view, float y, float[][] spans) {
        long down = SystemClock.uptimeMillis();
        // The first finger goes down alone at the first span's left x, as a real pinch starts with
        // one pointer.
        view.dispatchTouchEvent(GalleryTestSupport.event(down, down, MotionEvent.ACTION_DOWN, spans[0][0], y));
        // ACTION_POINTER_DOWN with pointer index 1 shifted into the action adds the second finger
        // at the first span's right x.
        view.dispatchTouchEvent(twoFingers(down, down + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), spans[0][0], spans[0][1], y));
        // Each later span is one move 20 ms after the last; spans {80, 180} then {30, 230} grow
        // the distance from 100 to 200, which doubles the scale.
        for (int i = 1; i < spans.length; i++) {
            view.dispatchTouchEvent(twoFingers(down, down + 10 + 20 * i, MotionEvent.ACTION_MOVE, spans[i][0], spans[i][1], y));
        }
        float[] last = spans[spans.length - 1];
        // The second finger lifts first, and the first finger then ends the gesture with
        // ACTION_UP.
        view.dispatchTouchEvent(twoFingers(down, down + 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), last[0], last[1], y));
        view.dispatchTouchEvent(GalleryTestSupport.event(down, down + 210, MotionEvent.ACTION_UP, last[0], y));
    }

    /**
     * Two down-and-up pairs 150 ms apart at one point, followed by a looper advance so that any
     * pending single tap or animation settles.
     */
    private static void doubleTap(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(GalleryTestSupport.event(down, down, MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(GalleryTestSupport.event(down, down + 50, MotionEvent.ACTION_UP, x, y));
        view.dispatchTouchEvent(GalleryTestSupport.event(down + 150, down + 150, MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(GalleryTestSupport.event(down + 150, down + 200, MotionEvent.ACTION_UP, x, y));
        GalleryTestSupport.advance(1000);
    }

    /** Where in the bitmap, as a fraction of its width, the view's x falls. */
    private static float fractionAt(PhotoPagerImageView image, float x) {
        // getBitmapRect gives the bitmap's on-screen bounds, so x at rect.left gives 0 and x at
        // rect.right gives 1.
        RectF rect = image.getBitmapRect();
        return (x - rect.left) / rect.width();
    }

    @Test
    public void aPinchZoomsAboutItsFocusBetweenTheBoundsAndLeavesThePageAlone() throws Exception {
        GalleryContentActivity content = GalleryTestSupport.openContent(Gallery29492_Content.class, 1);
        PhotoPagerImageView image = GalleryTestSupport.currentImage(content);
        // The fraction of the bitmap under x 130 before the pinch; if it is unchanged afterwards,
        // the pinch kept that point fixed.
        float before = fractionAt(image, 130);
        // Spans 100, 200, 300, 320 about x 130: 2, then 3, then held at the maximum.
        pinch(content.pager, 200, new float[][] {{80, 180}, {30, 230}, {-20, 280}, {-30, 290}});
        // Although the pinch went to the pager, the pager stayed on page 1.
        assertEquals(1, content.pager.getCurrentItem());
        assertEquals(3f, image.getScale(), DELTA);
        assertEquals(before, fractionAt(image, 130), DELTA);
        assertTrue(image.userScaled);

        // Far below the fitted size: held at 0.9 while pinching, back to 1 once released.
        pinch(content.pager, 200, new float[][] {{60, 260}, {150, 170}});
        // The advance lets the animation back to the fitted scale finish.
        GalleryTestSupport.advance(1000);
        assertEquals(1f, image.getScale(), DELTA);
        // Both the drawn scale and scaleFactor return to 1.
        assertEquals(1f, image.scaleFactor, DELTA);

        // Once pinched, a long press offers no menu.
        long down = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(GalleryTestSupport.event(down, down, MotionEvent.ACTION_DOWN, 160, 200));
        GalleryTestSupport.advance(1000);
        image.dispatchTouchEvent(GalleryTestSupport.event(down, down + 1000, MotionEvent.ACTION_UP, 160, 200));
        // ShadowDialog holds no dialog at all, so nothing was shown at any point in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void doubleTapsStepUpToTheMaximumThenBackToOne() throws Exception {
        GalleryContentActivity content = GalleryTestSupport.openContent(Gallery29493_Content.class, 0);
        PhotoPagerImageView image = GalleryTestSupport.currentImage(content);
        // Starting from 1, double taps step to 2, then to 3, the maximum, then back to 1, and up
        // to 2 again, which shows the cycle restarts.
        float[] expected = {2f, 3f, 1f, 2f};
        for (float scale : expected) {
            // Every double tap goes to the pager at one fixed point; the checks after the loop
            // show that none of them turned the page or hid the captions.
            doubleTap(content.pager, 160, 211);
            assertEquals(scale, image.getScale(), DELTA);
        }
        assertEquals(0, content.pager.getCurrentItem());
        assertTrue(content.overlayVisible);
    }

    @Test
    public void aDragPansAZoomedPhotoUntilItsEdgeAndOnlyThenTurnsThePage() throws Exception {
        GalleryContentActivity content = GalleryTestSupport.openContent(Gallery29494_Content.class, 0);
        PhotoPagerImageView image = GalleryTestSupport.currentImage(content);
        // The fitted rectangle, which a vertical drag at scale 1 must leave exactly as it is.
        RectF fitted = image.getBitmapRect();
        GalleryTestSupport.drag(content.pager, 160, 100, 160, 300);
        assertEquals(fitted, image.getBitmapRect());

        // One double tap brings the image to scale 2, so it can be panned.
        doubleTap(content.pager, 160, 211);
        RectF zoomed = image.getBitmapRect();
        assertEquals(0f, image.getCenterOffset().left, DELTA);
        GalleryTestSupport.drag(content.pager, 200, 200, 140, 200);
        assertEquals(0, content.pager.getCurrentItem());
        // A 60-pixel drag to the left, from x 200 to x 140, moves the bitmap's left edge 60 to the
        // left, within one pixel, while the page stays put.
        assertEquals(zoomed.left - 60, image.getBitmapRect().left, 1f);

        // Far past the edge the image stops with its right edge on the view's.
        GalleryTestSupport.drag(content.pager, 300, 200, 20, 200);
        // The bitmap's right edge now lies on the pager's width, its right side.
        assertEquals(content.pager.getWidth(), image.getBitmapRect().right, DELTA);
        assertTrue(image.isAtEdge(EdgeSide.RIGHT));
        assertFalse(image.isAtEdge(EdgeSide.LEFT));
        // With the image already at its right edge, the same drag is no longer taken by the image
        // and turns to page 1.
        GalleryTestSupport.drag(content.pager, 300, 200, 20, 200);
        assertEquals(1, content.pager.getCurrentItem());
    }

    @Test
    public void aFlingEasesOnAndEndsWithThePhotoStillCoveringTheView() throws Exception {
        GalleryContentActivity content = GalleryTestSupport.openContent(Gallery29496_Content.class, 0);
        PhotoPagerImageView image = GalleryTestSupport.currentImage(content);
        // A fling whose down the photo never saw moves nothing.
        RectF fitted = image.getBitmapRect();
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // These moves and the up share a down time, but no ACTION_DOWN reaches the image
            // first.
            image.dispatchTouchEvent(GalleryTestSupport.event(start, start + 10 * i, MotionEvent.ACTION_MOVE, 140 + 20 * i, 200));
        }
        image.dispatchTouchEvent(GalleryTestSupport.event(start, start + 30, MotionEvent.ACTION_UP, 200, 200));
        GalleryTestSupport.advance(1000);
        assertEquals(fitted, image.getBitmapRect());
        // Zooming in gives the fling room to carry the photo.
        doubleTap(content.pager, 160, 211);
        float left = image.getBitmapRect().left;
        long down = SystemClock.uptimeMillis();
        // Three moves to the right, from x 140 to x 190 within 30 ms, are quick enough to end in a
        // fling on release.
        content.pager.dispatchTouchEvent(GalleryTestSupport.event(down, down, MotionEvent.ACTION_DOWN, 140, 200));
        content.pager.dispatchTouchEvent(GalleryTestSupport.event(down, down + 10, MotionEvent.ACTION_MOVE, 150, 200));
        content.pager.dispatchTouchEvent(GalleryTestSupport.event(down, down + 20, MotionEvent.ACTION_MOVE, 170, 200));
        content.pager.dispatchTouchEvent(GalleryTestSupport.event(down, down + 30, MotionEvent.ACTION_UP, 190, 200));
        // Read before the looper advances, so this is the drag's own shift, taken before any fling
        // motion has run.
        float afterDrag = image.getBitmapRect().left;
        GalleryTestSupport.advance(1000);
        assertTrue(afterDrag > left);
        // The fling carried the photo on to its left edge, where the re-alignment holds it.
        assertEquals(0f, image.getBitmapRect().left, DELTA);
        assertEquals(0f, image.getCenterOffset().left, DELTA);
        assertEquals(0, content.pager.getCurrentItem());
    }

    @Test
    public void aPhotoSetBeforeLayoutIsFittedOnceTheViewHasASizeAndTurnedByItsRotation() {
        // Built directly with no parent and no layout, so it has zero size when the bitmap is set.
        PhotoPagerImageView image = new PhotoPagerImageView(RuntimeEnvironment.getApplication(), null);
        Bitmap photo = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
        image.setImageBitmapReset(photo);
        // At zero size the bitmap is held back, so no drawable is set yet.
        assertNull(image.getDrawable());
        image.layout(0, 0, 200, 300);
        // A 480 x 320 photo in a 200 x 300 view is bound by width, at scale 200/480, so its height
        // is 320 * 200/480 = 133.3, centred from 150 - 66.7 to 150 + 66.7.
        assertEquals(new RectF(0, 300 / 2f - 200 / 3f, 200, 300 / 2f + 200 / 3f), image.getBitmapRect());

        // Turned 90 degrees, the photo is 320 x 480, and the scale min(200/320, 300/480) = 0.625
        // makes it fill the 200 x 300 view exactly.
        image.applyBitmap(photo, 90, true);
        assertEquals(new RectF(0, 0, 200, 300), image.getBitmapRect());
    }
}
