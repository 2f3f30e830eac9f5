/*
 * Carries a patient's payers with their DataCount as an Android Parcelable. writeToParcel writes
 * the count, then the number of payers, then each CurrentPayer in list order. createFromParcel
 * reads the count and the size, then reads exactly that many payers back into an ArrayList. Both
 * sides must keep the same order.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PatientPayer(
    val dataCount: DataCount,
    val items: List<CurrentPayer>
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dataCount.writeToParcel(parcel, flags)
        parcel.writeInt(items.size)
        for (payer in items) {
            payer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PatientPayer> {
        override fun createFromParcel(parcel: Parcel): PatientPayer {
            val dataCount: DataCount = DataCount.CREATOR.createFromParcel(parcel)
            // If this number disagrees with the payers actually written, later reads fall out of
            // step with the parcel.
            val size = parcel.readInt()
            val items: ArrayList<CurrentPayer> = ArrayList(size)
            for (i in 0 until size) {
                items.add(CurrentPayer.CREATOR.createFromParcel(parcel))
            }
            return PatientPayer(dataCount, items)
        }

        override fun newArray(size: Int): Array<PatientPayer?> {
            return arrayOfNulls(size)
        }
    }
}
