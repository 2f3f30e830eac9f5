// Stand-in for Realm's database, kept in memory: names a realm (Realm.init(Context) first: the
// realm lives under that context's filesDir). Instances with the same path share
// one in-memory store for the life of the process; an empty marker file is kept at that path so
// code that looks for the realm file finds it.
package io.realm

import java.io.File

class RealmConfiguration private constructor(
    val realmDirectory: File,
    val realmFileName: String,
    val modules: List<Any>,
    val deleteRealmIfMigrationNeeded: Boolean,
    val schemaVersion: Long,
    val migration: RealmMigration?
) {
    /** The canonical path of the realm file, the key of its in-memory store. */
    val path: String
        get() = File(realmDirectory, realmFileName).absolutePath

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealmConfiguration) return false
        return path == other.path &&
            deleteRealmIfMigrationNeeded == other.deleteRealmIfMigrationNeeded &&
            schemaVersion == other.schemaVersion &&
            migration == other.migration &&
            modules.map { it.javaClass } == other.modules.map { it.javaClass }
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + deleteRealmIfMigrationNeeded.hashCode()
        result = 31 * result + schemaVersion.hashCode()
        result = 31 * result + modules.map { it.javaClass }.hashCode()
        return result
    }

    override fun toString(): String = "RealmConfiguration(path=$path, schemaVersion=$schemaVersion)"

    class Builder {
        private var directory: File = Realm.applicationContext?.filesDir
            ?: throw IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration")
        private var fileName: String = DEFAULT_REALM_NAME
        private val modules = ArrayList<Any>()
        private var deleteIfMigrationNeeded = false
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null

        fun name(filename: String): Builder {
            require(filename.isNotEmpty()) { "A non-empty filename must be provided" }
            fileName = filename
            return this
        }

        fun modules(baseModule: Any, vararg additionalModules: Any): Builder {
            modules.clear()
            modules.add(baseModule)
            modules.addAll(additionalModules)
            return this
        }

        fun deleteRealmIfMigrationNeeded(): Builder {
            deleteIfMigrationNeeded = true
            return this
        }

        fun build(): RealmConfiguration =
            RealmConfiguration(directory, fileName, modules.toList(), deleteIfMigrationNeeded, schemaVersion, migration)
    }

    companion object {
        const val DEFAULT_REALM_NAME = "default.realm"
    }
}
