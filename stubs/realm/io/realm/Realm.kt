// Stand-in for Realm's database, kept in memory: a handle on the in-memory store of one realm path
// (see RealmStore). getInstance hands out one reference-counted instance per thread and
// configuration; writes need a write transaction (one writer at a time per store). An async
// transaction runs on a later turn of the calling thread's Looper, on its own Realm instance, and
// then calls its callbacks there (on a thread without a Looper it runs at once).
package io.realm

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.Closeable
import java.util.IdentityHashMap

/**
 * Gives each thread one reference-counted handle per realm path over a shared in-memory store, not
 * a database file, with transactions, object copies and deletes going through that store; unlike
 * Realm, no call here checks which thread is using the handle.
 */
class Realm private constructor(private val config: RealmConfiguration, internal val store: RealmStore) : Closeable {
    private var refCount = 0
    @Volatile
    private var closed = false

    fun interface Transaction {
        fun execute(realm: Realm)

        fun interface OnSuccess {
            fun onSuccess()
        }

        fun interface OnError {
            fun onError(error: Throwable)
        }
    }

    val configuration: RealmConfiguration get() = config

    val path: String get() = config.path

    val isClosed: Boolean get() = closed

    val isInTransaction: Boolean get() = !closed && store.isInTransactionOnThisThread

    /**
     * Only whether this handle is closed is checked here, unlike Realm, which also throws
     * IllegalStateException when an instance is used from a thread other than the one that opened
     * it.
     */
    internal fun checkOpen() {
        check(!closed) { "This Realm instance has already been closed, making it unusable." }
    }

    override fun close() {
        synchronized(Realm::class.java) {
            if (closed) return
            refCount--
            store.globalRefs--
            if (refCount > 0) return
            if (store.isInTransactionOnThisThread) store.cancel()
            closed = true
            val cache = threadRealms.get()
            if (cache[config.path] === this) cache.remove(config.path)
        }
    }

    // region transactions

    fun beginTransaction() {
        checkOpen()
        store.begin()
    }

    fun commitTransaction() {
        checkOpen()
        store.commit()
    }

    fun cancelTransaction() {
        checkOpen()
        store.cancel()
    }

    /** Commits when [transaction] returns; cancels (undoing every change) and rethrows when it throws. */
    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
        } catch (e: Throwable) {
            if (isInTransaction) cancelTransaction()
            throw e
        }
        if (isInTransaction) commitTransaction()
    }

    fun executeTransactionAsync(transaction: Transaction) {
        runAsync(transaction, null, null)
    }

    fun executeTransactionAsync(transaction: Transaction, onSuccess: Transaction.OnSuccess) {
        runAsync(transaction, onSuccess, null)
    }

    fun executeTransactionAsync(transaction: Transaction, onSuccess: Transaction.OnSuccess, onError: Transaction.OnError) {
        runAsync(transaction, onSuccess, onError)
    }

    /**
     * Unlike Realm, whose executeTransactionAsync returns a RealmAsyncTask and runs the
     * transaction on a background thread, this returns nothing and runs it later on the calling
     * thread's own Looper, or at once on a thread without a Looper, where Realm throws if
     * callbacks are given.
     */
    private fun runAsync(transaction: Transaction, onSuccess: Transaction.OnSuccess?, onError: Transaction.OnError?) {
        checkOpen()
        val work = Runnable {
            var failure: Throwable? = null
            val realm = getInstance(config)
            try {
                realm.executeTransaction(transaction)
            } catch (e: Throwable) {
                failure = e
            } finally {
                realm.close()
            }
            if (failure == null) {
                onSuccess?.onSuccess()
            } else if (onError != null) {
                onError.onError(failure)
            } else {
                failure.printStackTrace()
            }
        }
        val looper = Looper.myLooper()
        if (looper != null) Handler(looper).post(work) else store.runOutsideTransaction(work)
    }

    // endregion

    // region objects

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        checkOpen()
        return RealmQuery(this, clazz)
    }

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel> createObject(clazz: Class<E>): E {
        checkOpen()
        return store.createNew(clazz, null, false) as E
    }

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel> createObject(clazz: Class<E>, primaryKeyValue: Any?): E {
        checkOpen()
        return store.createNew(clazz, primaryKeyValue, true) as E
    }

    /** Stores a copy; throws RealmPrimaryKeyConstraintException if the primary key is already stored. */
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel?> copyToRealm(obj: E): E {
        checkOpen()
        requireNotNull(obj) { "Null objects cannot be copied into Realm." }
        return store.copyIn(obj, false) as E
    }

    fun <E : RealmModel?> copyToRealm(objects: Iterable<E>): List<E> {
        checkOpen()
        val cache = IdentityHashMap<Any, Any>()
        @Suppress("UNCHECKED_CAST")
        return objects.map { obj ->
            requireNotNull(obj) { "Null objects cannot be copied into Realm." }
            store.copyIn(obj, false, cache) as E
        }
    }

    /** Stores a copy, or updates the stored object with the same primary key (and returns it). */
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel?> copyToRealmOrUpdate(obj: E): E {
        checkOpen()
        requireNotNull(obj) { "Null objects cannot be copied into Realm." }
        checkHasPrimaryKey(obj.javaClass)
        return store.copyIn(obj, true) as E
    }

    fun <E : RealmModel?> copyToRealmOrUpdate(objects: Iterable<E>): List<E> {
        checkOpen()
        val cache = IdentityHashMap<Any, Any>()
        @Suppress("UNCHECKED_CAST")
        return objects.map { obj ->
            requireNotNull(obj) { "Null objects cannot be copied into Realm." }
            checkHasPrimaryKey(obj.javaClass)
            store.copyIn(obj, true, cache) as E
        }
    }

    /** Like copyToRealmOrUpdate without returning the stored object; classes without a key are inserted. */
    fun insertOrUpdate(obj: RealmModel?) {
        checkOpen()
        requireNotNull(obj) { "Null object cannot be inserted into Realm." }
        store.copyIn(obj, ModelSchema.of(obj.javaClass).primaryKey != null)
    }

    /** A detached deep copy of a stored object. */
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel?> copyFromRealm(realmObject: E): E {
        checkOpen()
        requireNotNull(realmObject) { "Null objects cannot be copied from Realm." }
        checkValidManaged(realmObject)
        return store.copyOut(realmObject, Int.MAX_VALUE) as E
    }

    fun <E : RealmModel?> copyFromRealm(realmObjects: Iterable<E>): List<E> {
        checkOpen()
        val cache = IdentityHashMap<Any, Any>()
        val copies = ArrayList<E>()
        for (obj in realmObjects) {
            requireNotNull(obj) { "Null objects cannot be copied from Realm." }
            checkValidManaged(obj)
            @Suppress("UNCHECKED_CAST")
            copies.add(store.copyOut(obj, Int.MAX_VALUE, cache) as E)
        }
        return copies
    }

    fun delete(clazz: Class<out RealmModel>) {
        checkOpen()
        store.requireWrite()
        store.deleteAllOf(clazz)
    }

    fun deleteAll() {
        checkOpen()
        store.requireWrite()
        store.deleteAll()
    }

    private fun checkHasPrimaryKey(clazz: Class<*>) {
        require(ModelSchema.of(clazz).primaryKey != null) {
            "A RealmObject with no @PrimaryKey cannot be updated: $clazz"
        }
    }

    private fun checkValidManaged(obj: Any) {
        require(store.owns(obj)) { "Only valid managed objects can be copied from Realm." }
    }

    // endregion

    companion object {
        @Volatile
        internal var applicationContext: Context? = null
            private set

        @Volatile
        private var defaultConfiguration: RealmConfiguration? = null

        private val threadRealms = ThreadLocal.withInitial { HashMap<String, Realm>() }

        /**
         * Records the application context (its filesDir holds the realms). A new context (a new
         * application, as in each Robolectric test) also gets a new default configuration.
         */
        @JvmStatic
        fun init(context: Context) {
            val app = context.applicationContext ?: context
            if (app !== applicationContext || defaultConfiguration == null) {
                applicationContext = app
                defaultConfiguration = RealmConfiguration.Builder().build()
            }
        }

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm = synchronized(Realm::class.java) {
            val cache = threadRealms.get()
            val existing = cache[configuration.path]
            val store = RealmStore.forPath(configuration.path)
            val realm = if (existing != null && !existing.closed) {
                existing
            } else {
                store.touchFile()
                Realm(configuration, store).also { cache[configuration.path] = it }
            }
            realm.refCount++
            store.globalRefs++
            realm
        }

        @JvmStatic
        fun getDefaultInstance(): Realm {
            val configuration = defaultConfiguration
                ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method.")
            return getInstance(configuration)
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultConfiguration(): RealmConfiguration? = defaultConfiguration

        @JvmStatic
        fun getGlobalInstanceCount(configuration: RealmConfiguration): Int = synchronized(Realm::class.java) {
            RealmStore.existing(configuration.path)?.globalRefs ?: 0
        }
    }
}
