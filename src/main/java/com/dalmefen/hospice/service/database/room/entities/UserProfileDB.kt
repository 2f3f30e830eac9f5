/*
 * Defines the Room table HSSPUserProfile, with one row per user keyed by id in the column userId,
 * holding name, contact and address details as nullable fields. Gson maps JSON to it through the
 * companion constant keys.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The key column is named userId here as in HSSPUser, but this entity declares no foreign key, so
 * nothing in the schema links rows across the two tables.
 */
@Entity(tableName = "HSSPUserProfile")
data class UserProfileDB(
    @PrimaryKey
    @ColumnInfo(name = "userId")
    @SerializedName(ID)
    var id: String = "",

    @SerializedName(FIRST_NAME)
    var firstName: String?,

    @SerializedName(LAST_NAME)
    var lastName: String?,

    @SerializedName(EMAIL)
    var email: String?,

    @SerializedName(USER_AFFILIATION_ID)
    var userAffiliationId: String?,

    @SerializedName(ADDRESS_LINE1)
    var addressLine1: String?,

    @SerializedName(ADDRESS_LINE2)
    var addressLine2: String?,

    @SerializedName(CITY)
    var city: String?,

    @SerializedName(STATE)
    var state: String?,

    @SerializedName(ZIP_CODE)
    var zipCode: String?,

    @SerializedName(PREFERRED_PHONE)
    var preferredPhone: String?,

    @SerializedName(GENDER)
    var gender: Int?,

    @SerializedName(STATUS)
    var status: Int?
) {

    /**
     * Each SerializedName above takes its key from these constants, so changing one changes the
     * JSON key without renaming the property or its column.
     */
    companion object {
        const val ID = "id"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val EMAIL = "email"
        const val USER_AFFILIATION_ID = "userAffiliationId"
        const val ADDRESS_LINE1 = "addressLine1"
        const val ADDRESS_LINE2 = "addressLine2"
        const val CITY = "city"
        const val STATE = "state"
        const val ZIP_CODE = "zipCode"
        const val PREFERRED_PHONE = "preferredPhone"
        const val GENDER = "gender"
        const val STATUS = "status"
    }
}
