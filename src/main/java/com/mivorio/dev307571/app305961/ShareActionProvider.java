package com.mivorio.dev307571.app305961;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * A Share action whose submenu lists the apps that take the share intent, one item each, with the
 * app's index as the item id.
 */
public final class ShareActionProvider extends ActionProvider {
    final Context context;
    String historyFileName;
    VisibilityCondition visibilityCondition;
    private final VisibilityListener visibilityListener = new ShareProviderVisibility(this);

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Picks the intent factory kept under this name; it also decides when there is anything to
     * share with.
     */
    final void setShareHistoryFileName(String historyFileName) {
        this.historyFileName = historyFileName;
        this.visibilityCondition = ShareIntentFactory.getInstance(context, historyFileName);
    }

    final void setShareIntent(Intent intent) {
        ShareIntentFactory.getInstance(context, historyFileName).setIntent(intent);
    }

    @Override
    public View onCreateActionView() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return visibilityListener.canShare();
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        subMenu.clear();
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = ShareIntentFactory.getInstance(context, historyFileName).getActivities();
        for (int i = 0; i < activities.size(); i++) {
            ResolveInfo activity = activities.get(i);
            subMenu.add(0, i, i, activity.loadLabel(packageManager))
                    .setIcon(activity.loadIcon(packageManager))
                    .setOnMenuItemClickListener(new ShareMenuItemClickListener(this));
        }
    }
}
