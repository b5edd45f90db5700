/*
 * Checks the photo screen's share action. A fake app, registered with Robolectric's package
 * manager to take ACTION_SEND of text/plain, appears as the only entry in the share provider's
 * submenu. Choosing it starts that app with the current photo's title as the subject and the title
 * plus caption as the text, and after a swipe the text follows the new page. With no such app, the
 * provider offers no submenu, and choosing index 0 starts nothing.
 */
package com.mivorio.dev307571.app305961;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sharing the photo on show from the photo screen's action bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * A component in another package, which exists only after the first test registers it with the
     * shadow package manager.
     */
    private static final ComponentName NOTES = new ComponentName("org.example.notes", "org.example.notes.ShareActivity");

    /** The Share item's submenu as the action bar would fill it. */
    private static SubMenu shareSubMenu(GalleryContentActivity content) {
        // A menu built directly with MenuBuilder lets the provider fill the submenu without an
        // action bar being drawn.
        SubMenu subMenu = new MenuBuilder(content).addSubMenu("Share");
        content.shareProvider.onPrepareSubMenu(subMenu);
        return subMenu;
    }

    /** Chooses the only app of the submenu and returns what it was started with. */
    private static Intent shareWithNotes(GalleryContentActivity content) {
        SubMenu subMenu = shareSubMenu(content);
        assertEquals(1, subMenu.size());
        assertEquals("Notes", subMenu.getItem(0).getTitle().toString());
        // Performing the item's action is what makes the provider start the chosen app, which is
        // read back just below.
        assertTrue(((MenuBuilder) subMenu).performItemAction(subMenu.getItem(0), 0));
        Intent started = shadowOf(content).getNextStartedActivity();
        assertEquals(NOTES, started.getComponent());
        assertEquals(Intent.ACTION_SEND, started.getAction());
        return started;
    }

    @Test
    public void theShareSubmenuSendsTheCurrentPhotosTitleAndCaptionToTheChosenApp() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // The label makes the submenu entry read Notes, and the filter below lets the activity
        // answer plain-text sends in the default category.
        shadowOf(packageManager).addActivityIfNotPresent(NOTES).nonLocalizedLabel = "Notes";
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(packageManager).addIntentFilterForActivity(NOTES, filter);

        GalleryContentActivity content = GalleryTestSupport.openContent(Gallery29496_Content.class, 0);
        assertTrue(content.shareProvider.hasSubMenu());
        Intent shared = shareWithNotes(content);
        assertEquals("Dunes", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text joins the title and the caption with a newline, while the subject is the title
        // alone.
        assertEquals("Dunes\nSand dunes at noon.", shared.getStringExtra(Intent.EXTRA_TEXT));

        // After a swipe to page 1, the shared text must come from that page, not from the one
        // shown when the screen opened.
        GalleryTestSupport.drag(content.pager, 280, 200, 40, 200);
        assertEquals(1, content.pager.getCurrentItem());
        assertEquals("Stone\nGrey stone worn by the wind.", shareWithNotes(content).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withNoAppThatTakesTheShareTheProviderOffersNothing() throws Exception {
        GalleryContentActivity content = GalleryTestSupport.openContent(Gallery29492_Content.class, 0);
        assertFalse(content.shareProvider.hasSubMenu());
        assertEquals(0, shareSubMenu(content).size());
        // An item id past the list of apps starts nothing.
        assertNull(ShareIntentFactory.getInstance(content, GalleryContentActivity.SHARE_HISTORY_FILE).createIntent(0));
        assertNull(shadowOf(content).getNextStartedActivity());
    }
}
