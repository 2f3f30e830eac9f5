/*
 * Owns the app's single Realm configuration and instance, and tracks how old each database file is
 * so that expired files can be removed. The configuration is built in init and read lazily when
 * realmInstance is first accessed, so closeRealm, isRealmClosed and the deletion helpers all act
 * on that same instance. pruneDatabase keeps a JSON map from Realm file name to timestamp in
 * SharedPreferences and deletes files older than 21 days.
 */
package com.dalmefen.hospice.service.database.implementation

import android.content.Context
import android.util.Log
import com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm
import com.dalmefen.hospice.util.Utility
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import java.util.HashMap

class HospiceManagedRealm(private val mContext: Context) : IHospiceManagedRealm {
    private var mRealmConfiguration: RealmConfiguration

    /**
     * The instance is created on first access from whatever mRealmConfiguration holds at that
     * moment, so a later setRealmConfiguration does not change it.
     */
    override val realmInstance: Realm by lazy {
        Log.d("RealmGlobalCount", "=== " + Realm.getGlobalInstanceCount(mRealmConfiguration) + " ===")
        Realm.getInstance(mRealmConfiguration)
    }

    init {
        mRealmConfiguration = buildRealmConfig("database")
    }

    /**
     * For example, "abc" becomes "hospice_abc.realm".
     */
    private fun buildRealmName(name: String): String {
        return String.format("hospice_%s.realm", name)
    }

    override fun initRealm(databaseName: String) {
        try {
            Realm.setDefaultConfiguration(mRealmConfiguration)
        } catch (error: Exception) {
            error.printStackTrace()
            throw RuntimeException(error)
        }

    }

    override fun deleteRealm(databaseName: String) {
        deleteRealmDataBaseByName(buildRealmName(databaseName))
    }

    override fun buildRealmConfig(databaseName: String): RealmConfiguration {
        // deleteRealmIfMigrationNeeded makes a schema change wipe the file instead of requiring a
        // migration.
        return RealmConfiguration.Builder()
                .name(buildRealmName(databaseName))
                .modules(HospiceRealmModule())
                .deleteRealmIfMigrationNeeded()
                .build()
    }

    override fun closeRealm() {
        if (!isRealmClosed()) {
            realmInstance.close()
            Log.d("IRealmProvider", "Realm has been closed.")
        }
    }

    /**
     * Reading realmInstance here creates the instance if it does not exist yet.
     */
    override fun isRealmClosed(): Boolean {
        return realmInstance.isClosed
    }

    override fun setRealmConfiguration(realmConfiguration: RealmConfiguration) {
        mRealmConfiguration = realmConfiguration
    }

    override fun pruneDatabase(taskId: String) {
        val pref = mContext.getSharedPreferences("HospicePrefs", Context.MODE_PRIVATE)
        val realmName = this.buildRealmName(taskId)

        val gson = Gson()
        // The preference holds a JSON map from Realm file name to a timestamp string. A missing or
        // empty value takes the else branch, which only records the current database.
        var createdDateHashString = pref.getString("dataBaseHashString", "")
        val dateHashType = object : TypeToken<HashMap<String, String>>() {

        }.type

        // The Hash is guaranteed to include the last database even if it is
        // filtered by the check-experiation check
        val createdDateHash: HashMap<String, String>

        if (!createdDateHashString.isNullOrEmpty()) {
            createdDateHash = gson.fromJson(createdDateHashString, dateHashType)
            createdDateHash[realmName] = Utility.getCurrentTimeStamp()

            // Removing entries through the iterator avoids a ConcurrentModificationException while
            // the map is walked. An expired entry is dropped only when its file is deleted, and
            // that also requires Utility.hasInternet to report a connection.
            val iterator = createdDateHash.entries.iterator()

            while (iterator.hasNext()) {
                val entry = iterator.next()
                val realmCreatedData = entry.value.toString()
                val realmNameToDelete = entry.key.toString()

                if (this.checkDBExpiration(realmCreatedData) && Utility.hasInternet(mContext)) {
                    // DELETE ALL DATA
                    this.deleteRealmDataBaseByName(realmNameToDelete)
                    iterator.remove()

                }
            }

            createdDateHashString = gson.toJson(createdDateHash)
            pref.edit().putString("dataBaseHashString", createdDateHashString).apply()
        } else {
            createdDateHash = HashMap()
            createdDateHash[realmName] = Utility.getCurrentTimeStamp()
            createdDateHashString = gson.toJson(createdDateHash)
            pref.edit().putString("dataBaseHashString", createdDateHashString).apply()
        }
    }

    private fun deleteRealmDataBaseByName(dataBaseName: String) {
        val realmToDelete = File(mContext.filesDir, dataBaseName)

        if (realmToDelete.exists()) {
            // If the file backs realmInstance, its objects are cleared inside a transaction before
            // the file itself is deleted.
            if (isOpenRealm(dataBaseName)) {
                realmInstance.executeTransaction { it.deleteAll() }
            }

            realmToDelete.delete()
        }
    }

    private fun isOpenRealm(realmName: String): Boolean {
        return realmInstance.configuration.realmFileName == realmName
    }

    private fun checkDBExpiration(dataBaseCreatedDate: String): Boolean {
        // An age of more than 21 days counts as expired, and exactly 21 does not.
        return Utility.getNumberOfDays(dataBaseCreatedDate) > 21
    }
}
