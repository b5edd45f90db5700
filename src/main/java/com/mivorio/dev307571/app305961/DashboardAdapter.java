/*
 * Backs a list whose rows show a title, an optional subtitle and a thumbnail, all indexed by list
 * position. Titles and subtitles come from string array resources read once in the constructor.
 * Thumbnails come from a DashboardImageLoader over a DiskThumbnailCache and are keyed by position.
 * getView reuses row views through a RowHolder tag; it shows a cached thumbnail at once, or queues
 * a request and starts or replaces the loader's worker thread. recycle releases the loader's
 * contents, and refreshResources passes new Resources to the loader.
 */
package com.mivorio.dev307571.app305961;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class DashboardAdapter extends BaseAdapter {
    /**
     * Secondary color from resources, or the fixed fallback value when resources are null or the
     * color lookup throws NotFoundException.
     */
    private int accentColor;
    private final Context context;
    private DashboardImageLoader imageLoader;
    protected final LayoutInflater inflater;
    private Bitmap placeholder;
    protected int subtitleId;
    private String[] subtitles;
    private TypedArray styles;
    protected int thumbnailId;
    private String[] titles;
    protected int titleId;
    protected int layoutRes;

    /**
     * Titles, subtitles and the image loader are set only when getResources returns non-null;
     * otherwise they stay null.
     */
    public DashboardAdapter(Context ctx) {
        this.imageLoader = null;
        this.placeholder = null;
        this.context = ctx;
        this.inflater = LayoutInflater.from(this.context);
        this.layoutRes = R.layout.mivorio_dashboard_list_row;
        this.thumbnailId = R.id.dashboard_thumbnail;
        this.titleId = R.id.dashboard_title;
        this.subtitleId = R.id.dashboard_subtitle;
        Resources res = ctx.getResources();
        if (res != null) {
            this.titles = res.getStringArray(R.array.activity_titles);
            this.subtitles = res.getStringArray(R.array.activity_subtitles);
            this.imageLoader = new DashboardImageLoader(new DiskThumbnailCache(ctx), this.context);
            try {
                this.accentColor = res.getColor(R.color.secondary_color);
                // Returning here skips the fallback assignment below; a missing color falls
                // through to it.
                return;
            } catch (Resources.NotFoundException e) {
            }
        }
        this.accentColor = 0xFF0084C1;
    }

    /**
     * Each part is released only if it was set.
     */
    public final void recycle() {
        if (this.styles != null) {
            this.styles.recycle();
        }
        if (this.imageLoader != null) {
            this.imageLoader.clear();
        }
    }

    public final void refreshResources(Context ctx) {
        if (ctx != null && this.imageLoader != null) {
            Resources res = ctx.getResources();
            if (res != null) {
                this.imageLoader.updateResources(res);
            }
        }
    }

    /**
     * The row count follows titles, so subtitles must have at least as many entries, because
     * getView indexes both arrays by the same position.
     */
    public int getCount() {
        return this.titles.length;
    }

    public Object getItem(int i) {
        return null;
    }

    /**
     * The position doubles as the id; hasStableIds declares it stable because no shown code
     * changes the arrays after construction.
     */
    public long getItemId(int i) {
        return i;
    }

    public boolean hasStableIds() {
        return true;
    }

    public View getView(int position, View rowView, ViewGroup parent) {
        View output = rowView;
        if (output == null) {
            // Inflated against the parent so it gets layout params, but not attached; the list
            // attaches the returned view itself.
            output = this.inflater.inflate(this.layoutRes, parent, false);
            if (output != null) {
                RowHolder holder = new RowHolder();
                holder.title = (TextView) output.findViewById(this.titleId);
                holder.subtitle = (TextView) output.findViewById(this.subtitleId);
                holder.thumbnail = (ImageView) output.findViewById(this.thumbnailId);
                // The holder saves the three findViewById lookups each time this row view is
                // reused.
                output.setTag(holder);
            }
        }
        if (output != null) {
            RowHolder holder = (RowHolder) output.getTag();
            if (holder != null) {
                if (holder.thumbnail != null) {
                    // The position tag marks which row the thumbnail belongs to while its request
                    // is pending; a recycled row gets the new position.
                    PositionedImageTarget target = new PositionedImageTarget(holder.thumbnail, position);
                    holder.thumbnail.setTag(Integer.valueOf(position));
                    DashboardImageLoader loader = this.imageLoader;
                    Drawable image;
                    // Use the cached thumbnail, otherwise queue it for the background loader.
                    lookup: {
                        // The position itself is the cache key. An entry can hold null, so both
                        // checks must pass before the image is used.
                        if (loader.cache.contains(position)) {
                            image = loader.cache.get(position);
                            if (image != null) {
                                break lookup;
                            }
                        }
                        ThumbnailRequest request = new ThumbnailRequest(loader);
                        request.position = position;
                        request.target = target;
                        loader.queue.add(request);
                        // A thread that has finished cannot be started again, so a TERMINATED one
                        // is replaced by a new Thread over the same loaderTask. Any other state
                        // leaves the current thread in place.
                        if (loader.thread.getState() == Thread.State.NEW) {
                            loader.thread.start();
                        } else if (loader.thread.getState() == Thread.State.TERMINATED) {
                            loader.thread = new Thread(loader.loaderTask);
                            loader.thread.start();
                        }
                        image = null;
                    }
                    if (image != null) {
                        holder.thumbnail.setImageDrawable(image);
                        // A direct hit clears the position tag. On a miss the tag stays and the
                        // image is blanked, so a reused row does not keep the previous row's
                        // thumbnail.
                        holder.thumbnail.setTag(null);
                    } else {
                        holder.thumbnail.setImageBitmap(null);
                    }
                }
                if (holder.subtitle != null) {
                    String subtitle = this.subtitles[position];
                    holder.subtitle.setText(subtitle);
                    // An empty subtitle is hidden with GONE so it takes no space; otherwise it is
                    // made VISIBLE.
                    if (subtitle.equals("")) {
                        holder.subtitle.setVisibility(View.GONE);
                    } else {
                        holder.subtitle.setVisibility(View.VISIBLE);
                    }
                }
                if (holder.title != null) {
                    holder.title.setText(this.titles[position]);
                }
            }
        }
        return output;
    }
}
