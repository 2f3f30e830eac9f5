/*
 * Declares suspending storage of permission flags, each addressed by a pair of integers, a
 * permission value and an action value.
 */
package com.dalmefen.hospice.service.database.room.localServices

import com.dalmefen.hospice.model.permissions.Permission

interface IPermissionLocalService {

    /**
     * Writes value for this permission and action pair, inserting a row when none exists or
     * updating the existing one.
     */
    suspend fun updateOrInsertPermissionValue(permission: Int, action: Int, value: Boolean)

    suspend fun getPermission(permissionValue: Int, actionValue: Int): Permission?

    suspend fun clearPermissions()
}
