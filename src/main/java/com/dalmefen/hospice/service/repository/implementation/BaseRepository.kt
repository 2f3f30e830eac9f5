/*
 * Stores and reads entities of type T in Realm through the injected RealmDatabase. Insert, upsert
 * and delete each run inside a transaction, either blocking or asynchronously with an optional
 * completion callback. Reads go through the inner Query, a fluent builder that wraps one
 * RealmQuery for the stored class, adds one condition per call and ends with a find method.
 * Deletion relies on the subclass's findUnique to build a query that locates the stored copy of an
 * item, and it removes only the first match.
 */
package com.dalmefen.hospice.service.repository.implementation

import com.dalmefen.hospice.service.database.interfaces.RealmDatabase
import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity
import com.dalmefen.hospice.service.repository.interfaces.IBaseRepository
import com.dalmefen.hospice.service.repository.interfaces.IQuery
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

/**
 * mType is the runtime Class of T, which Realm's where() needs because generic type arguments are
 * erased at runtime.
 */
abstract class BaseRepository<T: IBaseEntity>(private val mType: Class<T>) : KoinComponent, IBaseRepository<T> {

    /**
     * Resolved lazily from Koin on first access, not when the repository is constructed.
     */
    val mRealm: RealmDatabase by inject()

    /**
     * copyToRealm inserts a new managed copy; in Realm it throws if an object with the same
     * primary key already exists, so use update for items that may already be stored.
     */
    override fun add(item: T) {
        mRealm.executeTransaction { realm ->
            realm.copyToRealm(item)
        }
    }

    override fun add(items: Iterable<T>) {
        mRealm.executeTransaction { realm ->
            realm.copyToRealm(items)
        }
    }

    /**
     * copyToRealmOrUpdate inserts, or overwrites by primary key, and Realm requires the class to
     * declare a primary key for it.
     */
    override fun update(item: T) {
        mRealm.executeTransaction { realm ->
            realm.copyToRealmOrUpdate(item)
        }
    }

    override fun update(items: Iterable<T>) {
        mRealm.executeTransaction { realm ->
            realm.copyToRealmOrUpdate(items)
        }
    }

    /**
     * findAll on the Query built here returns a RealmResults, so the cast holds for that Query.
     * deleteFirstFromRealm removes only the first match and returns false without deleting when
     * nothing matches.
     */
    override fun remove(item: T) {
        mRealm.executeTransaction { _ ->
            (findUnique(item).findAll() as RealmResults<T>).deleteFirstFromRealm()
        }
    }

    /**
     * The query is bound to the Realm instance returned by getRealm, and its results stay tied to
     * that instance and its thread.
     */
    override fun query(): IQuery<T> {
        return this.Query(mRealm.getRealm(), mType)
    }

    /**
     * Lets a caller query a specific Realm, such as the one handed to a transaction block, instead
     * of the one from getRealm.
     */
    fun query(realm: Realm): IQuery<T> {
        return this.Query(realm, mType)
    }

    /**
     * Performs the same write as add, but through executeTransactionAsync, which also receives the
     * callback; the callback may be null.
     */
    override fun addAsync(item: T, callback: (() -> Unit)?) {
        mRealm.executeTransactionAsync({ realm ->
            realm.copyToRealm(item)
        }, callback)
    }

    override fun addAsync(items: Iterable<T>, callback: (() -> Unit)?) {
        mRealm.executeTransactionAsync({ realm ->
            realm.copyToRealm(items)
        }, callback)
    }

    override fun updateAsync(item: T, callback: (() -> Unit)?) {
        mRealm.executeTransactionAsync({ realm ->
            realm.copyToRealmOrUpdate(item)
        }, callback)
    }

    override fun updateAsync(items: Iterable<T>, callback: (() -> Unit)?) {
        mRealm.executeTransactionAsync({ realm ->
            realm.copyToRealmOrUpdate(items)
        }, callback)
    }

    /**
     * Deletes the first item matched by findUnique, as remove does, and passes the callback along.
     */
    override fun removeAsync(item: T, callback: (() -> Unit)?) {
        mRealm.executeTransactionAsync({ _ ->
            (findUnique(item).findAll() as RealmResults<T>).deleteFirstFromRealm()
        }, callback)
    }

    abstract fun findUnique(item: T): IQuery<T>

    /**
     * Each instance wraps one RealmQuery, and every filter call adds a condition to it and returns
     * this, so chained calls build up. For example, equalTo("a", 1).or().equalTo("a", 2) matches a
     * == 1 or a == 2, while conditions without or() are combined with AND. The class's own T
     * shadows the outer T.
     */
    inner class Query<T : IBaseEntity>(realm: Realm, clazz: Class<T>) : IQuery<T> {

        // Created once in the constructor, and every call changes this same query, so reusing an
        // instance keeps its earlier conditions.
        private val mRealmQuery: RealmQuery<T> = realm.where(clazz)

        override fun isNull(fieldName: String): IQuery<T> {
            mRealmQuery.isNull(fieldName)
            return this
        }

        override fun isNotNull(fieldName: String): IQuery<T> {
            mRealmQuery.isNotNull(fieldName)
            return this
        }

        // Each comparison overload forwards to the RealmQuery method of the same value type. Realm
        // checks the field name against the class and throws if the name is unknown.
        override fun equalTo(fieldName: String, value: String): IQuery<T> {
            mRealmQuery.equalTo(fieldName, value)
            return this
        }

        override fun equalTo(fieldName: String, value: Int): IQuery<T> {
            mRealmQuery.equalTo(fieldName, value)
            return this
        }

        override fun equalTo(fieldName: String, value: Long): IQuery<T> {
            mRealmQuery.equalTo(fieldName, value)
            return this
        }

        override fun equalTo(fieldName: String, value: Float): IQuery<T> {
            mRealmQuery.equalTo(fieldName, value)
            return this
        }

        override fun equalTo(fieldName: String, value: Double): IQuery<T> {
            mRealmQuery.equalTo(fieldName, value)
            return this
        }

        override fun equalTo(fieldName: String, value: Boolean): IQuery<T> {
            mRealmQuery.equalTo(fieldName, value)
            return this
        }

        override fun equalTo(fieldName: String, value: Date): IQuery<T> {
            mRealmQuery.equalTo(fieldName, value)
            return this
        }

        override fun greaterThan(fieldName: String, value: Int): IQuery<T> {
            mRealmQuery.greaterThan(fieldName, value)
            return this
        }

        override fun greaterThan(fieldName: String, value: Long): IQuery<T> {
            mRealmQuery.greaterThan(fieldName, value)
            return this
        }

        override fun greaterThan(fieldName: String, value: Double): IQuery<T> {
            mRealmQuery.greaterThan(fieldName, value)
            return this
        }

        override fun greaterThan(fieldName: String, value: Float): IQuery<T> {
            mRealmQuery.greaterThan(fieldName, value)
            return this
        }

        override fun greaterThan(fieldName: String, value: Date): IQuery<T> {
            mRealmQuery.greaterThan(fieldName, value)
            return this
        }

        override fun greaterThanOrEqualTo(fieldName: String, value: Int): IQuery<T> {
            mRealmQuery.greaterThanOrEqualTo(fieldName, value)
            return this
        }

        override fun greaterThanOrEqualTo(fieldName: String, value: Long): IQuery<T> {
            mRealmQuery.greaterThanOrEqualTo(fieldName, value)
            return this
        }

        override fun greaterThanOrEqualTo(fieldName: String, value: Double): IQuery<T> {
            mRealmQuery.greaterThanOrEqualTo(fieldName, value)
            return this
        }

        override fun greaterThanOrEqualTo(fieldName: String, value: Float): IQuery<T> {
            mRealmQuery.greaterThanOrEqualTo(fieldName, value)
            return this
        }

        override fun greaterThanOrEqualTo(fieldName: String, value: Date): IQuery<T> {
            mRealmQuery.greaterThanOrEqualTo(fieldName, value)
            return this
        }

        override fun lessThan(fieldName: String, value: Int): IQuery<T> {
            mRealmQuery.lessThan(fieldName, value)
            return this
        }

        override fun lessThan(fieldName: String, value: Long): IQuery<T> {
            mRealmQuery.lessThan(fieldName, value)
            return this
        }

        override fun lessThan(fieldName: String, value: Double): IQuery<T> {
            mRealmQuery.lessThan(fieldName, value)
            return this
        }

        override fun lessThan(fieldName: String, value: Float): IQuery<T> {
            mRealmQuery.lessThan(fieldName, value)
            return this
        }

        override fun lessThan(fieldName: String, value: Date): IQuery<T> {
            mRealmQuery.lessThan(fieldName, value)
            return this
        }

        override fun lessThanOrEqualTo(fieldName: String, value: Int): IQuery<T> {
            mRealmQuery.lessThanOrEqualTo(fieldName, value)
            return this
        }

        override fun lessThanOrEqualTo(fieldName: String, value: Long): IQuery<T> {
            mRealmQuery.lessThanOrEqualTo(fieldName, value)
            return this
        }

        override fun lessThanOrEqualTo(fieldName: String, value: Double): IQuery<T> {
            mRealmQuery.lessThanOrEqualTo(fieldName, value)
            return this
        }

        override fun lessThanOrEqualTo(fieldName: String, value: Float): IQuery<T> {
            mRealmQuery.lessThanOrEqualTo(fieldName, value)
            return this
        }

        override fun lessThanOrEqualTo(fieldName: String, value: Date): IQuery<T> {
            mRealmQuery.lessThanOrEqualTo(fieldName, value)
            return this
        }

        override fun notEqualTo(fieldName: String, value: String): IQuery<T> {
            mRealmQuery.notEqualTo(fieldName, value)
            return this
        }

        override fun notEqualTo(fieldName: String, value: Int): IQuery<T> {
            mRealmQuery.notEqualTo(fieldName, value)
            return this
        }

        override fun notEqualTo(fieldName: String, value: Long): IQuery<T> {
            mRealmQuery.notEqualTo(fieldName, value)
            return this
        }

        override fun notEqualTo(fieldName: String, value: Float): IQuery<T> {
            mRealmQuery.notEqualTo(fieldName, value)
            return this
        }

        override fun notEqualTo(fieldName: String, value: Double): IQuery<T> {
            mRealmQuery.notEqualTo(fieldName, value)
            return this
        }

        override fun notEqualTo(fieldName: String, value: Boolean): IQuery<T> {
            mRealmQuery.notEqualTo(fieldName, value)
            return this
        }

        override fun notEqualTo(fieldName: String, value: Date): IQuery<T> {
            mRealmQuery.notEqualTo(fieldName, value)
            return this
        }

        // Widens the value to Long, so both overloads reach the single RealmQuery.limit call.
        override fun limit(limit: Int): IQuery<T> {
            return limit(limit.toLong())
        }

        override fun limit(limit: Long): IQuery<T> {
            mRealmQuery.limit(limit)
            return this
        }

        // Uses the same substring match as contains, so like and contains give identical results.
        override fun like(fieldName: String, value: String): IQuery<T> {
            mRealmQuery.contains(fieldName, value)
            return this
        }

        override fun contains(fieldName: String, value: String): IQuery<T> {
            mRealmQuery.contains(fieldName, value)
            return this
        }

        // In Realm, or() makes the next condition an alternative to the previous one instead of an
        // extra requirement.
        override fun or(): IQuery<T> {
            mRealmQuery.or()
            return this
        }

        // Negates only the condition that follows.
        override fun not(): IQuery<T> {
            mRealmQuery.not()
            return this
        }

        override fun isEmpty(fieldName: String): IQuery<T> {
            mRealmQuery.isEmpty(fieldName)
            return this
        }

        override fun isNotEmpty(fieldName: String): IQuery<T> {
            mRealmQuery.isNotEmpty(fieldName)
            return this
        }

        // Returns the first match, or null when there is none.
        override fun find(): T? {
            return mRealmQuery.findFirst()
        }

        // The RealmResults returned implements List<T> and is live, tied to the Realm this query
        // was built on.
        override fun findAll(): List<T> {
            return mRealmQuery.findAll()
        }

        // Runs the query in the background. The listener fires once the results load and again
        // whenever they change, and each time it passes the first element, or null if the results
        // are empty.
        override fun findAsync(callback: (T?) -> Unit) {
            mRealmQuery.findAllAsync().addChangeListener { ts -> callback(ts.firstOrNull()) }
        }

        // Works like findAsync, but passes the full results on every notification.
        override fun findAllAsync(callback: (List<T>) -> Unit) {
            mRealmQuery.findAllAsync().addChangeListener { results -> callback(results) }
        }
    }
}
