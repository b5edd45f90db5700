/*
 * A do-nothing AnimatedBanner: it has layout id 0, inflates no view, rejects any view in
 * prepareView and reports itself disabled.
 */
package com.mivorio.dev307571.app305961;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyToolbarPanel extends AnimatedBanner {

    protected final int getLayoutId() {
        return 0;
    }

    public final View inflate(LayoutInflater inflater) {
        return null;
    }

    protected final boolean prepareView(View view) {
        return false;
    }

    protected final boolean isEnabled() {
        return false;
    }

    /**
     * Returns false without touching the activity or container, so nothing is displayed.
     */
    public final boolean show(Activity activity, ViewGroup container, SlideDirection direction) {
        return false;
    }

}
