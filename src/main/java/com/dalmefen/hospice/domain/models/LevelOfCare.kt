/*
 * Makes a level-of-care value Parcelable by hand: writeToParcel writes the current flag, then the
 * list size, then each entry, and Creator must read them back in that same order.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class LevelOfCare(
    val isCurrent: Boolean,
    val associatedLevelsOfCare: List<AssociatedLevelOfCare>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeInt(associatedLevelsOfCare.size)
        associatedLevelsOfCare.forEach { careLevel ->
            careLevel.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LevelOfCare> {
        override fun createFromParcel(parcel: Parcel): LevelOfCare {
            val isCurrent = parcel.readInt() != 0
            val size = parcel.readInt()
            val careLevels = ArrayList<AssociatedLevelOfCare>(size)
            // Reads exactly size entries through AssociatedLevelOfCare.CREATOR, so a written size
            // of 2 consumes two entries in their written order.
            repeat(size) {
                careLevels.add(AssociatedLevelOfCare.CREATOR.createFromParcel(parcel))
            }
            return LevelOfCare(isCurrent, careLevels)
        }

        override fun newArray(size: Int): Array<LevelOfCare?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LevelOfCare> = Creator()
    }
}
