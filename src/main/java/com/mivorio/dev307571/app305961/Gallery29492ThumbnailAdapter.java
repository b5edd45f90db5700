/*
 * Feeds a grid of square thumbnails for one gallery, with one cell per entry of the index-file
 * string array. Each cell is an inflated grid entry whose ImageView is sized from the gallery's
 * thumbnailSize and kept in a holder tag. The image is requested from an ImageLoader: a cached
 * bitmap is shown at once; otherwise the loader queues the asset and may later call an
 * ImageViewBitmapCallback bound to the view and path.
 */
package com.mivorio.dev307571.app305961;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class Gallery29492ThumbnailAdapter extends BaseAdapter {
    private Context context;
    final Gallery29492 gallery;
    private ImageLoader imageLoader;
    private final LayoutInflater inflater;
    /**
     * Asset file names under the gallery folder; the array's length is the cell count.
     */
    String[] indexFiles;
    int indexFileRes;
    Resources resources;

    public Gallery29492ThumbnailAdapter(Gallery29492 g, Context ctx) {
        this.imageLoader = null;
        this.indexFileRes = R.array.Gallery29492_photo_index_files;
        this.gallery = g;
        this.resources = g.getResources();
        this.indexFiles = this.resources.getStringArray(this.indexFileRes);
        this.context = ctx;
        this.inflater = LayoutInflater.from(this.context);
        this.imageLoader = ImageLoader.create(ctx);
    }

    public final int getCount() {
        return this.indexFiles.length;
    }

    public final Object getItem(int i) {
        return null;
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int position, View rowView, ViewGroup parent) {
        View output = null;
        // A negative position returns null instead of a view.
        if (position >= 0) {
            View view;
            if (rowView == null) {
                if (this.inflater != null) {
                    view = this.inflater.inflate(R.layout.index_grid_entry, parent, false);
                    if (view != null) {
                        Gallery29492ThumbnailHolder holder = new Gallery29492ThumbnailHolder();
                        holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                        // Width and height both take thumbnailSize, which makes each cell square.
                        // This is done only when the view is created, so reused views keep the
                        // size they were given.
                        holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(this.gallery.thumbnailSize, this.gallery.thumbnailSize));
                        view.setTag(holder);
                    }
                } else {
                    view = null;
                }
            } else {
                view = rowView;
            }
            if (view != null) {
                Gallery29492ThumbnailHolder holder = (Gallery29492ThumbnailHolder) view.getTag();
                if (!(holder == null || holder.thumbnail == null)) {
                    String path = "Gallery29492/gallery_305961_307571_29492/" + this.indexFiles[position];
                    LoadCallback callback = new ImageViewBitmapCallback(holder.thumbnail, path);
                    // The path tag records which image this view expects while the request is
                    // pending; a reused view gets the new path before the load is requested.
                    holder.thumbnail.setTag(path);
                    // Returns a drawable only when the bitmap is still cached. Null means the
                    // request was queued and the callback may receive the image later.
                    BitmapDrawable localDrawable = this.imageLoader.load(path, callback);
                    if (localDrawable != null) {
                        holder.thumbnail.setImageDrawable(localDrawable);
                        // After a direct hit the tag is cleared, so no pending path remains on
                        // this view.
                        holder.thumbnail.setTag(null);
                    }
                }
                output = view;
            }
        }
        return output;
    }
}
