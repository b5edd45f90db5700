package com.mivorio.dev307571.app305961;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: builds the Dashboard as the launcher does, waits for the thumbnails and prints each
 * row.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Test
    public void listsEveryGalleryWithSubtitleAndThumbnail() throws Exception {
        ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class).setup();
        ListView list = (ListView) controller.get().findViewById(R.id.dashboard_list);
        String[] titles = controller.get().getResources().getStringArray(R.array.activity_titles);
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView thumbnail = (ImageView) list.getChildAt(i).findViewById(R.id.dashboard_thumbnail);
            for (int tries = 0; tries < 200 && thumbnail.getDrawable() == null; tries++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View row = list.getChildAt(i);
            String title = ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString();
            String subtitle = ((TextView) row.findViewById(R.id.dashboard_subtitle)).getText().toString();
            System.out.println(title + " | " + subtitle + " | thumbnail " + (thumbnail.getDrawable() != null ? "set" : "missing"));
            assertEquals(titles[i], title);
            assertNotNull(thumbnail.getDrawable());
            BitmapDrawable d = (BitmapDrawable) thumbnail.getDrawable();
            System.out.println("  " + d.getBitmap().getWidth() + "x" + d.getBitmap().getHeight() + " " + Integer.toHexString(d.getBitmap().getPixel(5, 5)));
        }
    }
}
