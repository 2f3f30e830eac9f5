/*
 * Describes a phone entry with a number, a country and a primary flag, and makes it Parcelable so
 * it can be passed through Android Parcels. writeToParcel and CREATOR must keep the same field
 * order.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Phone(
    val number: String = "",
    val country: String = "",
    val isPrimary: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(country)
        // The Boolean is stored as 1 or 0 and is read back as true for any non-zero int.
        parcel.writeInt(if (isPrimary) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Phone> = object : Parcelable.Creator<Phone> {
            override fun createFromParcel(parcel: Parcel): Phone {
                return Phone(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Phone?> {
                return arrayOfNulls(size)
            }
        }
    }
}
