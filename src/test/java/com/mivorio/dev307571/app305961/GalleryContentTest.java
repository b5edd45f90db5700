/*
 * Exercises each photo-paging screen through Robolectric, opening it with an index_position extra
 * as a thumbnail tap does and waiting until the current page's image holds a bitmap. Assertions
 * compare what the current PhotoViewerFragment shows against the screen's title, caption and
 * photo-file arrays, and read an asset pixel to confirm which photo was decoded. Further tests
 * cover swiping between pages, the tap that toggles the caption overlay on every live page, the
 * hidden state kept across recreate(), the long-press wallpaper flow with its single confirmation
 * toast, and the home and About menu items.
 */
package com.mivorio.dev307571.app305961;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The five photo screens, each opened as a thumbnail tap opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryContentTest {
    /**
     * The unchecked cast is needed because Java cannot create a generic array of Class<? extends
     * GalleryContentActivity> directly.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends GalleryContentActivity>[] SCREENS = new Class[] {
        Gallery29492_Content.class, Gallery29493_Content.class, Gallery29494_Content.class,
        Gallery29496_Content.class, Gallery29497_Content.class};

    /**
     * This throws a NullPointerException if the page has no inflated view yet.
     */
    private static String text(PhotoViewerFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /** The colour of the photo asset at that position. */
    private static int photoColour(GalleryContentActivity screen, int position) throws Exception {
        // Maps the position to a file name through the screen's own array, then decodes that asset
        // from the screen's folder; pixel (1, 1) then acts as a fingerprint of which photo it is.
        String file = screen.getResources().getStringArray(screen.getPhotoFilesId())[position];
        return BitmapFactory.decodeStream(screen.getAssets().open(screen.getAssetFolder() + file)).getPixel(1, 1);
    }

    /**
     * Checks the pager position, the page's title and caption, and that the shown bitmap is 480
     * wide with the asset's colour, so a thumbnail or a neighbouring photo would fail.
     */
    private static void assertShowsPhoto(GalleryContentActivity screen, int position) throws Exception {
        assertEquals(position, screen.pager.getCurrentItem());
        PhotoViewerFragment page = GalleryTestSupport.currentPage(screen);
        assertEquals(screen.getResources().getStringArray(screen.getPhotoTitlesId())[position], text(page, R.id.photo_title));
        assertEquals(screen.getResources().getStringArray(screen.getPhotoCaptionsId())[position], text(page, R.id.photo_caption));
        Bitmap shown = ((BitmapDrawable) GalleryTestSupport.currentImage(screen).getDrawable()).getBitmap();
        assertEquals(480, shown.getWidth());
        assertEquals(photoColour(screen, position), shown.getPixel(1, 1));
    }

    @Test
    public void eachScreenOpensAtTheTappedPhotoWithItsTitleAndCaption() throws Exception {
        for (Class<? extends GalleryContentActivity> screen : SCREENS) {
            // Opening at 1 rather than 0 shows that the extra, not a default, chooses the page.
            GalleryContentActivity content = GalleryTestSupport.openContent(screen, 1);
            assertShowsPhoto(content, 1);
            // The captions start visible, both in the activity's flag and on the page's own
            // overlay view.
            assertTrue(content.overlayVisible);
            assertEquals(View.VISIBLE, GalleryTestSupport.currentPage(content).overlay.getVisibility());
        }
    }

    @Test
    public void aSwipeShowsTheNextPhotoAndMakesItsImageTheActiveOne() throws Exception {
        final GalleryContentActivity content = GalleryTestSupport.openContent(Gallery29496_Content.class, 0);
        // The old page's image is kept, so that after the swipe it can be zoomed and checked for
        // whether the pager still routes drags to it.
        PhotoPagerImageView first = GalleryTestSupport.currentImage(content);
        // A leftward drag from x 280 to x 40 moves to the next page.
        GalleryTestSupport.drag(content.pager, 280, 200, 40, 200);
        // The new page's bitmap loads off the main thread, so it is polled for before the page is
        // checked.
        GalleryTestSupport.waitFor(() -> GalleryTestSupport.hasImage(GalleryTestSupport.currentImage(content)));
        assertShowsPhoto(content, 1);
        // The page left behind no longer takes the pager's drags; the new one does.
        first.zoomTo(2f, 0, 0);
        // canScroll with dx -10 at (100, 100) asks whether a child claims that horizontal drag,
        // and a zoomed image on a page that is no longer current must not claim it.
        assertFalse(content.pager.canScroll(content.pager, false, -10, 100, 100));
        GalleryTestSupport.currentImage(content).zoomTo(2f, 160, 200);
        assertTrue(content.pager.canScroll(content.pager, false, -10, 100, 100));
    }

    @Test
    public void aTapHidesThenShowsTheCaptionsOnEveryLivePage() throws Exception {
        GalleryContentActivity content = GalleryTestSupport.openContent(Gallery29497_Content.class, 1);
        PhotoPagerImageView image = GalleryTestSupport.currentImage(content);
        // The first tap hides the captions and the second shows them again, so each pass expects
        // the flag it is given.
        for (boolean visible : new boolean[] {false, true}) {
            // tap() waits out the double-tap window, so each tap counts as a single tap rather
            // than the first half of a double tap.
            GalleryTestSupport.tap(image, 160, 200);
            assertEquals(visible, content.overlayVisible);
            // Positions 0 to 2 are all checked, not only the current page, because the toggle must
            // reach every page the pager keeps alive around position 1.
            for (int position = 0; position < 3; position++) {
                SlidingPanel overlay = ((PhotoViewerFragment) content.getFragment(position)).overlay;
                assertEquals(visible, overlay.isPanelShown());
                assertEquals(visible ? View.VISIBLE : View.GONE, overlay.getVisibility());
            }
        }
    }

    @Test
    public void aRestoreKeepsTheCaptionsHidden() throws Exception {
        // A controller is used instead of openContent, so that recreate() can be called on it.
        ActivityController<Gallery29493_Content> controller = Robolectric.buildActivity(Gallery29493_Content.class, new Intent().putExtra("index_position", 2)).setup();
        GalleryTestSupport.waitFor(() -> GalleryTestSupport.currentImage(controller.get()) != null);
        // This tap hides the captions before the recreate, so the restored screen must bring back
        // the hidden state rather than its visible default.
        GalleryTestSupport.tap(GalleryTestSupport.currentImage(controller.get()), 160, 200);
        // recreate() destroys the activity and builds a new one from the saved instance state, so
        // controller.get() now returns a different object.
        controller.recreate();
        GalleryContentActivity restored = controller.get();
        GalleryTestSupport.waitFor(() -> GalleryTestSupport.currentPage(restored) != null);
        assertEquals(2, restored.pager.getCurrentItem());
        assertFalse(restored.overlayVisible);
        SlidingPanel overlay = GalleryTestSupport.currentPage(restored).overlay;
        assertFalse(overlay.isPanelShown());
        assertEquals(View.GONE, overlay.getVisibility());
        // The restored page's photo is the one that a drag pans once zoomed.
        GalleryTestSupport.waitFor(() -> GalleryTestSupport.hasImage(GalleryTestSupport.currentImage(restored)));
        GalleryTestSupport.currentImage(restored).zoomTo(2f, 160, 200);
        // A true result shows that the pager consults the restored page's image, not one left over
        // from the destroyed activity.
        assertTrue(restored.pager.canScroll(restored.pager, false, -10, 100, 100));
    }

    @Test
    public void aLongPressSetsThePhotoAsWallpaperAndTheChangeIsConfirmedOnce() throws Exception {
        GalleryContentActivity content = GalleryTestSupport.openContent(Gallery29494_Content.class, 2);
        PhotoPagerImageView image = GalleryTestSupport.currentImage(content);
        // Both events share one down time; advancing the looper by 1000 ms between them lets the
        // long-press timeout fire while the finger is still down.
        long down = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(GalleryTestSupport.event(down, down, MotionEvent.ACTION_DOWN, 160, 200));
        GalleryTestSupport.advance(1000);
        image.dispatchTouchEvent(GalleryTestSupport.event(down, down + 1000, MotionEvent.ACTION_UP, 160, 200));
        // The long press opens a one-item menu, and choosing it sets the wallpaper;
        // settingWallpaper stays true until the change broadcast arrives.
        GalleryTestSupport.chooseSetAsWallpaper();
        assertTrue(content.settingWallpaper);
        // Robolectric's wallpaper shadow keeps the bitmap set for the system flag, and its pixel
        // must match photo 2's asset.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(content)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertEquals(photoColour(content, 2), wallpaper.getPixel(1, 1));

        // The first change broadcast after the request is confirmed with a toast and clears
        // settingWallpaper.
        content.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        GalleryTestSupport.advance(10);
        assertEquals(content.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(content.settingWallpaper);
        // The second broadcast finds the flag cleared, so the toast count stays at one.
        content.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        GalleryTestSupport.advance(10);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void homeGoesToTheDashboardAndAboutShowsTheDialog() throws Exception {
        GalleryContentActivity content = GalleryTestSupport.openContent(Gallery29492_Content.class, 0);
        assertTrue(shadowOf(content).clickMenuItem(android.R.id.home));
        assertEquals(Dashboard.class.getName(), shadowOf(content).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(content).clickMenuItem(R.id.about));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
