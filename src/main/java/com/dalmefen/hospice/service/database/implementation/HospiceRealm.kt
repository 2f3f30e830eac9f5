/*
 * Reads and writes the app's local Realm data: users, enum rows, permission groups, resources and
 * dependencies, per-action permission flags, patient chart items and the user profile. Writes go
 * through executeTransaction or executeTransactionAsync from the base class, each given a block
 * that receives a Realm; saveEnums and the permission saves also pass on success and error
 * callbacks. Reads use the inherited realm field and return RealmResults or managed objects, which
 * copyFromDatabase can detach. Several saves delete every stored row of their type before copying
 * the new ones in, so the table ends up holding only the latest list.
 */
package com.dalmefen.hospice.service.database.implementation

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
import com.dalmefen.hospice.service.database.interfaces.IHospiceDatabase
import com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm
import com.dalmefen.hospice.util.Log

import io.realm.Case
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults

class HospiceRealm(managedRealm: IHospiceManagedRealm) : BaseHospiceRealm(managedRealm), IHospiceDatabase {
    /**
     * Returns a detached, unmanaged copy that can be used after the Realm closes and changed
     * outside a transaction.
     */
    override fun <T : RealmObject> copyFromDatabase(obj: T): T {
        return realm.copyFromRealm(obj)
    }

    override fun <T : RealmObject> copyFromDatabase(list: List<T>): List<T> {
        return realm.copyFromRealm(list)
    }

    override fun saveUsers(users: List<User>) {
        executeTransactionAsync({ realm ->
            realm.copyToRealmOrUpdate(users)
        })
    }

    /**
     * A user matches when firstName or lastName contains the term anywhere, ignoring letter case.
     */
    override fun getUsers(term: String): RealmResults<User> {
        return realm.where(User::class.java).contains("firstName", term, Case.INSENSITIVE).or()
                .contains("lastName", term, Case.INSENSITIVE).findAll()
    }

    override fun getEnums(enumType: String?): List<HospiceEnum> {
        return realm.where(HospiceEnum::class.java).equalTo("enumType", enumType).findAll()
    }

    private fun getEnum(realm: Realm, name: String?, enumType: String): HospiceEnum? {
        return realm.where(HospiceEnum::class.java).equalTo("enumType", enumType).and().equalTo("name", name).findFirst()
    }

    /**
     * Highest stored id, or 0 when the table is empty because max then returns null; saveEnums
     * numbers new rows from one above this.
     */
    private fun getMaxIdEnum(realm: Realm): Int {
        val number = realm.where(HospiceEnum::class.java).max("id")
        return number?.toInt() ?: 0
    }

    override fun saveEnums(enums: List<HospiceEnum>, enumType: String, successCallback: SimpleCallback, errorCallback: ObjectCallback<Exception>) {
        executeTransactionAsync({ realm ->
            val list = ArrayList<HospiceEnum>()
            // Example: stored ids up to 7 and two names not yet stored give the new rows ids 8 and
            // 9, while ids of rows already stored stay as they are.
            var i = getMaxIdEnum(realm) + 1

            for (he in enums) {
                // Looks up by name within this enumType using the transaction's realm rather than
                // the inherited field.
                val storedEnum = getEnum(realm, he.name, enumType)
                if (storedEnum == null) {
                    he.id = i
                    he.enumType = enumType
                    list.add(he)
                    i++
                } else {
                    // An existing row keeps its id and type; only its value is replaced with the
                    // incoming one.
                    storedEnum.value = he.value
                    list.add(storedEnum)
                }
            }
            realm.copyToRealmOrUpdate(list)
        }, successCallback, errorCallback)
    }

    override fun flushEnumTable() {
        executeTransaction({ realm ->
            try {
                realm.delete(HospiceEnum::class.java)
            } catch (e: Exception) {
                Log.e("Error_Tag", String.format("Unable to delete due to %s", e.message))
            }
        })
    }

    override fun savePermissionGroups(permissionGroups: HashMap<String, PermissionGroup>, successCallback: SimpleCallback, errorCallback: ObjectCallback<Exception>) {
        executeTransactionAsync({ realm ->
            for ((key) in permissionGroups) {
                val group = permissionGroups[key]
                if (group != null) {
                    realm.copyToRealmOrUpdate(group)
                }
            }
        }, successCallback, errorCallback)
    }

    override fun savePermissionResources(permissionResources: List<PermissionResource>, successCallback: SimpleCallback, errorCallback: ObjectCallback<Exception>) {
        executeTransactionAsync({ realm ->
            deleteSavedPermissionItems(realm)
            realm.copyToRealmOrUpdate(permissionResources)
        }, successCallback, errorCallback)
    }

    private fun deleteSavedPermissionItems(realm: Realm) {
        realm.where(PermissionResource::class.java).findAll().deleteAllFromRealm()
    }

    override fun getPermissionGroups(): RealmResults<PermissionGroup> {
        return realm.where(PermissionGroup::class.java).findAll()
    }

    override fun getPermissionResources(): RealmResults<PermissionResource> {
        return realm.where(PermissionResource::class.java).findAll()
    }

    override fun saveDependencies(dependencyList: List<PermissionDependency>, successCallback: SimpleCallback, errorCallback: ObjectCallback<Exception>) {
        executeTransactionAsync({ realm ->
            deleteSavedPermissionDependencies(realm)
            realm.copyToRealmOrUpdate(dependencyList)
        }, successCallback, errorCallback)
    }

    override fun getDependencies(): List<PermissionDependency> {
        return realm.where(PermissionDependency::class.java).findAll()
    }

    private fun deleteSavedPermissionDependencies(realm: Realm) {
        realm.where(PermissionDependency::class.java).findAll().deleteAllFromRealm()
    }

    override fun savePatientChartItemPermission(patientChartItem: PatientChartItem?) {
        executeTransaction({ realm -> realm.copyToRealmOrUpdate(patientChartItem) })
    }

    override fun updateOrInsertPermissionValue(permissionValue: Int, actionValue: Int, value: Boolean) {
        executeTransaction({ realm ->
            var permission: Permission? = getPermission(permissionValue, actionValue)

            if (permission == null) {
                permission = realm.createObject(Permission::class.java)
                if (permission != null) {
                    permission.permissionValue = permissionValue
                    permission.actionValue = actionValue
                    realm.insertOrUpdate(permission)
                }
            }

            // Set inside the transaction so the flag is stored for a found row and for a newly
            // created one alike.
            permission?.value = value
        })
    }

    override fun clearPermissions() {
        executeTransaction({ realm ->
            val permissions = realm.where(Permission::class.java).findAll()
            // Deletes only when rows exist; an empty table leaves the transaction with nothing to
            // do.
            if (permissions != null && !permissions.isEmpty()) {
                permissions.deleteAllFromRealm()
            }
        })
    }

    override fun getPermission(permissionValue: Int, actionValue: Int): Permission? {
        // Both fields must match; returns null when no row has this pair.
        return realm.where(Permission::class.java).equalTo("permissionValue", permissionValue).equalTo("actionValue", actionValue).findFirst()
    }

    override fun getPatientChartItemPermissions(): List<PatientChartItem> {
        // Ordered by orderId ascending, the default direction of sort.
        return realm.where(PatientChartItem::class.java).sort("orderId").findAll()
    }

    override fun saveUserProfile(userProfile: UserProfile) {
        executeTransaction({ realm ->
            deleteSavedUserProfile(realm)
            realm.copyToRealmOrUpdate(userProfile)
        })
    }

    override fun getUserProfile(): UserProfile? {
        return realm.where(UserProfile::class.java).findFirst()
    }

    private fun deleteSavedUserProfile(realm: Realm) {
        realm.where(UserProfile::class.java).findAll().deleteAllFromRealm()
    }
}
