package ib

import android.os.Parcel
import android.os.Parcelable

/** Texts of a DialogContentFragment, passed in its arguments under "dialogContents". */
class DialogContents(
    val message: String?,
    val title: String?,
    val positiveButtonText: String?,
    val negativeButtonText: String?
) : Parcelable {

    val positiveText: String? get() = positiveButtonText
    val negativeText: String? get() = negativeButtonText

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(title)
        dest.writeString(positiveButtonText)
        dest.writeString(negativeButtonText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DialogContents> {
            override fun createFromParcel(source: Parcel) =
                DialogContents(source.readString(), source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<DialogContents>(size)
        }
    }
}
