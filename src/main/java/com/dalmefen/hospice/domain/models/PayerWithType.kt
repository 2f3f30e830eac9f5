/*
 * Groups Payer entries under a numeric type and name and parcels the whole group, writing each
 * payer inline through Payer's own writeToParcel rather than as a nested Parcelable.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PayerWithType(val type: Int, val name: String, val payers: List<Payer>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(name)
        // The count goes first so the reader knows how many blocks follow; two payers write 2,
        // then two consecutive Payer blocks.
        parcel.writeInt(payers.size)
        payers.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<PayerWithType> {
        override fun createFromParcel(parcel: Parcel): PayerWithType {
            return PayerWithType(parcel.readInt(),
                    parcel.readString()!!,
                    MutableList(parcel.readInt(),
                            { Payer.createFromParcel(parcel) }))
        }

        override fun newArray(size: Int): Array<PayerWithType?> {
            return arrayOfNulls(size)
        }
    }
}
