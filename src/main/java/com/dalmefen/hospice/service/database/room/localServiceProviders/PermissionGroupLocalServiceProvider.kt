/*
 * Stores a permission group across three Room tables and reads it back as a domain
 * PermissionGroup. On save, the group row goes in first, then one row per parent permission and
 * one per available action, each keyed by the group name. On load, a single joined DAO query
 * returns each group with its child rows, which are flattened back into RealmLists of ints.
 */
package com.dalmefen.hospice.service.database.room.localServiceProviders

import com.dalmefen.hospice.domain.models.PermissionGroup
import com.dalmefen.hospice.service.database.room.daos.AvailableActionDao
import com.dalmefen.hospice.service.database.room.daos.ParentPermissionDao
import com.dalmefen.hospice.service.database.room.daos.PermissionGroupDao
import com.dalmefen.hospice.service.database.room.entities.AvailableActionsDB
import com.dalmefen.hospice.service.database.room.entities.ParentPermissionsDB
import com.dalmefen.hospice.service.database.room.entities.PermissionGroupDB
import com.dalmefen.hospice.service.database.room.localServices.IPermissionGroupLocalService

import io.realm.RealmList

class PermissionGroupLocalServiceProvider(private val permissionGroupDao: PermissionGroupDao,
                                          private val parentPermissionDao: ParentPermissionDao,
                                          private val availableActionDao: AvailableActionDao) : IPermissionGroupLocalService {
    override suspend fun savePermissionGroup(permissionGrouping: PermissionGroup) {
        // A null groupName is stored here as an empty name. The later requireNotNull calls then
        // throw IllegalArgumentException on the first child row, after this group row is already
        // written.
        permissionGroupDao.savePermissionGroup(PermissionGroupDB(permissionGrouping.groupName ?: ""))
        // The !! throws NullPointerException when parentPermissions is null, again after the group
        // row has been saved.
        for (parentPermission in permissionGrouping.parentPermissions!!) {
            parentPermissionDao.insertParentPermission(ParentPermissionsDB(requireNotNull(permissionGrouping.groupName),
                parentPermission))
        }
        for (actions in permissionGrouping.availableActions!!) {
            availableActionDao.insertAvaliableAction(AvailableActionsDB(requireNotNull(permissionGrouping.groupName), actions))
        }
    }

    override suspend fun getPermissionGroups() : List<PermissionGroup> {
        val permissionGroupDatabases = permissionGroupDao.getPermissionGroupWithParentAndActions()
        val permissionGroups = mutableListOf<PermissionGroup>()
        permissionGroupDatabases.forEach {
            val parentPermissions = mutableListOf<Int>()
            // A null child list from the relation leaves the int list empty, so the group still
            // loads with no parents.
            it.parentPermissions?.forEach { parentPermission ->
                parentPermissions.add(parentPermission.parentPermissions)
            }
            // The spread passes the ints as varargs to RealmList, keeping the order in which the
            // DAO returned them.
            val parentPermissionList = RealmList(*parentPermissions.toTypedArray())

            val availableActions = mutableListOf<Int>()
            it.availableActions?.forEach { availableAction ->
                availableActions.add(availableAction.availableActions)
            }
            val availableActionsList = RealmList(*availableActions.toTypedArray())
            permissionGroups.add(PermissionGroup(it.permissionGroupDB.groupName, parentPermissionList, availableActionsList))
        }
        return permissionGroups
    }
}
