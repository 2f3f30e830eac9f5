/*
 * Wraps PermissionDao so that each permission value is addressed by a pair of permission and
 * action ints. Callers get domain Permission objects back.
 */
package com.dalmefen.hospice.service.database.room.localServiceProviders

import com.dalmefen.hospice.model.permissions.Permission
import com.dalmefen.hospice.service.database.room.daos.PermissionDao
import com.dalmefen.hospice.service.database.room.entities.PermissionDB
import com.dalmefen.hospice.service.database.room.localServices.IPermissionLocalService
import com.dalmefen.hospice.service.mappers.toDomain

class PermissionLocalServiceProvider(private val permissionDao: PermissionDao) : IPermissionLocalService {
    override suspend fun updateOrInsertPermissionValue(permission: Int, action: Int, value: Boolean) =
        permissionDao.savePermission(PermissionDB(permission, action, value))

    override suspend fun clearPermissions() =
        permissionDao.clearPermissions()

    /**
     * When no row exists for the pair, a default Permission() is returned instead of null, so
     * callers never see a missing value.
     */
    override suspend fun getPermission(permissionValue: Int, actionValue: Int): Permission =
        permissionDao.getPermission(permissionValue, actionValue)?.toDomain() ?: Permission()
}
