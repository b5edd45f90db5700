package com.mivorio.dev307571.app305961;

import android.content.Context;

import com.actionbarsherlock.app.ActionBar;

/**
 * The action bar's list of galleries: picking another one starts it, picking this screen's own
 * entry does nothing.
 */
final class ActivityNavigationListener implements ActionBar.OnNavigationListener {
    private final Context context;
    private final int selfIdx;
    private final ActionBar bar;

    ActivityNavigationListener(Context context, int selfIdx, ActionBar bar) {
        this.context = context;
        this.selfIdx = selfIdx;
        this.bar = bar;
    }

    public final boolean onNavigationItemSelected(int itemPosition, long itemId) {
        if (itemPosition == selfIdx) {
            return true;
        }
        boolean started = ActivityHelper.startListedActivity(context, itemPosition);
        // The list goes back to this screen's own entry, for when the user comes back to it.
        ActivityHelper.setNavigationSelection(bar, selfIdx);
        return started;
    }
}
