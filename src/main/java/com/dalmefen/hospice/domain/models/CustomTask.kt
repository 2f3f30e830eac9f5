/*
 * Task name and id, both nullable, made Parcelable so the pair can pass between Android
 * components.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class CustomTask(
    val name: String?,
    val id: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Name is written before id, and createFromParcel reads them back in that order; either
        // may be null.
        parcel.writeString(name)
        parcel.writeString(id)
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomTask> {
            override fun createFromParcel(source: Parcel): CustomTask = CustomTask(
               source.readString(), source.readString()
            )

            override fun newArray(size: Int): Array<CustomTask?> = arrayOfNulls(size)
        }
    }
}
