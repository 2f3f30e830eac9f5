/*
 * Declares suspending storage for permission groups, saved one group at a time and read back as a
 * full list.
 */
package com.dalmefen.hospice.service.database.room.localServices

import com.dalmefen.hospice.domain.models.PermissionGroup

interface IPermissionGroupLocalService {

    suspend fun savePermissionGroup(permissionGroup: PermissionGroup)

    suspend fun getPermissionGroups(): List<PermissionGroup>
}
