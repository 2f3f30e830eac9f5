/*
 * Turns stored permission dependencies and resources into saved permission values, and reads them
 * back, all through one injected database. storeScheduleAndTaskPermissions takes the action on the
 * right of the last dependency, filters resources through the Permissions helper and writes those
 * whose value is true. getPermission, hasPermission and clearPermissions then work on those saved
 * values.
 */
package com.dalmefen.hospice.service.permissions.implementation

import com.dalmefen.hospice.domain.models.PermissionResource
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.model.permissions.Permission
import com.dalmefen.hospice.model.permissions.PermissionEnum
import com.dalmefen.hospice.service.database.interfaces.IHospiceDatabase
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.util.permission.Permissions
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HospicePermissionHandler : IHospicePermissionHandler, KoinComponent {

    /**
     * Resolved lazily through Koin on first use, so a definition for IHospiceDatabase must exist
     * before any method here runs.
     */
    private val mHospiceDatabase: IHospiceDatabase by inject()

    override fun storeScheduleAndTaskPermissions(onComplete: SimpleCallback) {

        val permissionsMapping = mutableMapOf<String, Int>()
        // Holds the right-hand side of the last processed dependency
        var dependentAction = ""

        mHospiceDatabase.copyFromDatabase(mHospiceDatabase.getDependencies()).forEach { permissionDependency ->
            val split = permissionDependency.dependency.trim().split("->")
            val dependency = split[0].trim()
            dependentAction = split[1].trim()
            // Only the first comma-separated number of the left side is checked, so "5, 2" is kept
            // when 5 is a required permission; non-numeric text throws from toInt.
            if (isRequiredPermission(dependency.split(",")[0].trim().toInt())) {
                permissionsMapping[dependency] = dependentAction.toInt()
            }
        }

        val viewPermissions = mutableMapOf<String, Int>()

        mHospiceDatabase.copyFromDatabase(mHospiceDatabase.getPermissionResources())
            .mapNotNull { permissionResource: PermissionResource ->
                val resource = permissionResource.resource?.toInt() ?: PermissionEnum.ParentPermission.INVALID.value
                val action = permissionResource.action ?: PermissionEnum.PermissionAction.INVALID.value

                if (isRequiredPermission(resource) && isActionContains(resource, action)) {
                    permissionResource
                } else {
                    null
                }
            }.forEach { permissionResource ->
                val resource = permissionResource.resource?.toInt() ?: PermissionEnum.ParentPermission.INVALID.value
                val action = permissionResource.action ?: PermissionEnum.PermissionAction.INVALID.value
                val permissionValue = permissionResource.value ?: false

                // Compared as text against the last dependency's right side, so action 1 matches
                // "1".
                val actionIsView = action.toString() == dependentAction
                val requiresPermissionChecks = dependentAction == "1" && actionIsView && permissionValue

                // Both branches write only when permissionValue is true, so resources whose value
                // is false or null are never stored or overwritten.
                when {
                    requiresPermissionChecks -> {
                        mHospiceDatabase.updateOrInsertPermissionValue(resource, action, permissionValue)
                        viewPermissions.clear()
                    }
                    permissionValue -> {
                        mHospiceDatabase.updateOrInsertPermissionValue(resource, action, permissionValue)
                    }
                }
            }

        // Called once after both loops return, even when nothing was written.
        onComplete.onCallback()
    }

    private fun isRequiredPermission(permission: Int): Boolean {
        return Permissions.isRequiredPermission(permission)
    }

    private fun isActionContains(permission: Int, action: Int): Boolean {
        return Permissions.isActionRequired(permission, action)
    }

    override fun getPermission(
        parentPermission: PermissionEnum.ParentPermission,
        permissionAction: PermissionEnum.PermissionAction
    ): Permission? {
        return mHospiceDatabase.getPermission(parentPermission.value, permissionAction.value)
    }

    override fun hasPermission(
        parentPermission: PermissionEnum.ParentPermission,
        permissionAction: PermissionEnum.PermissionAction
    ): Boolean {
        val permission = getPermission(parentPermission, permissionAction)
        // A missing record and a stored false both give false.
        return permission?.value ?: false
    }

    override fun clearPermissions() {
        mHospiceDatabase.clearPermissions()
    }
}
