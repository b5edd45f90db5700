/*
 * Menu click handler that asks the share intent factory, keyed by the provider's context and
 * history file name, for an intent matching the clicked item's id. It starts that intent only if
 * one is returned.
 */
package com.mivorio.dev307571.app305961;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareMenuItemClickListener(ShareActionProvider shareActionProvider) {
        this.provider = shareActionProvider;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        Intent shareIntent = ShareIntentFactory.getInstance(provider.context, provider.historyFileName).createIntent(item.getItemId());
        if (shareIntent != null) {
            provider.context.startActivity(shareIntent);
        }
        // Reports the click as handled in every case, even when no intent was produced.
        return true;
    }
}
