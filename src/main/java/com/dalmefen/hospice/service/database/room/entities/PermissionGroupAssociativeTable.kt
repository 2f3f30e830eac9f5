/*
 * Loads a permission group with its parent permissions and available actions, each matched to the
 * group by its groupName column through shared constants.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Embedded
import androidx.room.Relation

data class PermissionGroupAssociativeTable(
    @Embedded
    val permissionGroupDB: PermissionGroupDB,
    @Relation(parentColumn = PermissionGroupDB.GROUP_NAME, entityColumn = ParentPermissionsDB.GROUP_NAME)
    val parentPermissions: List<ParentPermissionsDB>,
    @Relation(parentColumn = PermissionGroupDB.GROUP_NAME, entityColumn = AvailableActionsDB.GROUP_NAME)
    val availableActions: List<AvailableActionsDB>
)
