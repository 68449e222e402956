/*
 * Keeps a text input's error text and end-icon checked flag across save and restore through a
 * Parcel, on top of the superclass state.
 */
package textinput;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import b5.p_2;

import h1.b_2;

public final class SavedState extends b_2 {
    public static final Parcelable.Creator<SavedState> CREATOR = new p_2(14);
    public CharSequence error;
    public boolean endIconChecked;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // Any stored value other than 1 reads back as false.
        this.endIconChecked = parcel.readInt() == 1;
    }

    @Override
    public final String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + this.error + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes must follow the read order of the Parcel constructor: superclass state, then
        // error, then the flag as 1 or 0. Changing either order corrupts the restored state.
        super.writeToParcel(parcel, i);
        TextUtils.writeToParcel(this.error, parcel, i);
        parcel.writeInt(this.endIconChecked ? 1 : 0);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
