/*
 * Runs each gallery index screen through Robolectric. Each test builds one screen, waits until its
 * grid's thumbnails have loaded off the main thread, and then checks what the grid, the action-bar
 * navigation list or the menu does. The thumbnail size comes from the display width, and a tapped
 * cell starts the matching _Content screen with the cell's position as index_position. The
 * wallpaper test checks that only a change this screen asked for is confirmed, and only once.
 */
package com.mivorio.dev307571.app305961;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The five gallery index screens, each as the Dashboard starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryIndexTest {
    /**
     * The five index screens are listed in the same order as the navigation list's indices, 0 to
     * 4.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends GalleryIndexActivity>[] GALLERIES = new Class[] {
        Gallery29492.class, Gallery29493.class, Gallery29494.class, Gallery29496.class, Gallery29497.class};

    private static boolean allThumbnailsShown(GridView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (!GalleryTestSupport.hasImage((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail))) {
                return false;
            }
        }
        // Unlike the Dashboard helper, an empty grid counts as not shown, so the wait cannot pass
        // before any cell has been laid out.
        return grid.getChildCount() > 0;
    }

    @Test
    public void eachGalleryShowsItsThumbnailsAndATapOpensThatPhoto() throws Exception {
        for (Class<? extends GalleryIndexActivity> screen : GALLERIES) {
            GalleryIndexActivity gallery = Robolectric.buildActivity(screen).setup().get();
            final GridView grid = gallery.grid;
            GalleryTestSupport.waitFor(() -> allThumbnailsShown(grid));
            assertEquals(3, grid.getChildCount());
            ImageView first = (ImageView) grid.getChildAt(0).findViewById(R.id.thumbnail);
            // The cell size is a third of the screen width under integer division; a
            // 320-pixel-wide display, for example, would give 106.
            assertEquals(gallery.getResources().getDisplayMetrics().widthPixels / 3, gallery.thumbnailSize);
            assertEquals(gallery.thumbnailSize, first.getLayoutParams().width);
            // Each gallery shows its own thumbnails: 96 x 96 in that gallery's first colour.
            Bitmap expected = android.graphics.BitmapFactory.decodeStream(gallery.getAssets().open(gallery.getAssetFolder() + "thumb_1.png"));
            Bitmap shown = ((android.graphics.drawable.BitmapDrawable) first.getDrawable()).getBitmap();
            // The bitmap stays 96 wide, so the cell's size comes from its layout params, not from
            // resizing the bitmap.
            assertEquals(96, shown.getWidth());
            assertEquals(expected.getPixel(1, 1), shown.getPixel(1, 1));

            grid.performItemClick(grid.getChildAt(2), 2, 2);
            Intent opened = shadowOf(gallery).getNextStartedActivity();
            // The content class is found by name, the index class name plus _Content, and the
            // extra carries the tapped position, 2.
            assertEquals(screen.getName() + "_Content", opened.getComponent().getClassName());
            assertEquals(2, opened.getIntExtra("index_position", -1));
        }
    }

    @Test
    public void theNavigationListStartsAnotherGalleryButNotItself() throws Exception {
        Gallery29494 gallery = Robolectric.buildActivity(Gallery29494.class).setup().get();
        // The navigation list opens on this gallery's own index, 2.
        assertEquals(2, gallery.getSupportActionBar().getSelectedNavigationIndex());
        // Reselecting the gallery already on show must start nothing.
        gallery.getSupportActionBar().setSelectedNavigationItem(2);
        GalleryTestSupport.advance(100);
        assertNull(shadowOf(gallery).getNextStartedActivity());

        // Index 4 is Gallery29497, the last of the five.
        gallery.getSupportActionBar().setSelectedNavigationItem(4);
        GalleryTestSupport.advance(100);
        assertEquals(Gallery29497.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        // Coming back, the list shows this gallery again.
        assertEquals(2, gallery.getSupportActionBar().getSelectedNavigationIndex());
    }

    @Test
    public void homeGoesToTheDashboardAndAboutShowsTheDialog() {
        Gallery29496 gallery = Robolectric.buildActivity(Gallery29496.class).setup().get();
        assertTrue(shadowOf(gallery).clickMenuItem(android.R.id.home));
        Intent home = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing Dashboard forward and clears the activities
        // above it, instead of stacking a second Dashboard.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(shadowOf(gallery).clickMenuItem(R.id.about));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aLongPressSetsThatPhotoAsWallpaperAndTheChangeIsConfirmedOnce() throws Exception {
        Gallery29493 gallery = Robolectric.buildActivity(Gallery29493.class).setup().get();
        final GridView grid = gallery.grid;
        GalleryTestSupport.waitFor(() -> allThumbnailsShown(grid));
        // A change that this screen did not ask for is not confirmed.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        GalleryTestSupport.advance(10);
        assertEquals(0, ShadowToast.shownToastCount());

        // performLongClick returns true only if a listener consumed the press, which here opens
        // the one-item menu.
        assertTrue(grid.getChildAt(1).performLongClick());
        GalleryTestSupport.chooseSetAsWallpaper();
        assertTrue(gallery.settingWallpaper);
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The photo, not its thumbnail.
        assertEquals(480, wallpaper.getWidth());
        // Grid cell 1 maps to photo_2.png, just as cell 0 showed thumb_1.png above, so the asset
        // names count from 1.
        Bitmap photo = android.graphics.BitmapFactory.decodeStream(gallery.getAssets().open(gallery.getAssetFolder() + "photo_2.png"));
        assertEquals(photo.getPixel(1, 1), wallpaper.getPixel(1, 1));

        // The requested change is confirmed once, and the flag then drops, so the later broadcast
        // adds no second toast.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        GalleryTestSupport.advance(10);
        assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.settingWallpaper);
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        GalleryTestSupport.advance(10);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
