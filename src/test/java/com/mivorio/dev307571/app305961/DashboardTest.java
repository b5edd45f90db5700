/*
 * Builds the Dashboard activity through Robolectric the way the launcher does. Each test calls
 * setup() and then polls the main looper with GalleryTestSupport.waitFor until the background
 * thumbnail loader has filled every visible row. The first test runs two passes against the same
 * on-disk cache folder, so the second pass sees the files the first left there, plus a marker
 * bitmap written between the passes. The adapter tests empty that cache first, so their loads must
 * go through the worker again. The remaining tests check what a row tap, the About item and the
 * home item start or show.
 */
package com.mivorio.dev307571.app305961;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: builds the Dashboard as the launcher does, lets the thumbnail loader finish and
 * prints each row; then the rows' taps, the About item and the thumbnail cache.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private static ListView rows(Dashboard dashboard) {
        return (ListView) dashboard.findViewById(R.id.dashboard_list);
    }

    /**
     * The row index is a ListView child index, which matches the adapter position only while the
     * list sits unscrolled at the top, as it does in these tests.
     */
    private static ImageView thumbnail(ListView list, int row) {
        return (ImageView) list.getChildAt(row).findViewById(R.id.dashboard_thumbnail);
    }

    /**
     * An empty list counts as all set, since the loop body never runs.
     */
    private static boolean allThumbnailsSet(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (!GalleryTestSupport.hasImage(thumbnail(list, i))) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void listsEveryGalleryWithSubtitleAndThumbnailThenHitsTheDiskCache() throws Exception {
        // Both passes run inside this one test, so files written to this folder in pass 1 are
        // still there when pass 2 builds a new Dashboard.
        java.io.File cacheDir = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "dashboard_thumbnails");
        for (int pass = 1; pass <= 2; pass++) {
            Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
            final ListView list = rows(dashboard);
            String[] titles = dashboard.getResources().getStringArray(R.array.activity_titles);
            String[] subtitles = dashboard.getResources().getStringArray(R.array.activity_subtitles);
            assertEquals(5, list.getChildCount());
            // Thumbnails arrive from a loader thread, so the rows are polled until every ImageView
            // holds a bitmap; the wait fails after about 300 tries of 10 ms.
            GalleryTestSupport.waitFor(() -> allThumbnailsSet(list));
            if (pass == 2) {
                // The second pass shows the 4 x 4 marker put in the disk cache, not the asset.
                assertEquals(4, ((BitmapDrawable) thumbnail(list, 1).getDrawable()).getBitmap().getWidth());
            }
            System.out.println("Dashboard, pass " + pass + ":");
            for (int i = 0; i < list.getChildCount(); i++) {
                String title = ((TextView) list.getChildAt(i).findViewById(R.id.dashboard_title)).getText().toString();
                String subtitle = ((TextView) list.getChildAt(i).findViewById(R.id.dashboard_subtitle)).getText().toString();
                System.out.println("  " + title + " - " + subtitle + " - thumbnail " + (GalleryTestSupport.hasImage(thumbnail(list, i)) ? "set" : "missing"));
                assertEquals(titles[i], title);
                assertEquals(subtitles[i], subtitle);
                // This is the field that the reused-view test below sets to another row's
                // position; after loading, no row may still carry a tag.
                assertNull(thumbnail(list, i).getTag());
            }
            // There are five files after each pass, so the marker that pass 1 put under row 1
            // replaced that row's file rather than adding a sixth.
            assertEquals(5, cacheDir.list().length);
            // Writes a 4 x 4 bitmap under row 1, so that pass 2 can tell a disk-cache hit from a
            // fresh decode by the width asserted above.
            new DiskThumbnailCache(dashboard).put(1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        }
    }

    /** A Dashboard whose rows are loaded, with its disk cache emptied afterwards. */
    private static Dashboard loadedDashboardWithEmptyCache() throws Exception {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        final ListView list = rows(dashboard);
        GalleryTestSupport.waitFor(() -> allThumbnailsSet(list));
        // Deleting every cached file forces the later loads in these tests to decode again and
        // write back, which the reused-view test detects through contains(4).
        for (java.io.File cached : new java.io.File(dashboard.getCacheDir(), "dashboard_thumbnails").listFiles()) {
            assertTrue(cached.delete());
        }
        return dashboard;
    }

    @Test
    public void thumbnailsLoadAgainAfterTheLoaderWasStopped() throws Exception {
        Dashboard dashboard = loadedDashboardWithEmptyCache();
        // recycle() stops the worker thread; a new row must start another one.
        dashboard.adapter.recycle();
        // getView with no convertView inflates a new row and asks for position 3's thumbnail,
        // which needs a new worker now that the old one was stopped.
        final ImageView fresh = (ImageView) dashboard.adapter.getView(3, null, rows(dashboard)).findViewById(R.id.dashboard_thumbnail);
        // The thumbnail is still blank right after getView, because the bitmap can only come from
        // the worker thread and a later looper turn.
        assertFalse(GalleryTestSupport.hasImage(fresh));
        GalleryTestSupport.waitFor(() -> GalleryTestSupport.hasImage(fresh));
    }

    @Test
    public void aLoadedThumbnailSkipsARowViewThatNowShowsAnotherRow() throws Exception {
        final Dashboard dashboard = loadedDashboardWithEmptyCache();
        ImageView reused = (ImageView) dashboard.adapter.getView(4, null, rows(dashboard)).findViewById(R.id.dashboard_thumbnail);
        // Retagging row 4's view as row 0 makes it look reused, so the finished load for row 4
        // must notice the mismatch and leave the view alone.
        reused.setTag(Integer.valueOf(0));
        // The load is known to be done once row 4's file lands in the emptied cache; the short
        // sleep and the looper advance then let any result posted to the main thread be delivered
        // before the checks.
        GalleryTestSupport.waitFor(() -> new DiskThumbnailCache(dashboard).contains(4));
        Thread.sleep(50);
        GalleryTestSupport.advance(10);
        assertFalse(GalleryTestSupport.hasImage(reused));
        // The foreign tag survives, so the finished load neither set an image nor cleared the tag.
        assertEquals(Integer.valueOf(0), reused.getTag());
    }

    @Test
    public void aRowTapStartsThatGallery() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        ListView list = rows(dashboard);
        // Row 2 opens Gallery29494, the third gallery in the order the index tests list them.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(Gallery29494.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheAboutDialogAndHomeStaysOnTheDashboard() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.about));
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // The message must match the about_text resource exactly.
        assertEquals(dashboard.getString(R.string.about_text), shadowOf((android.app.AlertDialog) about).getMessage().toString());
        // The Dashboard is the launcher: home has nowhere to go.
        shadowOf(dashboard).clickMenuItem(android.R.id.home);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertFalse(dashboard.isFinishing());
        // The home click left the Dashboard running and started nothing, and the About dialog is
        // still the latest alert dialog recorded.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
