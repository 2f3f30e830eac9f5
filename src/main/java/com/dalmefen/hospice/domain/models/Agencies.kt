/*
 * Parcels a DataCount followed by a count-prefixed list of Agency items, delegating each part to
 * its own Parcelable code.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Agencies(
    val dataCount: DataCount,
    val items: List<Agency>
): Parcelable {
    /**
     * DataCount must consume exactly what its writeToParcel wrote before the item count int is
     * read.
     */
    constructor(parcel: Parcel) : this(
        DataCount.CREATOR.createFromParcel(parcel),
        ArrayList<Agency>().apply { for (i in 0 until parcel.readInt()) add(Agency.createFromParcel(parcel)) },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dataCount.writeToParcel(parcel, flags)
        items.apply {
            parcel.writeInt(size)
            // Agencies are written without a class header, so reading must call
            // Agency.createFromParcel directly.
            forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Agencies> {
        override fun createFromParcel(parcel: Parcel): Agencies {
            return Agencies(parcel)
        }

        override fun newArray(size: Int): Array<Agencies?> {
            return arrayOfNulls(size)
        }
    }
}
