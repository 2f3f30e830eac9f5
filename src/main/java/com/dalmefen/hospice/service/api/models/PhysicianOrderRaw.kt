/*
 * Carries one physician order parsed from JSON and lets it be passed through an Android Parcel as
 * six strings.
 */
package com.dalmefen.hospice.service.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhysicianOrderRaw(
        @field:SerializedName("physicianId")  val physicianId: String? = null,
        @field:SerializedName("orderId") val orderId: String? = null,
        @field:SerializedName("physicianLastName") val physicianLastName: String? = null,
        @field:SerializedName("orderStatus") val orderStatus: String? = null,
        @field:SerializedName("physicianFirstName") val physicianFirstName: String? = null,
        @field:SerializedName("orderDate") val orderDate: String? = null):Parcelable  {
    override fun describeContents(): Int =0

    /**
     * Writes all six fields as nullable strings in constructor order, so createFromParcel can feed
     * each read straight into the matching constructor slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int)    {
            out.writeString(physicianId)
            out.writeString(orderId)
            out.writeString(physicianLastName)
            out.writeString(orderStatus)
            out.writeString(physicianFirstName)
            out.writeString(orderDate)
      }

    class Creator : Parcelable.Creator<PhysicianOrderRaw> {
        /**
         * Reads the strings back in the order they were written; reordering either side would
         * shift values into the wrong properties.
         */
        override fun createFromParcel(parcel: Parcel) = PhysicianOrderRaw(parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<PhysicianOrderRaw>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhysicianOrderRaw> = Creator()
    }
   }
