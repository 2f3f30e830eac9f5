/*
 * Payer record made Parcelable so it can pass between Android components; writeToParcel and
 * CREATOR handle the five fields in the same fixed order.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class CurrentPayer(
    val agencyPayorId: String,
    val agencyPayorName: String,
    val type: Int,
    val memberId: String?,
    var typeTitle: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in createFromParcel, since a Parcel stores values by
     * position, not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agencyPayorId)
        parcel.writeString(agencyPayorName)
        parcel.writeInt(type)
        parcel.writeString(memberId)
        parcel.writeString(typeTitle)
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<CurrentPayer> {
            // The casts throw if a non-null field comes back as null; only memberId may be null.
            override fun createFromParcel(source: Parcel): CurrentPayer = CurrentPayer(
                source.readString() as String, source.readString() as String, source.readInt(),
                source.readString(), source.readString() as String
            )

            override fun newArray(size: Int): Array<CurrentPayer?> = arrayOfNulls(size)
        }
    }
}
