package com.mivorio.dev307571.app305961;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts an animation on a view when run, so the start can be posted with a delay.
 */
final class DelayedAnimationTask implements Runnable {
    final View view;
    final Animation animation;

    DelayedAnimationTask(View view, Animation animation) {
        this.view = view;
        this.animation = animation;
    }

    public final void run() {
        view.startAnimation(animation);
    }
}
