/*
 * Saved view state for a switch bar that carries its checked and visible flags through a Parcel
 * when instance state is saved and restored.
 */
package ui.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import creators.IndexedCreator;

public final class SwitchBarSavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<SwitchBarSavedState> CREATOR = new IndexedCreator(29);
    public boolean checked;
    public boolean visible;

    @Override
    public final String toString() {
        return "SeslSwitchBar.SavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " checked=" + this.checked
                + " visible=" + this.visible
                + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Written as boxed values in this order. The Parcel constructor must read them in the same
        // order, or the two flags swap.
        parcel.writeValue(Boolean.valueOf(this.checked));
        parcel.writeValue(Boolean.valueOf(this.visible));
    }

    public SwitchBarSavedState(Parcel parcel) {
        super(parcel);
        this.checked = (Boolean) parcel.readValue(null);
        this.visible = (Boolean) parcel.readValue(null);
    }

    /**
     * Used when saving: both flags start false until the caller sets them.
     */
    public SwitchBarSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
