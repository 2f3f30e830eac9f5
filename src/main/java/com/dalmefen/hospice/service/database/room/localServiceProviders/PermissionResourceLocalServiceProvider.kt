package com.dalmefen.hospice.service.database.room.localServiceProviders

import com.dalmefen.hospice.domain.models.PermissionResource
import com.dalmefen.hospice.service.database.room.daos.PermissionResourceDao
import com.dalmefen.hospice.service.database.room.localServices.IPermissionResourceLocalService
import com.dalmefen.hospice.service.mappers.toDB
import com.dalmefen.hospice.service.mappers.toDomain

class PermissionResourceLocalServiceProvider(private val permissionResourceDao: PermissionResourceDao) : IPermissionResourceLocalService {
    override suspend fun savePermissionResources(permissionResources: List<PermissionResource>) =
        permissionResourceDao.savePermissionResources(permissionResources.map { it.toDB() })

    /**
     * When nothing matches the id, this returns an empty list rather than throwing.
     */
    override suspend fun getPermissionResources(id: String): List<PermissionResource> =
        permissionResourceDao.getPermissionResources(id).map { it.toDomain() }
}
