/*
 * A page built by newInstance from a Bundle holding the asset path, title, caption, starting
 * overlay visibility and an option number. onCreateView reads that Bundle to fill the texts and
 * set the overlay. It hooks the photo's taps and context menu to the hosting
 * GalleryContentActivity and asks that activity's image loader for the bitmap. onActivityCreated
 * then hands the finished page back to the activity. showOverlay slides the overlay in or out
 * later, and does nothing while no view has been created.
 */
package com.mivorio.dev307571.app305961;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of a photo screen: the zoomable photo, loaded from assets, under an overlay with its
 * title and caption. A tap on the photo shows or hides the overlay on every page.
 */
public final class PhotoViewerFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PATH = "asset_path";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CAPTION = "caption";
    private static final String ARG_OVERLAY_VISIBLE = "overlay_visible";
    private static final String ARG_VIEWER_OPTION = "viewer_option";
    PagerImageHolder imageHolder;
    SlidingPanel overlay;

    public static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean overlayVisible, int viewerOption) {
        Bundle args = new Bundle();
        args.putString(ARG_PATH, assetPath);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CAPTION, caption);
        args.putBoolean(ARG_OVERLAY_VISIBLE, overlayVisible);
        args.putInt(ARG_VIEWER_OPTION, viewerOption);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The cast assumes the host is a GalleryContentActivity, whose pager and imageLoader the
        // page uses; any other host fails here with a ClassCastException.
        GalleryContentActivity content = (GalleryContentActivity) getActivity();
        View page = inflater.inflate(R.layout.photo_viewer_page, container, false);
        ((TextView) page.findViewById(R.id.photo_title)).setText(args.getString(ARG_TITLE));
        ((TextView) page.findViewById(R.id.photo_caption)).setText(args.getString(ARG_CAPTION));
        overlay = (SlidingPanel) page.findViewById(R.id.photo_overlay);
        // The starting state is applied at once, with no slide, so a new page matches the overlay
        // state it was created with.
        overlay.setPanelShown(args.getBoolean(ARG_OVERLAY_VISIBLE));
        PhotoPagerImageView image = (PhotoPagerImageView) page.findViewById(R.id.photo_image);
        image.setOnClickListener(this);
        // The image is registered with the activity, so the activity's context menu handling sees
        // long presses on the photo.
        content.registerForContextMenu(image);
        imageHolder = new PagerImageHolder(content.pager);
        imageHolder.setImageView(image);
        // The tag names the photo this view waits for, as PhotoPagerBitmapCallback expects.
        String path = getAssetPath();
        image.setTag(path);
        BitmapDrawable cached = content.imageLoader.load(path, new PhotoPagerBitmapCallback(image, path));
        // On a cache hit the bitmap is shown at once, and the cleared tag marks the view as no
        // longer waiting for the callback.
        if (cached != null) {
            image.setImageBitmapReset(cached.getBitmap());
            image.setTag(null);
        }
        return page;
    }

    final String getAssetPath() {
        return getArguments().getString(ARG_PATH);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((GalleryContentActivity) getActivity()).onPageReady(this);
    }

    public void onClick(View v) {
        ((GalleryContentActivity) getActivity()).toggleOverlay();
    }

    /**
     * Slides the title and caption in or out.
     */
    final void showOverlay(boolean visible) {
        // Overlay is null until onCreateView has run, so a call that comes earlier changes
        // nothing.
        if (overlay != null) {
            if (visible) {
                overlay.slideIn();
            } else {
                overlay.slideOut();
            }
        }
    }
}
