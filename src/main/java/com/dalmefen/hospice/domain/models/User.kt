/*
 * Defines a user record that Realm stores and that Android components can pass to each other as a
 * Parcelable. The constructor parameters only seed mutable properties, which Realm can then set
 * and track. Every parameter has a default, which gives the no-argument constructor that Realm
 * needs. writeToParcel and CREATOR must list the fields in the same order.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class User(
    id: String = "",
    firstName: String? = null,
    lastName: String? = null,
    email: String? = null,
    isServiceUser: Boolean = false,
    lastValidated: String? = null,
    createdOn: String? = null,
    modifiedOn: String? = null,
    assetId: String? = null,
    photoUrl: String? = null
) : IBaseEntity, Parcelable {

    /**
     * The id is the Realm primary key, so two stored users cannot share one id; it defaults to an
     * empty string rather than null.
     */
    @PrimaryKey
    override var id: String = id
    var firstName: String? = firstName
    var lastName: String? = lastName
    var email: String? = email
    var isServiceUser: Boolean = isServiceUser
    var lastValidated: String? = lastValidated
    var createdOn: String? = createdOn
    var modifiedOn: String? = modifiedOn
    var assetId: String? = assetId
    var photoUrl: String? = photoUrl

    /**
     * A missing name part prints as the word null: first name Ann with no last name gives "Ann
     * null".
     */
    override fun toString(): String {
        return "$firstName $lastName"
    }

    /**
     * String constants equal to the property names, so callers can refer to fields without typing
     * raw names.
     */
    object Fields {
        const val ID = "id"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val EMAIL = "email"
        const val IS_SERVICE_USER = "isServiceUser"
        const val LAST_VALIDATED = "lastValidated"
        const val CREATED_ON = "createdOn"
        const val MODIFIED_ON = "modifiedOn"
        const val ASSET_ID = "assetId"
        const val PHOTO_URL = "photoUrl"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        // The boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isServiceUser) 1 else 0)
        parcel.writeString(lastValidated)
        parcel.writeString(createdOn)
        parcel.writeString(modifiedOn)
        parcel.writeString(assetId)
        parcel.writeString(photoUrl)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Reads values in the exact order writeToParcel wrote them. The first string is forced
            // non-null, so a null id in the parcel throws.
            return User(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
