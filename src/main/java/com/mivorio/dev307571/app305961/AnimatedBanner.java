/*
 * Inflates a banner layout chosen by a subclass, adds it to a parent view and, while the host
 * activity is alive, schedules it to slide off after a delay. Subclasses supply the layout id, the
 * enabled switch and a hook that fills in the inflated view; show calls inflate, which uses all
 * three. The slide-out goes through a Handler that posts a DelayedAnimationTask holding the view
 * and a 500 ms translate animation.
 */
package com.mivorio.dev307571.app305961;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AnimatedBanner {
    PanelListener listener = null;
    boolean shown = false;

    protected abstract int getLayoutId();

    protected abstract boolean isEnabled();

    /**
     * Called by inflate on each newly inflated view, before show adds that view to the parent.
     */
    protected abstract boolean prepareView(View view);

    /**
     * Returns false only when host or parent is null or inflate gives no view. Otherwise the view
     * is already added and true is returned, even when the host is not alive and no slide-out is
     * scheduled.
     */
    public boolean show(Activity host, ViewGroup parent, SlideDirection direction) {
        if (host == null || parent == null) {
            return false;
        }
        View v = inflate(host.getLayoutInflater());
        if (v == null) {
            return false;
        }
        parent.addView(v);
        TranslateAnimation anim;
        Handler h;
        // Slide the banner out of view after a delay.
        switch (direction) {
            case DOWN:
                // When the host is not alive, the banner is still added but no slide-out task is
                // posted.
                if (ActivityUtils.isAlive(host)) {
                    h = new Handler();
                    // Relative to self, a Y delta from 0 to 1.0 moves the view down by its own
                    // height; the -1.0 used for UP moves it up by its height.
                    anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                    anim.setDuration(500);
                    anim.setInterpolator(new AccelerateInterpolator(1.0f));
                    anim.setAnimationListener(new HideOnAnimationEnd(v));
                    // The animation goes to a task posted 20000 ms later. With factor 1.0 the
                    // interpolator maps time t to t squared, so the slide starts slow and speeds
                    // up.
                    h.postDelayed(new DelayedAnimationTask(v, anim), 20000);
                    break;
                }
                break;
            case UP:
                if (ActivityUtils.isAlive(host)) {
                    h = new Handler();
                    anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                    anim.setDuration(500);
                    anim.setInterpolator(new AccelerateInterpolator(1.0f));
                    anim.setAnimationListener(new HideOnAnimationEnd(v));
                    h.postDelayed(new DelayedAnimationTask(v, anim), 20000);
                    break;
                }
                break;
        }
        return true;
    }

    public View inflate(LayoutInflater inflater) {
        View v = null;
        int layout = getLayoutId();
        // getLayoutId is read first, but a disabled banner or a null inflater returns null without
        // inflating, and show treats that as failure.
        if (!isEnabled() || inflater == null) {
            return null;
        }
        // Inflated with no root, so nothing is attached here; show adds the view to the parent
        // afterwards.
        v = inflater.inflate(layout, null);
        if (v != null) {
            prepareView(v);
        }
        return v;
    }

    protected void onStart(Activity activity) {
    }

    protected void onAttach(Activity activity) {
    }

    protected void onDetach(Activity activity) {
    }
}
