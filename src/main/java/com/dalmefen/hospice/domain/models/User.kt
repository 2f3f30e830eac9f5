package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * Realm needs. The class stays open for Realm's generated subclass.
 */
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
     * Realm primary key, so each stored User needs a distinct id.
     */
    @PrimaryKey
    private var id: String = id
    private var firstName: String? = firstName
    private var lastName: String? = lastName
    private var email: String? = email
    private var isServiceUser: Boolean = isServiceUser
    private var lastValidated: String? = lastValidated
    private var createdOn: String? = createdOn
    private var modifiedOn: String? = modifiedOn
    private var assetId: String? = assetId
    private var photoUrl: String? = photoUrl

    override fun getId(): String = this.id
    fun getFirstName(): String? = this.firstName
    fun getLastName(): String? = this.lastName
    fun getEmail(): String? = this.email
    fun isServiceUser(): Boolean = this.isServiceUser
    fun getLastValidated(): String? = this.lastValidated
    fun getCreatedOn(): String? = this.createdOn
    fun getModifiedOn(): String? = this.modifiedOn
    fun getAssetId(): String? = this.assetId
    fun getPhotoUrl(): String? = this.photoUrl

    open fun setId(id: String) {
        this.id = id
    }
    fun setFirstName(firstName: String?) {
        this.firstName = firstName
    }
    fun setLastName(lastName: String?) {
        this.lastName = lastName
    }
    fun setEmail(email: String?) {
        this.email = email
    }
    fun setServiceUser(isServiceUser: Boolean) {
        this.isServiceUser = isServiceUser
    }
    fun setLastValidated(lastValidated: String?) {
        this.lastValidated = lastValidated
    }
    fun setCreatedOn(createdOn: String?) {
        this.createdOn = createdOn
    }
    fun setModifiedOn(modifiedOn: String?) {
        this.modifiedOn = modifiedOn
    }
    fun setAssetId(assetId: String?) {
        this.assetId = assetId
    }
    fun setPhotoUrl(photoUrl: String?) {
        this.photoUrl = photoUrl
    }

    /**
     * A null name part prints as the word null. For example, a null first name and last name Smith
     * give "null Smith".
     */
    override fun toString(): String {
        return "$firstName $lastName"
    }

    /**
     * Property names as strings for Realm queries. Each must match its field name exactly, so
     * rename both together.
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

    /**
     * The write order must match the argument order in createFromParcel. The Boolean goes as an
     * Int, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeInt(if (isServiceUser) 1 else 0)
        parcel.writeString(lastValidated)
        parcel.writeString(createdOn)
        parcel.writeString(modifiedOn)
        parcel.writeString(assetId)
        parcel.writeString(photoUrl)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Reads in write order. The id is never written as null, so the !! holds for parcels
            // made by writeToParcel.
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
