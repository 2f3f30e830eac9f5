/*
 * Declares suspending storage for permission resources: a list is saved together and read back for
 * a single id.
 */
package com.dalmefen.hospice.service.database.room.localServices

import com.dalmefen.hospice.domain.models.PermissionResource

interface IPermissionResourceLocalService {

    suspend fun savePermissionResources(permissionResources: List<PermissionResource>)

    suspend fun getPermissionResources(id: String): List<PermissionResource>
}
