/*
 * Declares suspending storage for permission dependencies, saved as a whole list and read back all
 * together.
 */
package com.dalmefen.hospice.service.database.room.localServices

import com.dalmefen.hospice.model.permissions.PermissionDependency

interface IPermissionDependencyLocalService {

    suspend fun getDependencies(): List<PermissionDependency>

    suspend fun saveDependencies(dependencyList: List<PermissionDependency>)
}
