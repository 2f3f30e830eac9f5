/*
 * Carries location ids and an effective date between Android components in a Parcel, writing and
 * reading both fields in the same order.
 */
package com.dalmefen.hospice.service.api.models

import android.os.Parcel
import android.os.Parcelable

data class NonPatientActivityRequest(
    val locationIds: ArrayList<String>,
    val effectiveDate: String
): Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NonPatientActivityRequest> = object : Parcelable.Creator<NonPatientActivityRequest> {
            override fun createFromParcel(parcel: Parcel): NonPatientActivityRequest = NonPatientActivityRequest(parcel)

            override fun newArray(size: Int): Array<NonPatientActivityRequest?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the list and then the string, the order writeToParcel writes them; a null in either
     * slot throws a NullPointerException at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeStringList(locationIds)
        writeString(effectiveDate)
    }

}
