/*
 * Declares the permission operations: storing schedule and task permissions with a completion
 * callback, reading one permission or a yes/no answer for a parent permission and action pair, and
 * clearing stored permissions.
 */
package com.dalmefen.hospice.service.permissions.interfaces

import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.model.permissions.Permission
import com.dalmefen.hospice.model.permissions.PermissionEnum

interface IHospicePermissionHandler {
    fun storeScheduleAndTaskPermissions(onComplete: SimpleCallback)
    fun getPermission(
        parentPermission: PermissionEnum.ParentPermission,
        permissionAction: PermissionEnum.PermissionAction
    ): Permission?
    fun hasPermission(
        parentPermission: PermissionEnum.ParentPermission,
        permissionAction: PermissionEnum.PermissionAction
    ): Boolean
    fun clearPermissions()
}
