/*
 * Carries one diagnosis record with its code, dates, ordering and relatedness flags, and lets it
 * travel inside an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the same
 * eleven fields in the same order, since a parcel stores values by position and not by name.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field except id is a var with a default, so a record can be built empty and filled in
 * afterwards.
 */
data class Diagnosis(
    val id: String? = null,
    var description: String? = "",
    var code: String? = "",
    var associatedTaskId: String? = null,
    var billable: Boolean? = false,
    var startDate: String? = "",
    var resolvedDate: String? = null,
    var order: Int? = 0,
    var related: Boolean? = true,
    var notRelatedComments: String? = "",
    var diagnosisId: String? = "",
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeString(code)
        parcel.writeString(associatedTaskId)
        // Nullable values are written as a presence flag followed by the value
        val billable = this.billable
        if (billable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: billable = false writes 1 then 0, while billable = null writes a single 0.
            parcel.writeInt(if (billable) 1 else 0)
        }
        parcel.writeString(startDate)
        parcel.writeString(resolvedDate)
        val order = this.order
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        val related = this.related
        if (related == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (related) 1 else 0)
        }
        parcel.writeString(notRelatedComments)
        parcel.writeString(diagnosisId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Diagnosis> {
        override fun createFromParcel(parcel: Parcel): Diagnosis {
            // Arguments are read in the exact write order. For each flagged field, the first
            // readInt is the presence flag, and the second read runs only when that flag is
            // non-zero, so a null takes up one int.
            return Diagnosis(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Diagnosis?> {
            return arrayOfNulls(size)
        }
    }
}
