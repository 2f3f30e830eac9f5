/*
 * Fetches permission groups, a user's permission resources and permission dependencies from remote
 * services and stores them in the local database. Each public suspend method makes its remote call
 * on the IO dispatcher, filters or reshapes the result, then suspends in suspendCoroutine until
 * the database's success or failure callback resumes it. Groups and dependencies are fetched only
 * when the database holds none. Resources are always refetched, and their filter reads the stored
 * groups, so getPermissionGroups should complete before getPermissionResources.
 */
package com.dalmefen.hospice.service.permissions.implementation

import com.dalmefen.hospice.domain.models.PermissionGroup
import com.dalmefen.hospice.domain.models.PermissionResource
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.service.api.services.ILookupRemoteService
import com.dalmefen.hospice.service.api.services.IUsersRemoteService
import com.dalmefen.hospice.service.database.interfaces.IHospiceDatabase
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionAPIManager
import com.dalmefen.hospice.util.PermissionDependencyFormatter
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HospicePermissionAPIManager : IHospicePermissionAPIManager, CoroutineScope, KoinComponent {

    private val mUserRemoteService: IUsersRemoteService by inject()
    private val mHospiceDatabase: IHospiceDatabase by inject()
    private val appDispatchers: IAppDispatchers by inject()
    private val mLookupRemoteService: ILookupRemoteService by inject()

    /**
     * The getter reads job on each access, so job being declared below it is fine; SupervisorJob
     * keeps one failed child from cancelling its siblings in this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = job + appDispatchers.ui()

    private val job: Job = SupervisorJob()

    /**
     * Any stored group, even one, skips the network call, so groups are never refreshed once
     * saved.
     */
    override suspend fun getPermissionGroups() {
        if (mHospiceDatabase.getPermissionGroups().isNotEmpty()) {
            return
        }

        val permissionsMap = withContext(appDispatchers.io()) {
            mLookupRemoteService.getPermissionGroups()
        }
        val usablePermissions = HashMap<String, PermissionGroup>()

        // Entries with a null groupName are dropped; if two entries share a name, the later one
        // replaces the earlier in the map.
        permissionsMap.forEach {
            it.groupName?.let { groupName ->
                if (usablePermissionGroup(groupName)) {
                    usablePermissions[groupName] = it
                }
            }
        }

        // Resumes normally on the success callback and rethrows the database's exception to the
        // caller on the failure callback.
        return suspendCoroutine {
            mHospiceDatabase.savePermissionGroups(
                    usablePermissions,
                    object: SimpleCallback {
                        override fun onCallback() {
                            it.resume(Unit)
                        }
                    },
                    object: ObjectCallback<Exception> {
                        override fun onCallback(obj: Exception) {
                            it.resumeWithException(obj)
                        }
                    }
            )
        }
    }

    // Only these permission groups are stored locally.
    private fun usablePermissionGroup(groupName: String): Boolean {
        return groupName == "Administration" || groupName == "Clinical"
    }

    override suspend fun getPermissionResources(userId: String) {
        val permissions = withContext(appDispatchers.io()) {
            mUserRemoteService.getUserPermissions()
        }

        val usablePermissions = ArrayList<PermissionResource>()

        // Starting at Int.MIN_VALUE means that with no stored groups, or a last group without
        // parent permissions, no resource passes the filter below.
        var maxLimit = Int.MIN_VALUE

        // Keep only resources up to the highest parent permission of the last stored group.
        if (mHospiceDatabase.getPermissionGroups().isNotEmpty()) {
            // Example: parentPermissions [3, 7, 5] gives maxLimit 7, so a resource of 4 is kept
            // and 9 is dropped.
            val modulePermissions = mHospiceDatabase.getPermissionGroups().last()
            modulePermissions.parentPermissions?.forEach {
                if (maxLimit < it) {
                    maxLimit = it
                }
            }
        }

        permissions.forEach {
            // Entries with a null resource or a null value are skipped; only the resource number
            // is compared against maxLimit.
            it.resource?.toInt()?.let { resource ->
                if (resource <= maxLimit && it.value != null) {
                    usablePermissions.add(it)
                }
            }

        }

        // The callbacks bridge into the suspension the same way as in getPermissionGroups.
        return suspendCoroutine {
            mHospiceDatabase.savePermissionResources(
                    usablePermissions,
                    object: SimpleCallback {
                        override fun onCallback() {
                            it.resume(Unit)
                        }
                    },
                    object: ObjectCallback<Exception> {
                        override fun onCallback(obj: Exception) {
                            it.resumeWithException(obj)
                        }
                    }
            )
        }

    }

    /**
     * Any stored dependency skips the fetch, matching the guard in getPermissionGroups.
     */
    override suspend fun getPermissionDependencies() {
        if (mHospiceDatabase.getDependencies().isNotEmpty()) {
            return
        }

        val dependencySet = withContext(appDispatchers.io()) {
            // The response is cast to a map of string keys to integer lists before
            // PermissionDependencyFormatter turns it into the list handed to saveDependencies.
            val response = mLookupRemoteService.getPermissionDependencies() as LinkedTreeMap<String, MutableList<Int>>
            PermissionDependencyFormatter(response).getDependencyList()
        }

        return suspendCoroutine {
            mHospiceDatabase.saveDependencies(
                    dependencySet,
                    object: SimpleCallback {
                        override fun onCallback() {
                            it.resume(Unit)
                        }
                    },
                    object: ObjectCallback<Exception> {
                        override fun onCallback(obj: Exception) {
                            it.resumeWithException(obj)
                        }
                    }
            )
        }
    }

}
