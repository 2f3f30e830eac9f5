/*
 * Level of care with a date range that Android can pass as a Parcel. writeToParcel and Creator
 * must keep the same field order: an int, three strings, then an int flag.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class AssociatedLevelOfCare(val levelOfCare: Int,
                                 var name: String?,
                                 val startDate: String,
                                 val endDate: String?,
                                 val isCurrent: Boolean): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeInt(levelOfCare)
            it.writeString(name)
            it.writeString(startDate)
            it.writeString(endDate)
            // The Boolean is stored as 1 or 0, and reading treats any nonzero value as true.
            it.writeInt((if(isCurrent) 1 else 0))
        }
    }

    class Creator : Parcelable.Creator<AssociatedLevelOfCare> {
        override fun createFromParcel(source: Parcel): AssociatedLevelOfCare {
            // Reads fields in write order; startDate is asserted non-null, so a null there throws.
            return AssociatedLevelOfCare(source.readInt(), source.readString(), source.readString()!!, source.readString(), source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AssociatedLevelOfCare?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds this static CREATOR field by name when unparcelling.
         */
        @JvmField val CREATOR: Parcelable.Creator<AssociatedLevelOfCare> = Creator()
    }
}
