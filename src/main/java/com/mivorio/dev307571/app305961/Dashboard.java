/*
 * Lists the galleries and opens the tapped one. onCreate builds the adapter and wires up the list,
 * and a tapped row's position goes straight to ActivityHelper.startListedActivity. The adapter is
 * refreshed on each resume and recycled on destroy, and the options menu and dialog 0 give the
 * About screen.
 */
package com.mivorio.dev307571.app305961;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The launcher: one row per gallery with its title, subtitle and thumbnail; a tap opens that
 * gallery.
 */
public final class Dashboard extends SherlockActivity implements AdapterView.OnItemClickListener {
    /**
     * Set in onCreate, and read again by onResume and onDestroy.
     */
    DashListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        adapter = new DashListAdapter(this);
        ListView list = (ListView) findViewById(R.id.dashboard_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The action bar's gallery list also passes its item position to startListedActivity, so
        // both use the same index.
        ActivityHelper.startListedActivity(this, position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.refreshResources(this);
    }

    @Override
    protected void onDestroy() {
        adapter.recycle();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.about, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items that ActivityHelper does not handle fall back to the base class.
        return ActivityHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 0 is the About dialog, and any other id goes to the base class.
        return id == 0 ? ActivityHelper.createAboutDialog(this) : super.onCreateDialog(id);
    }
}
