/*
 * Stores permission groups, with the group name as the primary key.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "HSSPPermissionGroup")
data class PermissionGroupDB(
    @PrimaryKey @SerializedName("groupName") var groupName: String) {

    companion object {
        /**
         * Names the column that relation annotations use to join groups with their permissions and
         * actions.
         */
        const val GROUP_NAME = "groupName"
    }
}
