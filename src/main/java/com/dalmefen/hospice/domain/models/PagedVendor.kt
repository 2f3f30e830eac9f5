/*
 * Carries one page of vendors with its DataCount and lets it travel as an Android Parcelable.
 * writeToParcel writes the count, then the list size, then each vendor in list order. CREATOR
 * reads back in exactly that order, so the two methods must change together.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PagedVendor(
    val dataCount: DataCount,
    val items: List<Vendor>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dataCount.writeToParcel(parcel, flags)
        parcel.writeInt(items.size)
        for (vendor in items) {
            vendor.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PagedVendor> {
        override fun createFromParcel(parcel: Parcel): PagedVendor {
            val dataCount: DataCount = DataCount.CREATOR.createFromParcel(parcel)
            // The size written before the vendors says how many Vendor records follow; an empty
            // list writes 0 and reads back an empty ArrayList.
            val size = parcel.readInt()
            val items: ArrayList<Vendor> = ArrayList(size)
            for (i in 0 until size) {
                items.add(Vendor.CREATOR.createFromParcel(parcel))
            }
            return PagedVendor(dataCount, items)
        }

        override fun newArray(size: Int): Array<PagedVendor?> {
            return arrayOfNulls(size)
        }
    }
}
