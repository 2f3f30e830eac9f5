/*
 * Stores one boolean flag per permission and action pair, which a unique index keeps distinct;
 * both parts default to the INVALID enum values.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.dalmefen.hospice.model.permissions.PermissionEnum

@Entity(tableName = "HSSPPermission", indices = [Index(value = ["permissionValue", "actionValue"], unique = true)])
data class PermissionDB (
    var permissionValue: Int? = PermissionEnum.ParentPermission.INVALID.value,
    var actionValue: Int? = PermissionEnum.PermissionAction.INVALID.value,
    var value: Boolean = false
) {
    /**
     * Starting at 0 lets Room generate the row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0
}
