/*
 * One queued asset load: the asset path and the callback to notify.
 */
package com.mivorio.dev307571.app305961;

final class LoadRequest {
    public LoadCallback callback;
    final ImageLoader owner;
    public String path;

    LoadRequest(ImageLoader owner) {
        this.owner = owner;
    }
}
