/*
 * Pairs a parent permission code and an action code with a boolean grant; by default both codes
 * are -1, the INVALID values, and the grant is false.
 */
package com.dalmefen.hospice.model.permissions

import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity

import io.realm.annotations.RealmClass

@RealmClass
open class Permission(
        var permissionValue: Int? = PermissionEnum.ParentPermission.INVALID.value,
        var actionValue: Int? = PermissionEnum.PermissionAction.INVALID.value,
        var value: Boolean? = false
) : IBaseEntity {

    /**
     * Field-name strings for queries on the three properties.
     */
    companion object {
        const val PERMISSION_VALUE = "permissionValue"
        const val ACTION_VALUE = "actionValue"
        const val VALUE = "value"
    }
}
