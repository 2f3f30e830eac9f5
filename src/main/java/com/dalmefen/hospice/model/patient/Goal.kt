/*
 * Holds one goal record as four strings plus a documented flag, and lets it travel in an Android
 * Parcel. writeToParcel writes the fields in declaration order and createFromParcel reads them
 * back in that same order, so any added or reordered field must change in both places. A null
 * string read back makes the !! throw.
 */
package com.dalmefen.hospice.model.patient

import android.os.Parcel
import android.os.Parcelable

data class Goal(
    val id: String,
    val goal: String,
    val completedBy: String,
    val effectiveDate: String,
    var isDocumented: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Goal> {
        override fun createFromParcel(parcel: Parcel): Goal {
            return Goal(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Goal?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(goal)
        parcel.writeString(completedBy)
        parcel.writeString(effectiveDate)
        // The flag goes in as an int; on read any nonzero value counts as true, so 1 gives true
        // and 0 gives false.
        parcel.writeInt(if (isDocumented) 1 else 0)
    }
}
