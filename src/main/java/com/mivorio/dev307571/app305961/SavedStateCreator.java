/*
 * Parcelable creator for SlidingPanel.SavedState. It restores one instance by passing the parcel
 * to the SavedState constructor, or allocates an empty typed array.
 */
package com.mivorio.dev307571.app305961;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<SlidingPanel.SavedState> {
    public final SlidingPanel.SavedState[] newArray(int size) {
        return new SlidingPanel.SavedState[size];
    }

    public final SlidingPanel.SavedState createFromParcel(Parcel parcel) {
        return new SlidingPanel.SavedState(parcel);
    }
}
