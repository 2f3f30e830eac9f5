/*
 * Holds a patient's funeral-home contact details, with every field nullable, and makes them
 * Parcelable. writeToParcel writes the eight strings in declaration order. createFromParcel reads
 * them in the same order through named arguments. Because all fields share one type, a reordering
 * on only one side would swap values silently instead of failing.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PatientFuneralHome (
    val id: String?,
    val name: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val phoneNumber: String?,
    val afterHrsPhoneNumber: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns null for it, so missing details come
        // back as null.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeString(phoneNumber)
        parcel.writeString(afterHrsPhoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PatientFuneralHome> {
        override fun createFromParcel(parcel: Parcel): PatientFuneralHome {
            return PatientFuneralHome(
                id= parcel.readString(),
                name= parcel.readString(),
                address= parcel.readString(),
                city= parcel.readString(),
                state= parcel.readString(),
                zipCode= parcel.readString(),
                phoneNumber= parcel.readString(),
                afterHrsPhoneNumber= parcel.readString()
            )
        }

        /**
         * Android calls this to allocate the array when a list of these is unparcelled; the slots
         * start null.
         */
        override fun newArray(size: Int): Array<PatientFuneralHome?> {
            return arrayOfNulls(size)
        }
    }
}
