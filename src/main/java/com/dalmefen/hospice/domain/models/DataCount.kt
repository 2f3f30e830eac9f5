/*
 * Page and item totals made Parcelable as two ints.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class DataCount(
    val pageCount: Int,
    val itemCount: Int
): Parcelable {
    override fun describeContents()  = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // pageCount goes first and itemCount second; createFromParcel reads them in that order, so
        // swapping either side would mix up the two counts.
        parcel.writeInt(pageCount)
        parcel.writeInt(itemCount)
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataCount> {
            override fun createFromParcel(source: Parcel): DataCount = DataCount(
                source.readInt(), source.readInt()
            )

            override fun newArray(size: Int): Array<DataCount?> = arrayOfNulls(size)
        }
    }
}
