/*
 * Stores an address as a Realm entity that can also pass through an Android Parcel. writeToParcel
 * and Creator.createFromParcel must keep the same field order. Each nullable coordinate is
 * preceded by a presence flag so null survives the round trip.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity
import io.realm.annotations.RealmClass

 @RealmClass
 open class PrimaryAddress(
     var addressLine1: String? =  null,
     var addressLine2: String? = null,
     var city: String? = null,
     var state: String? = null,
     var zipCode: String? = null,
     var latitude: Double? = null,
     var longitude: Double? = null,
     var county: String? = null,
     var country: String? = null
 ): Parcelable, IBaseEntity {

    /**
     * Writes fields in constructor order. Any reordering here must be mirrored in
     * createFromParcel, or values shift into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addressLine1)
        out.writeString(addressLine2)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zipCode)
        // Flag 0 means absent and no double follows. For example, latitude null and longitude 12.5
        // write 0, then 1, then 12.5.
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            latitude?.let { out.writeDouble(it) }
        }
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            longitude?.let { out.writeDouble(it) }
        }
        out.writeString(county)
        out.writeString(country)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PrimaryAddress> {
        /**
         * Reads in write order. A zero flag yields null without consuming a double, keeping later
         * reads aligned.
         */
        override fun createFromParcel(parcel: Parcel): PrimaryAddress {
            return PrimaryAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PrimaryAddress?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which the Parcelable framework looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PrimaryAddress> = Creator()
    }

}
