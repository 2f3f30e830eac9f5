/*
 * Saves and loads permission dependencies through PermissionDependencyDao, converting the whole
 * list in each direction. The class is also a CoroutineScope whose context joins a SupervisorJob
 * with the UI dispatcher from Koin. Both DAO methods suspend in the caller's context and launch
 * nothing on that scope.
 */
package com.dalmefen.hospice.service.database.room.localServiceProviders

import com.dalmefen.hospice.model.permissions.PermissionDependency
import com.dalmefen.hospice.service.database.room.daos.PermissionDependencyDao
import com.dalmefen.hospice.service.database.room.localServices.IPermissionDependencyLocalService
import com.dalmefen.hospice.service.mappers.toDB
import com.dalmefen.hospice.service.mappers.toDomainPermissionDependencyDB
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import org.koin.core.component.KoinComponent

import kotlin.coroutines.CoroutineContext

class PermissionDependenciesLocalServiceProvider(
    private val permissionDependencyDao: PermissionDependencyDao
) : IPermissionDependencyLocalService, CoroutineScope, KoinComponent {

    /**
     * Resolved from Koin on the first read of coroutineContext, not at construction.
     */
    private val appDispatchers: IAppDispatchers by lazy {
        getKoin().get()
    }

    /**
     * A supervisor job keeps one failed child coroutine from cancelling its siblings.
     */
    private val job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = job + appDispatchers.ui()

    override suspend fun saveDependencies(dependencyList: List<PermissionDependency>) {
        permissionDependencyDao.savePermissionDependencies(dependencyList.toDB())
    }

    override suspend fun getDependencies(): List<PermissionDependency> =
        permissionDependencyDao.getPermissionDependencies().toDomainPermissionDependencyDB()

}
