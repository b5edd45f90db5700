/*
 * Animation listener that sets a view to GONE when the animation ends. It holds the view weakly,
 * so it does not keep the view alive, and if the view has been collected the end event does
 * nothing.
 */
package com.mivorio.dev307571.app305961;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnAnimationEnd implements Animation.AnimationListener {
    final WeakReference<View> viewRef;
    final int visibility;

    public HideOnAnimationEnd(View view) {
        this.viewRef = new WeakReference<View>(view);
        this.visibility = View.GONE;
    }

    public final void onAnimationEnd(Animation animation) {
        View view = this.viewRef.get();
        if (view != null) {
            view.setVisibility(this.visibility);
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }

}
