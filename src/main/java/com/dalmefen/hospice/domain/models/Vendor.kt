/*
 * Holds vendor contact details that Android can pass as a Parcel, with isSelected as the only
 * mutable field. The address and the three phones are nested objects, written in two different
 * ways. Creator reads every value in the same order writeToParcel writes it, so the two methods
 * must change together.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Vendor(
    val id: String,
    val name: String,
    val email: String,
    val address: PrimaryAddress,
    val primaryPhone: Phone,
    val secondaryPhone: Phone,
    val tertiaryPhone: Phone,
    var isSelected: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(email)
        // writeParcelable writes the class name before the address, so readParcelable needs a
        // class loader; the phones below are written inline without that header.
        parcel.writeParcelable(address, flags)
        primaryPhone.writeToParcel(parcel, flags)
        secondaryPhone.writeToParcel(parcel, flags)
        tertiaryPhone.writeToParcel(parcel, flags)
        // isSelected is stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Vendor> {
        override fun createFromParcel(parcel: Parcel): Vendor {
            return Vendor(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(Vendor::class.java.classLoader)!!,
                Phone.CREATOR.createFromParcel(parcel),
                Phone.CREATOR.createFromParcel(parcel),
                Phone.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Vendor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vendor> = Creator()
    }

}
