/*
 * Declares the local store for enums, permission data, the user profile and users. Bulk saves of
 * enums, permission groups, resources and dependencies report through a success callback and an
 * error callback carrying the Exception, while reads return lists or nullable single objects. The
 * two copyFromDatabase overloads work on objects bounded by RealmObject, one taking a single
 * object and one a list.
 */
package com.dalmefen.hospice.service.database.interfaces

import com.dalmefen.hospice.domain.models.PermissionGroup
import com.dalmefen.hospice.domain.models.PermissionResource
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.domain.models.UserProfile
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.model.permissions.PatientChartItem
import com.dalmefen.hospice.model.permissions.Permission
import com.dalmefen.hospice.model.permissions.PermissionDependency

import io.realm.RealmObject

import java.util.HashMap

interface IHospiceDatabase {

    //region Enums
    fun saveEnums(enums: List<HospiceEnum>, enumType: String, successCallback: SimpleCallback, errorCallback: ObjectCallback<Exception>)

    /**
     * The enum type may be null, and the result is a plain List rather than a live query result.
     */
    fun getEnums(enumType: String?): List<HospiceEnum>

    fun flushEnumTable()
    //endregion

    //region Permissions
    fun savePermissionGroups(permissionGroups: HashMap<String, PermissionGroup>, successCallback: SimpleCallback, errorCallback: ObjectCallback<Exception>)

    fun getPermissionGroups(): List<PermissionGroup>

    fun savePermissionResources(permissionResources: List<PermissionResource>, successCallback: SimpleCallback, errorCallback: ObjectCallback<Exception>)

    fun getPermissionResources(): List<PermissionResource>

    /**
     * The lookup key is a pair of permission value and action value, and the result is nullable,
     * so callers must handle no match.
     */
    fun getPermission(permissionValue: Int, actionValue: Int): Permission?

    fun updateOrInsertPermissionValue(permission: Int, action: Int, value: Boolean)

    fun getDependencies(): List<PermissionDependency>

    fun saveDependencies(dependencyList: List<PermissionDependency>, successCallback: SimpleCallback, errorCallback: ObjectCallback<Exception>)

    fun getPatientChartItemPermissions(): List<PatientChartItem>

    fun clearPermissions()
    //endregion

    //region User Profile
    fun getUserProfile(): UserProfile?

    fun saveUserProfile(userProfile: UserProfile)
    //endregion

    //region Users
    fun saveUsers(users: List<User>)

    fun getUsers(term: String): List<User>
    //endregion

    fun <T : RealmObject> copyFromDatabase(`object`: T): T

    fun <T : RealmObject> copyFromDatabase(list: List<T>): List<T>

    fun savePatientChartItemPermission(patientChartItem: PatientChartItem?)
}
