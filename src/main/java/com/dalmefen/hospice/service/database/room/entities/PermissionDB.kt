package com.dalmefen.hospice.service.database.room.entities

import com.dalmefen.hospice.model.permissions.PermissionEnum

/**
 * Both codes default to their INVALID values and value to false, so an unset entry carries no
 * permission.
 */
data class PermissionDB (
    var permissionValue: Int? = PermissionEnum.ParentPermission.INVALID.value,
    var actionValue: Int? = PermissionEnum.PermissionAction.INVALID.value,
    var value: Boolean = false
)
