/*
 * Animation listener that hides a SlidingPanel by setting it to GONE when the animation ends. It
 * holds the panel by a strong reference for as long as the listener lives.
 */
package com.mivorio.dev307571.app305961;

import android.view.View;
import android.view.animation.Animation;

final class HidePanelOnAnimationEnd implements Animation.AnimationListener {
    final SlidingPanel panel;

    HidePanelOnAnimationEnd(SlidingPanel panel) {
        this.panel = panel;
    }

    public final void onAnimationEnd(Animation animation) {
        panel.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
