/*
 * Value pair of a permission area and the action needed on it.
 */
package com.dalmefen.hospice.model.permissions

data class RequiredPermission(val permission: PermissionEnum.ParentPermission, val action: PermissionEnum.PermissionAction)
