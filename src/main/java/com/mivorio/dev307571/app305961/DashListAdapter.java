/*
 * Dashboard adapter whose rows all get the list selector background: every view the superclass
 * returns, new or recycled, has the background set again before it is returned.
 */
package com.mivorio.dev307571.app305961;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class DashListAdapter extends DashboardAdapter {

    public DashListAdapter(Context context) {
        super(context);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView = super.getView(position, convertView, parent);
        // A null row from the superclass is passed back unchanged.
        if (itemView != null) {
            itemView.setBackgroundResource(R.drawable.dash_list_selector_holo_light);
        }
        return itemView;
    }
}
