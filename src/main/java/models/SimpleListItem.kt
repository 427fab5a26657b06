/*
 * Carries a list row across components as a Parcel. Four ints are written in a fixed order, and
 * CREATOR reads them back in the same order.
 */
package models

import android.os.Parcel
import android.os.Parcelable

/** One row of SimpleListFragment: an id handed back when chosen, a text, an icon and the selection. */
class SimpleListItem(
    @JvmField val id: Int,
    @JvmField val textRes: Int,
    @JvmField val imageRes: Int,
    @JvmField val selected: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(textRes)
        dest.writeInt(imageRes)
        // The flag is stored as 1 or 0, and createFromParcel treats only 1 as selected.
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleListItem> {
            // Kotlin evaluates arguments left to right, so the reads match the write order.
            override fun createFromParcel(parcel: Parcel) =
                SimpleListItem(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() == 1)

            override fun newArray(size: Int): Array<SimpleListItem?> = arrayOfNulls(size)
        }
    }
}
