// Stand-in for Realm's database, kept in memory: base class of model classes. An object is managed
// while it is one of the stored instances of an in-memory realm; after deleteFromRealm it is no
// longer valid.
package io.realm

abstract class RealmObject : RealmModel {

    fun deleteFromRealm() {
        deleteFromRealm(this)
    }

    val isValid: Boolean get() = isValid(this)

    val isManaged: Boolean get() = isManaged(this)

    /** Objects are read synchronously here, so always loaded. */
    val isLoaded: Boolean get() = true

    companion object {
        @JvmStatic
        fun <E : RealmModel> deleteFromRealm(obj: E) {
            val store = Registry.storeOf(obj)
            if (store == null) {
                check(!Registry.isInvalid(obj)) { "Object is no longer valid to operate on. Was it deleted by another thread?" }
                throw IllegalArgumentException("Object not managed by Realm, so it cannot be removed.")
            }
            store.requireWrite()
            store.delete(obj)
        }

        /** Unmanaged objects are valid; stored ones are valid until deleted. */
        @JvmStatic
        fun <E : RealmModel> isValid(obj: E?): Boolean = obj != null && !Registry.isInvalid(obj)

        @JvmStatic
        fun <E : RealmModel> isManaged(obj: E?): Boolean = obj != null && Registry.storeOf(obj) != null
    }
}
