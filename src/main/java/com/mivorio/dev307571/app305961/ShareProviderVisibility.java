/*
 * Reports that sharing is possible only when the provider has a visibility condition and that
 * condition is available; with no condition it returns false.
 */
package com.mivorio.dev307571.app305961;

final class ShareProviderVisibility implements VisibilityListener {
    final ShareActionProvider provider;

    ShareProviderVisibility(ShareActionProvider shareActionProvider) {
        this.provider = shareActionProvider;
    }

    public final boolean canShare() {
        if (this.provider.visibilityCondition != null) {
            return this.provider.visibilityCondition.isAvailable();
        }
        return false;
    }
}
