/*
 * Stores a per-resource permission entry keyed by id, with JSON names equal to the column names so
 * Gson and Room share one shape.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "HSSPPermissionResource")
data class PermissionResourceDB(
    @PrimaryKey
    @SerializedName("id")
    var id: String,

    @SerializedName("resource")
    var resource: String?,

    @SerializedName("resourceType")
    var resourceType: Int?,

    @SerializedName("action")
    var action: Int?,

    @SerializedName("value")
    var value: Boolean?
) {
    /**
     * Spells out the column names for use in queries and relations.
     */
    companion object {
        const val ID = "id"
        const val RESOURCE = "resource"
        const val RESOURCE_TYPE = "resourceType"
        const val ACTION = "action"
        const val VALUE = "value"
        const val USERID = "userId"
    }
}
