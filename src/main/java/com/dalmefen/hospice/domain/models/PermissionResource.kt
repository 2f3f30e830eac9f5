/*
 * Stores one permission entry in Realm: a resource name, an integer type, an action and a boolean
 * value, under a string id. It is Parcelable so it can move between Android components. Each
 * nullable field is written as a presence int followed by the value only when present, and
 * createFromParcel reads them back in the same order.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.UUID

/**
 * The id default makes a new random UUID per instance, so objects built without an id get distinct
 * primary keys.
 */
open class PermissionResource(@PrimaryKey var id: String? = UUID.randomUUID().toString(), var resource: String? = null,
                              var resourceType: Int? = null,
                              var action: Int? = null,
                              var value: Boolean? = null)
    : RealmObject(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(resource)
        if (resourceType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The ?: 0 only satisfies the compiler, which cannot smart-cast a mutable property;
            // the null case was already handled above.
            parcel.writeInt(resourceType ?: 0)
        }
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(action ?: 0)
        }
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After its presence flag a Boolean is written as 1 for true and 0 for false, so false
            // writes 1 then 0.
            parcel.writeInt(if (value == true) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PermissionResource> {
        override fun createFromParcel(parcel: Parcel): PermissionResource {
            // Passing the parcelled id replaces the UUID default, so a round trip keeps the same
            // key.
            return PermissionResource(parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int) = arrayOfNulls<PermissionResource?>(size)
    }
}
