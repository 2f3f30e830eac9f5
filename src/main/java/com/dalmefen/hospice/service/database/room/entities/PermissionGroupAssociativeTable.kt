package com.dalmefen.hospice.service.database.room.entities

/**
 * Groups one permission group with its parent permissions and available actions.
 */
data class PermissionGroupAssociativeTable(
    val permissionGroupDB: PermissionGroupDB,
    val parentPermissions: List<ParentPermissionsDB>,
    val availableActions: List<AvailableActionsDB>
)
