/*
 * Holds a fixed table of parent-permission and action pairs and answers whether raw integer codes
 * match an entry. Both lookups convert the incoming Int with the enums' fromValue before
 * comparing, so a code whose converted value matches no entry yields false.
 */
package com.dalmefen.hospice.util.permission

import com.dalmefen.hospice.model.permissions.PermissionEnum.ParentPermission
import com.dalmefen.hospice.model.permissions.PermissionEnum.PermissionAction
import com.dalmefen.hospice.model.permissions.RequiredPermission

object Permissions {
    /**
     * A parent appears once per listed action, as ALLERGIES does with VIEW, ADD and EDIT. Order
     * does not change the results because lookups only test whether a match exists.
     */
    private val requiredPermissions: List<RequiredPermission> = listOf(
        RequiredPermission(ParentPermission.SCHEDULE, PermissionAction.VIEW),
        RequiredPermission(ParentPermission.TASKS, PermissionAction.VIEW),
        RequiredPermission(ParentPermission.TASKS, PermissionAction.ADD),
        RequiredPermission(ParentPermission.PATIENT_CHART, PermissionAction.EDIT),
        RequiredPermission(ParentPermission.PATIENT_CHART, PermissionAction.VIEW),
        RequiredPermission(ParentPermission.MEDICATION_PROFILE, PermissionAction.VIEW),
        RequiredPermission(ParentPermission.VISITS, PermissionAction.VIEW),
        RequiredPermission(ParentPermission.PHYSICIANS, PermissionAction.VIEW),
        RequiredPermission(ParentPermission.PHARMACIES, PermissionAction.VIEW),
        RequiredPermission(ParentPermission.DME, PermissionAction.VIEW),
        RequiredPermission(ParentPermission.SUPPLIES, PermissionAction.VIEW),
        RequiredPermission(ParentPermission.DOCUMENT_TYPES, PermissionAction.VIEW),
        RequiredPermission(ParentPermission.ALLERGIES, PermissionAction.VIEW),
        RequiredPermission(ParentPermission.ALLERGIES, PermissionAction.ADD),
        RequiredPermission(ParentPermission.ALLERGIES, PermissionAction.EDIT),
        RequiredPermission(ParentPermission.CONSENT, PermissionAction.VIEW),
        RequiredPermission(ParentPermission.CONSENT, PermissionAction.EDIT)
    )

    /**
     * True when any entry has this parent, whatever its action. For example, the SCHEDULE code
     * passes even though SCHEDULE is listed only with VIEW.
     */
    fun isRequiredPermission(value: Int) : Boolean{
        return requiredPermissions.find{ it.permission == ParentPermission.fromValue(value) } != null
    }

    /**
     * Parent and action must match within the same entry. TASKS with ADD gives true, while
     * PHYSICIANS with ADD gives false because PHYSICIANS is listed only with VIEW.
     */
    fun isActionRequired(permission: Int, action: Int) : Boolean{
        return requiredPermissions.find{ it.permission == ParentPermission.fromValue(permission) && it.action == PermissionAction.fromValue(action)} != null
    }
}
