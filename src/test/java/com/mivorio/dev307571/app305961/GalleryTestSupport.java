package com.mivorio.dev307571.app305961;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waiting for the loader threads, touch gestures and the context menu, shared by the tests.
 */
final class GalleryTestSupport {
    private GalleryTestSupport() {
    }

    /** Runs the main looper until the condition holds, while the loader threads work. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int tries = 0; tries < 300 && !condition.getAsBoolean(); tries++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** True once the view shows a bitmap; a blanked view holds a drawable with none. */
    static boolean hasImage(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != null;
    }

    /** Lets animations and delayed messages of that many milliseconds run. */
    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens a photo screen at that position, as a thumbnail tap does, once its photo is shown. */
    static <T extends GalleryContentActivity> T openContent(Class<T> screen, int position) throws InterruptedException {
        final T activity = Robolectric.buildActivity(screen, new Intent().putExtra("index_position", position)).setup().get();
        waitFor(() -> currentImage(activity) != null && currentImage(activity).getDrawable() != null);
        return activity;
    }

    static PhotoViewerFragment currentPage(GalleryContentActivity activity) {
        return (PhotoViewerFragment) activity.getFragment(activity.pager.getCurrentItem());
    }

    static PhotoPagerImageView currentImage(GalleryContentActivity activity) {
        PhotoViewerFragment page = currentPage(activity);
        return page == null || page.getView() == null ? null : (PhotoPagerImageView) page.getView().findViewById(R.id.photo_image);
    }

    static MotionEvent event(long downTime, long time, int action, float x, float y) {
        return MotionEvent.obtain(downTime, time, action, x, y, 0);
    }

    /** A slow one-finger drag in ten steps, held still before lifting so it ends with no fling. */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(start, start, MotionEvent.ACTION_DOWN, fromX, fromY));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(event(start, start + i * 30, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10));
        }
        view.dispatchTouchEvent(event(start, start + 600, MotionEvent.ACTION_MOVE, toX, toY));
        view.dispatchTouchEvent(event(start, start + 610, MotionEvent.ACTION_UP, toX, toY));
        advance(1000);
    }

    /** A tap, followed by the wait that tells it from a double tap. */
    static void tap(View view, float x, float y) {
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(start, start, MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(event(start, start + 50, MotionEvent.ACTION_UP, x, y));
        advance(1000);
    }

    /** Picks the only item, Set as wallpaper, of the context menu on show. */
    static void chooseSetAsWallpaper() {
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        ListView items = menu.getListView();
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
