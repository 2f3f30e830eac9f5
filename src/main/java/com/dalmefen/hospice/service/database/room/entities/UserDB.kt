/*
 * Defines the Room table HSSPUser, with one row per user keyed by id, which is stored in the
 * column userId. The same class is read and written by Gson, which matches JSON keys to properties
 * through the companion constants.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room names each column after its property, not after its SerializedName key, so id is the only
 * property whose column name is set by hand.
 */
@Entity(tableName = "HSSPUser")
data class UserDB(
    @PrimaryKey
    @ColumnInfo(name = "userId")
    @SerializedName(ID)
    var id: String,

    @SerializedName(FIRST_NAME)
    var firstName: String?,

    @SerializedName(LAST_NAME)
    var lastName: String?,

    @SerializedName(EMAIL)
    var email: String?,

    @SerializedName(IS_SERVICE_USER)
    var isServiceUser: Boolean,

    @SerializedName(LAST_VALIDATED)
    var lastValidated: String?,

    @SerializedName(CREATED_ON)
    var createdOn: String?,

    @SerializedName(MODIFIED_ON)
    var modifiedOn: String?,

    @SerializedName(ASSET_ID)
    var assetId: String?,

    @SerializedName(PHOTO_URL)
    var photoUrl: String?
) {
    /**
     * These must be const vals because annotation arguments such as SerializedName accept only
     * compile-time constants.
     */
    companion object {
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
}
