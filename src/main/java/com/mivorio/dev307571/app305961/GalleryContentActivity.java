package com.mivorio.dev307571.app305961;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * A gallery's photo screen: a pager of its photos with their titles and captions, opened at the
 * "index_position" extra. A tap on the photo shows or hides the captions, a long press offers Set
 * as wallpaper, and the action bar shares the photo on show. Each gallery names its own parts.
 */
public abstract class GalleryContentActivity extends SherlockFragmentActivity implements ViewPager.OnPageChangeListener {
    static final String SHARE_HISTORY_FILE = "share_history.xml";
    private static final String OVERLAY_STATE = "overlay_visible";
    /** Whether the pages show their title and caption. */
    boolean overlayVisible = true;
    /** Handed to each page as it is made. */
    int viewerOption = 0;
    /** True from a Set as wallpaper until the wallpaper change is confirmed. */
    boolean settingWallpaper = false;
    PhotoViewPager pager;
    ImageLoader imageLoader;
    ShareActionProvider shareProvider;
    private PagerAdapter adapter;
    private int currentPosition;
    private BroadcastReceiver wallpaperReceiver;

    abstract PagerAdapter createAdapter();

    /** The live page at that position, or null. */
    abstract Fragment getFragment(int position);

    abstract BroadcastReceiver createWallpaperReceiver();

    abstract int getPhotoFilesId();

    abstract int getPhotoTitlesId();

    abstract int getPhotoCaptionsId();

    /** The gallery's asset folder, ending in a slash. */
    abstract String getAssetFolder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            overlayVisible = savedInstanceState.getBoolean(OVERLAY_STATE, true);
        }
        setContentView(R.layout.gallery_content);
        ActivityHelper.setupHomeButton(getSupportActionBar(), false);
        imageLoader = ImageLoader.create(this);
        pager = (PhotoViewPager) findViewById(R.id.photo_pager);
        adapter = createAdapter();
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(this);
        currentPosition = getIntent().getIntExtra("index_position", 0);
        pager.setCurrentItem(currentPosition);
        wallpaperReceiver = createWallpaperReceiver();
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(OVERLAY_STATE, overlayVisible);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    /**
     * A page whose view is ready makes its photo the pager's active one when it is on show. The
     * photo's path tells, since a page restored with the screen is not yet known by position.
     */
    final void onPageReady(PhotoViewerFragment page) {
        String shown = getAssetFolder() + getResources().getStringArray(getPhotoFilesId())[pager.getCurrentItem()];
        if (shown.equals(page.getAssetPath())) {
            page.imageHolder.showImage();
        }
    }

    public void onPageSelected(int position) {
        PhotoViewerFragment previous = (PhotoViewerFragment) getFragment(currentPosition);
        if (previous != null && previous.imageHolder != null) {
            previous.imageHolder.hideImage();
        }
        currentPosition = position;
        PhotoViewerFragment current = (PhotoViewerFragment) getFragment(position);
        if (current != null && current.imageHolder != null) {
            current.imageHolder.showImage();
        }
        updateShareIntent();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Shows or hides the title and caption on every live page.
     */
    final void toggleOverlay() {
        overlayVisible = !overlayVisible;
        for (int i = 0; i < adapter.getCount(); i++) {
            PhotoViewerFragment page = (PhotoViewerFragment) getFragment(i);
            if (page != null) {
                page.showOverlay(overlayVisible);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.content, menu);
        shareProvider = new ShareActionProvider(this);
        shareProvider.setShareHistoryFileName(SHARE_HISTORY_FILE);
        menu.findItem(R.id.share).setActionProvider(shareProvider);
        updateShareIntent();
        return true;
    }

    /**
     * Shares the title and caption of the photo on show.
     */
    final void updateShareIntent() {
        if (shareProvider != null) {
            int position = pager.getCurrentItem();
            String title = getResources().getStringArray(getPhotoTitlesId())[position];
            String caption = getResources().getStringArray(getPhotoCaptionsId())[position];
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, title);
            share.putExtra(Intent.EXTRA_TEXT, title + "\n" + caption);
            shareProvider.setShareIntent(share);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return ActivityHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return id == 0 ? ActivityHelper.createAboutDialog(this) : super.onCreateDialog(id);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.wallpaper_context, menu);
    }

    @Override
    public boolean onContextItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == R.id.set_wallpaper) {
            setWallpaper(pager.getCurrentItem());
            return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Sets the photo at that position as the wallpaper; the receiver confirms it when the
     * wallpaper has changed.
     */
    final void setWallpaper(int position) {
        settingWallpaper = true;
        if (!ActivityHelper.setWallpaperFromAsset(this, getAssetFolder() + getResources().getStringArray(getPhotoFilesId())[position])) {
            settingWallpaper = false;
        }
    }

    /** The wallpaper change is confirmed: nothing is pending any more. */
    final void onWallpaperSet() {
        settingWallpaper = false;
    }
}
