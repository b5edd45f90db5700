package com.mivorio.dev307571.app305961;

/**
 * One queued dashboard thumbnail: the row position to load and the view to deliver it to.
 */
final class ThumbnailRequest {
    final DashboardImageLoader owner;
    int position;
    PositionedImageTarget target;

    ThumbnailRequest(DashboardImageLoader owner) {
        this.owner = owner;
    }
}
