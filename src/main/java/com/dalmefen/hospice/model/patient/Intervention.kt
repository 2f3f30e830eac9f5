/*
 * Holds one intervention record, with the discipline ids it applies to and their display names,
 * and lets it travel in an Android Parcel. writeToParcel and createFromParcel must handle the
 * fields in the same order. The id list goes out as a count followed by the values. The names go
 * last, as a string list.
 */
package com.dalmefen.hospice.model.patient

import android.os.Parcel
import android.os.Parcelable

data class Intervention(
    val id: String,
    val intervention: String,
    val disciplines: ArrayList<Int>,
    val effectiveDate: String,
    var isDocumented: Boolean = false,
    var disciplineNames: List<String> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(intervention)
        // The count comes before the values so the reader knows how many ints to take; for
        // disciplines [2, 5] the parcel gets 2, 2, 5 in that order.
        parcel.writeInt(disciplines.size)
        disciplines.forEach {
            parcel.writeInt(it)
        }
        parcel.writeString(effectiveDate)
        parcel.writeInt(if (isDocumented) 1 else 0)
        parcel.writeStringList(disciplineNames)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<Intervention> {
        override fun createFromParcel(parcel: Parcel): Intervention {
            return Intervention(
                parcel.readString()!!,
                parcel.readString()!!,
                arrayListOf<Int>().apply {
                    // This reads the count written by writeToParcel and then takes that many ints;
                    // a count of 0 leaves the list empty.
                    parcel.readInt().run {
                        for (i in 0 until this) {
                            add(parcel.readInt())
                        }
                    }
                },
                parcel.readString()!!, parcel.readInt() != 0,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<Intervention?> {
            return arrayOfNulls(size)
        }
    }
}
