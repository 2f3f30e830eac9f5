/*
 * Parcelable request holding a nullable id and an integer type, written to and read from a Parcel
 * in one fixed order.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class SavePhysicianRequest(
    val id: String?,
    val type: Int,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(type)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<SavePhysicianRequest> {
        /**
         * Reads id before type, matching the order writeToParcel uses; otherwise the values would
         * be read back wrongly.
         */
        override fun createFromParcel(parcel: Parcel) = SavePhysicianRequest(
            id = parcel.readString(),
            type = parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<SavePhysicianRequest>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavePhysicianRequest> = Creator()
    }
}
