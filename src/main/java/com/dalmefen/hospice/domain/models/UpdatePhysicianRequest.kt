/*
 * Carries a list of physician save requests inside an Android Parcel, writing the count first and
 * then each element in order so the creator can rebuild the list.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class UpdatePhysicianRequest(
    val updatedPatientPhysicians: ArrayList<SavePhysicianRequest>): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come first because createFromParcel reads it to know how many elements
        // follow; a size of 2 means exactly two element reads.
        parcel.writeInt(updatedPatientPhysicians.size)
        updatedPatientPhysicians.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<UpdatePhysicianRequest> {
        override fun createFromParcel(parcel: Parcel): UpdatePhysicianRequest {
            val updatedListSize = parcel.readInt()
            val updateList = ArrayList<SavePhysicianRequest>(updatedListSize)
            repeat(updatedListSize) {
                updateList.add(SavePhysicianRequest.CREATOR.createFromParcel(parcel))
            }
            return UpdatePhysicianRequest(updateList)
        }

        override fun newArray(size: Int): Array<UpdatePhysicianRequest?> {
            return arrayOfNulls(size)
        }
    }
}
