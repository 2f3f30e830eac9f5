/*
 * Contract for asking whether a named permission is currently granted.
 */
package com.dalmefen.hospice.util.permission

interface IPermissionChecker {
    fun hasPermission(permission: String?): Boolean
}
