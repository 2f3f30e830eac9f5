/*
 * Describes a phone number with an optional id, extension, numeric type and phoneType label, and
 * makes it Parcelable. createFromParcel reads the fields back in exactly the order that
 * writeToParcel writes them.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PhoneNumber(
    val id: String?,
    val number: String?,
    val extension: String?,
    val country: String?,
    val type: Int? = 0,
    var phoneType: String?,
    val isPrimary: Boolean = false
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(number)
        dest.writeString(extension)
        dest.writeString(country)
        // A leading flag marks whether a type value follows
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        dest.writeString(phoneType)
        // isPrimary is stored as 1 or 0.
        dest.writeInt((if (isPrimary == true) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<PhoneNumber> {
        override fun createFromParcel(parcel: Parcel): PhoneNumber {
            // Kotlin evaluates these arguments left to right, so the type flag is read before the
            // type value. A flag of 0 gives a null type, not the constructor's default of 0.
            return PhoneNumber(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PhoneNumber?> {
            return arrayOfNulls(size)
        }
    }
}
