/*
 * An overlay panel with a shown flag that always records the state it is heading for. slideIn and
 * slideOut only act when the flag differs, so repeated calls during a slide are ignored.
 * setPanelShown applies a state at once with no animation. That is also how a restore applies the
 * flag that SavedState wrote to the parcel.
 */
package com.mivorio.dev307571.app305961;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * An overlay that slides up into view and down out of it, and keeps whether it is shown across a
 * restore.
 */
public final class SlidingPanel extends LinearLayout {
    static final long SLIDE_MS = 300;
    private boolean panelShown = true;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    final boolean isPanelShown() {
        return panelShown;
    }

    /**
     * Shows or hides the panel at once, with no slide.
     */
    final void setPanelShown(boolean shown) {
        panelShown = shown;
        // Stops any running slide, so the panel jumps straight to the new state.
        clearAnimation();
        setVisibility(shown ? VISIBLE : GONE);
    }

    final void slideIn() {
        if (!panelShown) {
            // The flag changes before the slide starts, so a second slideIn during the animation
            // does nothing.
            panelShown = true;
            setVisibility(VISIBLE);
            startAnimation(slide(1f, 0f));
        }
    }

    /**
     * At the end of the slide HidePanelOnAnimationEnd hides the panel.
     */
    final void slideOut() {
        if (panelShown) {
            // The panel stays VISIBLE while it slides out; only the end of the animation hides it.
            panelShown = false;
            Animation animation = slide(0f, 1f);
            animation.setAnimationListener(new HidePanelOnAnimationEnd(this));
            startAnimation(animation);
        }
    }

    /**
     * The offsets are fractions of the panel's own height. For a panel 200 px tall, fromY 1f
     * starts it 200 px below its place and toY 0f ends it in place.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(SLIDE_MS);
        return animation;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.shown = panelShown;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State that this class did not save is handed to the superclass unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setPanelShown(saved.shown);
    }

    public static final class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        boolean shown;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            // The superclass reads its own data first, then the one int that writeToParcel wrote
            // after it; the two orders must match.
            shown = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(shown ? 1 : 0);
        }
    }
}
