// Stand-in for Realm's database, kept in memory: the live result of a RealmQuery. It re-runs its
// query whenever the store has changed since it last looked, so it always shows the stored state;
// iterating walks a snapshot, so deleting while iterating is safe. Change listeners run (on the
// Looper of the thread that added them) after a commit that changed what the results hold, and
// once when an async query has loaded.
package io.realm

import android.os.Handler
import android.os.Looper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.util.concurrent.CopyOnWriteArrayList

class RealmResults<E> internal constructor(
    private val realm: Realm,
    private val clazz: Class<E>,
    private val predicate: (Any) -> Boolean,
    private val comparator: Comparator<Any>?,
    private val limit: Long,
    async: Boolean
) : AbstractList<E>() {

    @Volatile
    private var loaded = !async
    private var cached: List<E>? = null
    private var cachedVersion = -1L
    private var fingerprint: Int? = null
    private val listeners = CopyOnWriteArrayList<Pair<RealmChangeListener<RealmResults<E>>, Handler?>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    private fun current(): List<E> {
        // Neither a closed Realm nor a read from a thread other than the Realm's own is checked
        // here, so stored rows are still returned; Realm throws IllegalStateException in both
        // cases.
        if (!loaded) return emptyList()
        val version = realm.store.version
        cached?.let { if (cachedVersion == version) return it }
        val fresh = realm.store.query(clazz, predicate, comparator, limit) as List<E>
        cached = fresh
        cachedVersion = version
        return fresh
    }

    override val size: Int get() = current().size

    override fun get(index: Int): E = current()[index]

    override fun iterator(): Iterator<E> = current().iterator()

    /** False until an async query has run. */
    val isLoaded: Boolean get() = loaded

    val isValid: Boolean get() = !realm.isClosed

    val isManaged: Boolean get() = true

    fun deleteAllFromRealm(): Boolean {
        realm.store.requireWrite()
        val items = current()
        if (items.isEmpty()) return false
        for (item in items) if (item != null && realm.store.owns(item)) realm.store.delete(item)
        return true
    }

    fun deleteFirstFromRealm(): Boolean {
        realm.store.requireWrite()
        val first = current().firstOrNull() ?: return false
        realm.store.delete(first)
        return true
    }

    fun deleteLastFromRealm(): Boolean {
        realm.store.requireWrite()
        val last = current().lastOrNull() ?: return false
        realm.store.delete(last)
        return true
    }

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        realm.checkOpen()
        // A thread without a Looper is accepted here, and its listener is then called directly on
        // the thread that commits; Realm throws IllegalStateException when a change listener is
        // added on such a thread.
        val looper = Looper.myLooper()
        listeners.add(listener to looper?.let { Handler(it) })
        if (fingerprint == null && loaded) fingerprint = fingerprintOf(current())
        realm.store.listen(this)
    }

    fun removeChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        listeners.removeAll { it.first === listener }
        if (listeners.isEmpty()) realm.store.unlisten(this)
    }

    fun removeAllChangeListeners() {
        listeners.clear()
        realm.store.unlisten(this)
    }

    /** Emits these results now and again after every change, until cancelled. */
    fun asFlowable(): Flowable<RealmResults<E>> = Flowable.create({ emitter ->
        val listener = RealmChangeListener<RealmResults<E>> { results ->
            if (!emitter.isCancelled) emitter.onNext(results)
        }
        addChangeListener(listener)
        emitter.setCancellable { removeChangeListener(listener) }
        emitter.onNext(this)
    }, BackpressureStrategy.LATEST)

    internal fun markLoaded(notify: Boolean) {
        loaded = true
        synchronized(this) { cached = null }
        if (realm.isClosed) return
        fingerprint = fingerprintOf(current())
        if (notify) for ((listener, _) in listeners) listener.onChange(this)
    }

    internal fun onStoreChanged() {
        if (!loaded || listeners.isEmpty() || realm.isClosed) return
        val now = fingerprintOf(current())
        if (now == fingerprint) return
        fingerprint = now
        for ((listener, handler) in listeners) {
            if (handler == null) listener.onChange(this) else handler.post { deliver(listener) }
        }
    }

    private fun deliver(listener: RealmChangeListener<RealmResults<E>>) {
        if (!realm.isClosed && listeners.any { it.first === listener }) listener.onChange(this)
    }

    private fun fingerprintOf(items: List<E>): Int {
        var hash = items.size
        for (item in items) {
            if (item == null) continue
            hash = 31 * hash + System.identityHashCode(item)
            for (f in ModelSchema.of(item.javaClass).fields) {
                val v = f.get(item)
                hash = 31 * hash + when (f.kind) {
                    FieldKind.VALUE -> when (v) {
                        is ByteArray -> v.contentHashCode()
                        else -> v?.hashCode() ?: 0
                    }
                    FieldKind.LINK -> System.identityHashCode(v)
                    FieldKind.LIST -> (v as? List<*>)?.fold(17) { h, e ->
                        31 * h + if (ModelSchema.isModel(e)) System.identityHashCode(e) else (e?.hashCode() ?: 0)
                    } ?: 0
                }
            }
        }
        return hash
    }
}
