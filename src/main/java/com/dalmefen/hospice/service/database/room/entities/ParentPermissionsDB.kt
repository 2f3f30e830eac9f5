/*
 * Room entity for the HSSPParentPermission table, pairing a group name with an integer permission
 * value.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * The composite key lets one group hold several permission values, but the same groupName and
 * parentPermissions pair cannot be stored twice.
 */
@Entity(tableName = "HSSPParentPermission", primaryKeys = [ParentPermissionsDB.GROUP_NAME, ParentPermissionsDB.PARENT_PERMISSIONS])
data class ParentPermissionsDB(
    @field:SerializedName(GROUP_NAME)
    var groupName: String,
    @field:SerializedName(PARENT_PERMISSIONS)
    var parentPermissions: Int
){
    /**
     * These constants are both the Room key column names and the Gson JSON names, so renaming one
     * changes both.
     */
    companion object {
        const val GROUP_NAME = "groupName"
        const val PARENT_PERMISSIONS = "parentPermissions"
    }
}
