/*
 * Declares the suspend calls that fetch permission groups, dependencies and a user's resources.
 */
package com.dalmefen.hospice.service.permissions.interfaces

interface IHospicePermissionAPIManager {
    suspend fun getPermissionGroups()
    suspend fun getPermissionDependencies()
    suspend fun getPermissionResources(userId: String)
}
