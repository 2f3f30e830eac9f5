/*
 * Holds a payer's id, display name, optional numeric type and mutable payer name, and flattens
 * them to a Parcel so the CREATOR can rebuild an equal Payer on the other side.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Payer(val id: String, val name: String, val payerType: Int?, var payerName: String = "") : Parcelable {
    /**
     * Prints as the name alone, so string conversion shows only that field.
     */
    override fun toString(): String = name


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Presence flag followed by the value when set
        if (payerType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payerType)
        }
        parcel.writeString(payerName)
    }

    companion object CREATOR : Parcelable.Creator<Payer> {
        override fun createFromParcel(parcel: Parcel): Payer {
            // Reads fields in write order; a 0 flag gives a null type without a second int read,
            // and a null string throws.
            return Payer(parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Payer?> {
            return arrayOfNulls(size)
        }
    }
}
