package com.mivorio.dev307571.app305961;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * A gallery's index screen: a grid of its thumbnails, the list of galleries in the action bar,
 * and Set as wallpaper on a long press. Each gallery names its own parts.
 */
public abstract class GalleryIndexActivity extends SherlockActivity {
    static final int COLUMNS = 3;
    /** The side of a grid cell in pixels. */
    int thumbnailSize;
    /** True from a Set as wallpaper until the wallpaper change is confirmed. */
    boolean settingWallpaper = false;
    GridView grid;
    private BroadcastReceiver wallpaperReceiver;

    abstract ListAdapter createAdapter();

    abstract AdapterView.OnItemClickListener createClickListener();

    abstract BroadcastReceiver createWallpaperReceiver();

    /** The string array of the gallery's photo files. */
    abstract int getPhotoFilesId();

    /** The gallery's asset folder, ending in a slash. */
    abstract String getAssetFolder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_index);
        thumbnailSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        grid = (GridView) findViewById(R.id.gallery_grid);
        grid.setNumColumns(COLUMNS);
        grid.setColumnWidth(thumbnailSize);
        grid.setAdapter(createAdapter());
        grid.setOnItemClickListener(createClickListener());
        registerForContextMenu(grid);
        ActionBar bar = getSupportActionBar();
        int index = ActivityHelper.getActivityIndex(this);
        ActivityHelper.setupNavigationSpinner(bar, index);
        ActivityHelper.setNavigationSelection(bar, index);
        ActivityHelper.setupHomeButton(bar, true);
        wallpaperReceiver = createWallpaperReceiver();
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.about, menu);
        return true;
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
            setWallpaper(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
            return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Sets the photo (not its thumbnail) at that position as the wallpaper; the receiver confirms
     * it when the wallpaper has changed.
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
