package com.mivorio.dev307571.app305961;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the share intent for one history file name and lists the activities that take it, so a
 * menu can aim the intent at the one the user picks.
 */
final class ShareIntentFactory implements VisibilityCondition {
    private static final Map<String, ShareIntentFactory> INSTANCES = new HashMap<String, ShareIntentFactory>();
    private Context context;
    private Intent intent;

    /**
     * One factory per history file name, for the life of the process; it asks the package manager
     * of the application that the latest caller belongs to.
     */
    static synchronized ShareIntentFactory getInstance(Context context, String historyFileName) {
        ShareIntentFactory factory = INSTANCES.get(historyFileName);
        if (factory == null) {
            factory = new ShareIntentFactory();
            INSTANCES.put(historyFileName, factory);
        }
        factory.context = context.getApplicationContext();
        return factory;
    }

    final void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * The activities that take the intent now, in the package manager's order; none without an
     * intent.
     */
    final List<ResolveInfo> getActivities() {
        if (intent == null) {
            return Collections.emptyList();
        }
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * The intent aimed at the activity at that index, or null when the index is out of range.
     */
    final Intent createIntent(int index) {
        List<ResolveInfo> activities = getActivities();
        if (index < 0 || index >= activities.size()) {
            return null;
        }
        ActivityInfo activity = activities.get(index).activityInfo;
        Intent chosen = new Intent(intent);
        chosen.setComponent(new ComponentName(activity.packageName, activity.name));
        return chosen;
    }

    public final boolean isAvailable() {
        return !getActivities().isEmpty();
    }
}
