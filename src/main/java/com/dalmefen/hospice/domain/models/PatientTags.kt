/*
 * Holds a patient tag's required id and optional name, written and read as Parcelable strings in
 * that order.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PatientTags(
    val id: String,
    val name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PatientTags> {
        override fun createFromParcel(parcel: Parcel): PatientTags {
            // The id is written non-null, so the non-null assertion holds for parcels made by
            // writeToParcel. A null at that position throws instead.
            return PatientTags(
                id= parcel.readString()!!,
                name= parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PatientTags?> {
            return arrayOfNulls(size)
        }
    }
}
