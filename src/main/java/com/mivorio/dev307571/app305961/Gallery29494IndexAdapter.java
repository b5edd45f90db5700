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

/**
 * The adapter for the photo gallery grid view.
 * 
 */
public final class Gallery29494IndexAdapter extends BaseAdapter {
	/**
	 * The outer activity instance
	 */
	final Gallery29494 gallery;
	/** The list of thumbnail filenames */
	String[] indexFiles;
	/** The context for the adapter */
	private Context context;
	/** the LayoutInflater, used to inflate the photoview */
	private final LayoutInflater inflater;
	/** The Resources */
	Resources resources;
	/** The thumbnail spec Res ID */
	int photoIndexResId;
	private ImageLoader imageLoader = null;

	/**
	 * Constructor for the adapter
	 * 
	 * @param gallery
	 *            The outer activity instance
	 * @param context
	 *            The Gallery's context
	 */
	public Gallery29494IndexAdapter(final Gallery29494 gallery,
			final Context context) {
		super();
		this.gallery = gallery;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = ImageLoader.create(context);
		photoIndexResId = R.array.Gallery29494_photo_index_files; 
		resources = gallery.getResources();
		// Read once; getCount and getView both use this array, so it fixes the grid size for the
		// adapter's lifetime.
		indexFiles = resources.getStringArray(photoIndexResId);
	}

	/**
	 * Get the number of entries in the gallery
	 * 
	 * @return The number of thumbnail files
	 */
	@Override
	public final int getCount() {
		return indexFiles.length;
	}

	/**
	 * Unused
	 * 
	 * @param position
	 *            The position within the gallery
	 * @return null
	 */
	@Override
	public final Object getItem(final int position) {
		return null;
	}

	/**
	 * Get the id of a gallery entry
	 * 
	 * @param position
	 *            The gallery position
	 * @return The gallery entry number
	 */
	@Override
	public final long getItemId(final int position) {
		return position;
	}

	/**
	 * Create the view for a gallery entry
	 * 
	 * @param position
	 *            The gallery position
	 * @param convertView
	 *            The convertView (the view we will fill)
	 * @param parent
	 *            The Parent ViewGroup (parent of the view we will fill)
	 */
	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View view = null;
		// Negative positions give a null view without touching the array.
		if (position >= 0) {
			if (convertView == null) {
				if (inflater != null) {
					// if the system fails to provide a convertView, the adapter
					// must create one.
					view = inflater.inflate(R.layout.index_grid_entry, parent,
							false);
					if (view != null) {
						final Gallery29494ThumbnailHolder thumbHolder = new Gallery29494ThumbnailHolder();
						thumbHolder.thumbnail = (ImageView) view
								.findViewById(R.id.thumbnail);
						// Square thumbnails of thumbnailSize per side, set only at inflation, so
						// recycled views keep the size they were built with.
						thumbHolder.thumbnail
								.setLayoutParams(new LinearLayout.LayoutParams(
										gallery.thumbnailSize, gallery.thumbnailSize));
						view.setTag(thumbHolder);
					}
				}
			} else {
				// a convertView was provided by the system. All we have to do
				// is set it.
				view = convertView;
			}
			if (view != null) {
				// A view without a holder is returned as is, with no image loaded.
				final Gallery29494ThumbnailHolder thumbHolder = (Gallery29494ThumbnailHolder) view
						.getTag();
				if (thumbHolder != null && thumbHolder.thumbnail != null) {
					// For an index entry "t.jpg" this is
					// "Gallery29494/gallery_305961_307571_29494/t.jpg".
					final String thumbFile = "Gallery29494/gallery_305961_307571_29494/" + indexFiles[position];
					final ImageViewBitmapCallback callback = new ImageViewBitmapCallback (thumbHolder.thumbnail, thumbFile);
					// The file is tagged before loading and the tag is cleared only on an
					// immediate result, so a non-null tag marks a load still pending.
					thumbHolder.thumbnail.setTag(thumbFile);
					final BitmapDrawable d = imageLoader.load(thumbFile, callback);
					// On a null result no drawable is set here; the view is left to the callback.
					if (d != null) {
						thumbHolder.thumbnail.setImageDrawable(d);
						thumbHolder.thumbnail.setTag(null);
					}
				}
			}
		}
		return (view);
	}
}
