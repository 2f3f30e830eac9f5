// Stand-in for Realm's database, kept in memory: the storage engine behind Realm, RealmQuery,
// RealmResults and RealmList. One RealmStore per realm path holds a table per model class (in
// insertion order) with a primary-key index. Managed objects are the stored instances themselves,
// so a change made to one inside a write transaction is the stored change; at commit, links and
// lists that were set to unmanaged objects are copied in, and deleted objects are dropped from
// lists. A cancelled transaction puts back every table, field and list as they were at begin.
package io.realm

import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.RealmField
import io.realm.exceptions.RealmException
import io.realm.exceptions.RealmPrimaryKeyConstraintException
import java.io.File
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.util.Collections
import java.util.Date
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

internal enum class FieldKind { VALUE, LINK, LIST }

/** One stored field of a model class: its Java field, the name queries use and what it holds. */
internal class FieldInfo(val field: Field, val realmName: String, val kind: FieldKind, val targetClass: Class<*>?) {
    val elementIsModel: Boolean get() = kind == FieldKind.LIST && targetClass != null && ModelSchema.isModelClass(targetClass)

    fun get(owner: Any): Any? = field.get(owner)

    fun set(owner: Any, value: Any?) {
        if (value == null && field.type.isPrimitive) return
        field.set(owner, coerce(value, field.type))
    }

    private fun coerce(value: Any?, type: Class<*>): Any? {
        if (value !is Number) return value
        return when (type) {
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> value.toInt()
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> value.toLong()
            Short::class.javaPrimitiveType, Short::class.javaObjectType -> value.toShort()
            Byte::class.javaPrimitiveType, Byte::class.javaObjectType -> value.toByte()
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> value.toDouble()
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> value.toFloat()
            else -> value
        }
    }
}

/** The stored fields of a model class, found by reflection (static, transient and @Ignore skipped). */
internal class ModelSchema private constructor(val clazz: Class<*>) {
    val fields: List<FieldInfo>
    val primaryKey: FieldInfo?
    private val byName = HashMap<String, FieldInfo>()

    init {
        val list = ArrayList<FieldInfo>()
        var c: Class<*>? = clazz
        while (c != null && c != Any::class.java && c != RealmObject::class.java) {
            for (f in c.declaredFields) {
                val mods = f.modifiers
                if (Modifier.isStatic(mods) || Modifier.isTransient(mods) || f.isSynthetic) continue
                if (f.name.contains('$') || f.isAnnotationPresent(Ignore::class.java)) continue
                f.isAccessible = true
                val annotation = f.getAnnotation(RealmField::class.java)
                val realmName = annotation?.let { it.value.ifEmpty { it.name } }?.ifEmpty { null } ?: f.name
                val info = when {
                    RealmList::class.java.isAssignableFrom(f.type) -> FieldInfo(f, realmName, FieldKind.LIST, elementClass(f))
                    isModelClass(f.type) -> FieldInfo(f, realmName, FieldKind.LINK, f.type)
                    else -> FieldInfo(f, realmName, FieldKind.VALUE, f.type)
                }
                list.add(info)
            }
            c = c.superclass
        }
        fields = list
        for (info in list) byName[info.field.name] = info
        for (info in list) byName[info.realmName] = info
        primaryKey = list.firstOrNull { it.field.isAnnotationPresent(PrimaryKey::class.java) }
    }

    fun field(name: String): FieldInfo? = byName[name]

    fun newInstance(): Any = try {
        val constructor = clazz.getDeclaredConstructor()
        constructor.isAccessible = true
        constructor.newInstance()
    } catch (e: NoSuchMethodException) {
        throw RealmException("Class ${clazz.name} must declare a public constructor with no arguments")
    }

    companion object {
        private val cache = ConcurrentHashMap<Class<*>, ModelSchema>()

        fun of(clazz: Class<*>): ModelSchema = cache.getOrPut(clazz) { ModelSchema(clazz) }

        fun isModelClass(c: Class<*>): Boolean =
            RealmModel::class.java.isAssignableFrom(c) || c.isAnnotationPresent(RealmClass::class.java)

        fun isModel(o: Any?): Boolean = o != null && isModelClass(o.javaClass)

        private fun elementClass(f: Field): Class<*>? {
            val type = f.genericType as? ParameterizedType ?: return null
            var arg = type.actualTypeArguments.firstOrNull()
            if (arg is WildcardType) arg = arg.upperBounds.firstOrNull()
            if (arg is ParameterizedType) arg = arg.rawType
            return arg as? Class<*>
        }
    }
}

/** Wraps an object so maps and sets compare it by identity, not by equals. */
internal class IdKey(val o: Any) {
    override fun hashCode(): Int = System.identityHashCode(o)
    override fun equals(other: Any?): Boolean = other is IdKey && other.o === o
}

private class WeakIdKey(o: Any, queue: ReferenceQueue<Any>?) : WeakReference<Any>(o, queue) {
    private val hash = System.identityHashCode(o)
    override fun hashCode(): Int = hash
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeakIdKey) return false
        val mine = get()
        return mine != null && mine === other.get()
    }
}

/** Which store manages which object, and which objects were deleted (so are no longer valid). */
internal object Registry {
    private val managed = IdentityHashMap<Any, RealmStore>()
    private val invalid = HashSet<WeakIdKey>()
    private val queue = ReferenceQueue<Any>()

    @Synchronized
    fun storeOf(o: Any?): RealmStore? = if (o == null) null else managed[o]

    @Synchronized
    fun isInvalid(o: Any): Boolean = invalid.contains(WeakIdKey(o, null))

    @Synchronized
    fun register(o: Any, store: RealmStore) {
        managed[o] = store
        invalid.remove(WeakIdKey(o, null))
    }

    @Synchronized
    fun invalidate(o: Any) {
        managed.remove(o)
        while (true) {
            val gone = queue.poll() ?: break
            invalid.remove(gone)
        }
        invalid.add(WeakIdKey(o, queue))
    }
}

internal class RealmStore private constructor(val path: String) {
    private val tables = LinkedHashMap<Class<*>, LinkedHashMap<IdKey, Any>>()
    private val pkIndex = HashMap<Class<*>, HashMap<Any, Any>>()
    private val writeLock = ReentrantLock()
    private var snapshot: Snapshot? = null
    private val afterCommit = ArrayList<Runnable>()
    private val listened: MutableSet<RealmResults<*>> = Collections.newSetFromMap(IdentityHashMap())

    @Volatile
    var version = 0L
        private set

    @Volatile
    var txOwner: Thread? = null
        private set

    /** Open Realm instances (reference counts summed over threads). */
    var globalRefs = 0

    // region transactions

    val isInTransactionOnThisThread: Boolean get() = txOwner === Thread.currentThread()

    fun requireWrite() {
        check(isInTransactionOnThisThread) {
            "Cannot modify managed objects outside of a write transaction."
        }
    }

    fun begin() {
        check(!isInTransactionOnThisThread) { "The Realm is already in a write transaction in $path" }
        writeLock.lock()
        txOwner = Thread.currentThread()
        snapshot = takeSnapshot()
        version++
    }

    fun commit() {
        requireWrite()
        try {
            normalize()
        } catch (e: Throwable) {
            cancel()
            throw e
        }
        finishTransaction()
    }

    fun cancel() {
        requireWrite()
        snapshot?.let { restore(it) }
        finishTransaction()
    }

    private fun finishTransaction() {
        snapshot = null
        txOwner = null
        version++
        val queued = ArrayList(afterCommit)
        afterCommit.clear()
        writeLock.unlock()
        notifyListeners()
        queued.forEach { it.run() }
    }

    /** Runs [work] now, or after the current transaction of this thread ends. */
    fun runOutsideTransaction(work: Runnable) {
        if (isInTransactionOnThisThread) afterCommit.add(work) else work.run()
    }

    // endregion

    // region tables

    private fun table(c: Class<*>): LinkedHashMap<IdKey, Any> = tables.getOrPut(c) { LinkedHashMap() }

    @Synchronized
    fun rows(c: Class<*>): List<Any> = tables[c]?.values?.toList() ?: emptyList()

    fun owns(o: Any?): Boolean = o != null && Registry.storeOf(o) === this

    private fun pkKey(value: Any?): Any = when (value) {
        null -> NullKey
        is Byte, is Short, is Int, is Long -> (value as Number).toLong()
        else -> value
    }

    @Synchronized
    fun findByPrimaryKey(c: Class<*>, value: Any?): Any? = pkIndex[c]?.get(pkKey(value))

    @Synchronized
    private fun insert(o: Any) {
        val c = o.javaClass
        table(c)[IdKey(o)] = o
        ModelSchema.of(c).primaryKey?.let { pk -> pkIndex.getOrPut(c) { HashMap() }[pkKey(pk.get(o))] = o }
        Registry.register(o, this)
        version++
    }

    @Synchronized
    fun delete(o: Any) {
        val c = o.javaClass
        tables[c]?.remove(IdKey(o))
        ModelSchema.of(c).primaryKey?.let { pk ->
            val index = pkIndex[c]
            val key = pkKey(pk.get(o))
            if (index != null && index[key] === o) index.remove(key)
        }
        Registry.invalidate(o)
        version++
    }

    fun deleteAllOf(c: Class<*>) {
        rows(c).forEach { delete(it) }
    }

    fun deleteAll() {
        val classes = synchronized(this) { tables.keys.toList() }
        classes.forEach { deleteAllOf(it) }
    }

    fun query(c: Class<*>, predicate: (Any) -> Boolean, comparator: Comparator<Any>?, limit: Long): List<Any> {
        // Unsorted results come out in insertion order here, an order Realm does not promise.
        var result: List<Any> = rows(c).filter(predicate)
        if (comparator != null) result = result.sortedWith(comparator)
        if (limit >= 0 && result.size > limit) result = result.subList(0, limit.toInt()).toList()
        return result
    }

    // endregion

    // region copying in and out

    /** createObject: a new stored instance with its defaults, lists made managed. */
    fun createNew(c: Class<*>, primaryKeyValue: Any?, withKey: Boolean): Any {
        requireWrite()
        val schema = ModelSchema.of(c)
        val pk = schema.primaryKey
        if (withKey) {
            if (pk == null) throw RealmException("${c.simpleName} does not have a primary key.")
            if (findByPrimaryKey(c, primaryKeyValue) != null) {
                throw RealmPrimaryKeyConstraintException("Primary key value already exists: $primaryKeyValue .")
            }
        } else if (pk != null) {
            throw RealmException("'${c.simpleName}' has a primary key, use 'createObject(Class<E>, Object)' instead.")
        }
        val o = schema.newInstance()
        if (withKey) pk!!.set(o, primaryKeyValue)
        for (f in schema.fields) {
            when (f.kind) {
                FieldKind.LIST -> managedList(o, f).raw.clear()
                FieldKind.LINK -> f.set(o, null)
                FieldKind.VALUE -> {}
            }
        }
        insert(o)
        return o
    }

    /**
     * copyToRealm (update = false) and copyToRealmOrUpdate/insertOrUpdate (update = true) of one
     * object and everything it links to. An object this store manages is returned as it is.
     */
    fun copyIn(src: Any, update: Boolean, cache: IdentityHashMap<Any, Any> = IdentityHashMap()): Any {
        requireWrite()
        if (owns(src)) return src
        check(!Registry.isInvalid(src)) { "Object is no longer valid to operate on. Was it deleted by another thread?" }
        cache[src]?.let { return it }
        val c = src.javaClass
        val schema = ModelSchema.of(c)
        val pk = schema.primaryKey
        var target: Any? = null
        if (pk != null) {
            val existing = findByPrimaryKey(c, pk.get(src))
            if (existing != null) {
                if (!update) {
                    throw RealmPrimaryKeyConstraintException("Primary key value already exists: ${pk.get(src)} .")
                }
                target = existing
            }
        }
        val isNew = target == null
        val dest = target ?: schema.newInstance()
        cache[src] = dest
        if (isNew) {
            pk?.set(dest, pk.get(src))
            insert(dest)
        }
        for (f in schema.fields) {
            if (f === pk && !isNew) continue
            val v = f.get(src)
            when (f.kind) {
                FieldKind.VALUE -> f.set(dest, copyValue(v))
                FieldKind.LINK -> f.set(dest, v?.let { copyIn(it, update, cache) })
                FieldKind.LIST -> {
                    val elements = (v as? List<*>)?.toList() ?: emptyList()
                    val list = managedList(dest, f)
                    list.raw.clear()
                    for (e in elements) list.raw.add(adopt(e, update, cache))
                }
            }
        }
        return dest
    }

    /** An element going into a managed list: model objects are copied in, anything else kept. */
    fun adopt(element: Any?, update: Boolean, cache: IdentityHashMap<Any, Any>): Any? {
        if (element == null || !ModelSchema.isModel(element) || owns(element)) return element
        val hasKey = ModelSchema.of(element.javaClass).primaryKey != null
        return copyIn(element, update && hasKey, cache)
    }

    fun adopt(element: Any?): Any? = adopt(element, true, IdentityHashMap())

    @Suppress("UNCHECKED_CAST")
    private fun managedList(owner: Any, f: FieldInfo): RealmList<Any?> {
        val current = f.get(owner) as? RealmList<Any?>
        if (current != null && current.store === this) return current
        val list = RealmList<Any?>()
        list.store = this
        f.set(owner, list)
        return list
    }

    /** copyFromRealm: a detached deep copy (ignored fields keep the constructor's defaults). */
    fun copyOut(o: Any, maxDepth: Int, cache: IdentityHashMap<Any, Any> = IdentityHashMap()): Any {
        cache[o]?.let { return it }
        val schema = ModelSchema.of(o.javaClass)
        val dest = schema.newInstance()
        cache[o] = dest
        for (f in schema.fields) {
            val v = f.get(o)
            when (f.kind) {
                FieldKind.VALUE -> f.set(dest, copyValue(v))
                FieldKind.LINK -> f.set(dest, if (v == null || maxDepth <= 0) null else copyOut(v, maxDepth - 1, cache))
                FieldKind.LIST -> {
                    val list = RealmList<Any?>()
                    if (v is List<*> && (maxDepth > 0 || !f.elementIsModel)) {
                        for (e in v) list.raw.add(if (ModelSchema.isModel(e)) copyOut(e!!, maxDepth - 1, cache) else e)
                    }
                    f.set(dest, list)
                }
            }
        }
        return dest
    }

    private fun copyValue(v: Any?): Any? = when (v) {
        is Date -> Date(v.time)
        is ByteArray -> v.copyOf()
        else -> v
    }

    /**
     * At commit: links and lists of stored objects that were set to unmanaged objects get them
     * copied in (by primary key where there is one); links and list entries of deleted objects go.
     */
    private fun normalize() {
        // Plain field writes on stored objects are neither checked for a write transaction nor
        // copied in when they happen, and deleted objects stay in links and lists until this runs
        // at commit. Realm's managed setters throw outside a transaction and copy an unmanaged
        // link target in at once.
        val all = synchronized(this) { tables.values.flatMap { it.values } }
        val cache = IdentityHashMap<Any, Any>()
        for (o in all) {
            if (!owns(o)) continue
            for (f in ModelSchema.of(o.javaClass).fields) {
                when (f.kind) {
                    FieldKind.VALUE -> {}
                    FieldKind.LINK -> {
                        val v = f.get(o) ?: continue
                        if (owns(v)) continue
                        f.set(o, if (Registry.isInvalid(v)) null else adopt(v, true, cache))
                    }
                    FieldKind.LIST -> {
                        @Suppress("UNCHECKED_CAST")
                        val v = f.get(o) as? RealmList<Any?>
                        if (v == null) {
                            managedList(o, f)
                            continue
                        }
                        val fixed = v.raw.filter { it == null || !ModelSchema.isModel(it) || !Registry.isInvalid(it) }
                            .map { adopt(it, true, cache) }
                        v.raw.clear()
                        v.raw.addAll(fixed)
                        v.store = this
                    }
                }
            }
        }
    }

    // endregion

    // region rollback

    private class Snapshot(
        val tables: Map<Class<*>, List<Any>>,
        val values: IdentityHashMap<Any, Array<Any?>>,
        val lists: IdentityHashMap<RealmList<Any?>, List<Any?>>
    )

    @Synchronized
    private fun takeSnapshot(): Snapshot {
        val rows = LinkedHashMap<Class<*>, List<Any>>()
        val values = IdentityHashMap<Any, Array<Any?>>()
        val lists = IdentityHashMap<RealmList<Any?>, List<Any?>>()
        for ((c, t) in tables) {
            val fields = ModelSchema.of(c).fields
            val objects = t.values.toList()
            rows[c] = objects
            for (o in objects) {
                values[o] = Array(fields.size) { i -> fields[i].get(o) }
                for (f in fields) {
                    if (f.kind != FieldKind.LIST) continue
                    @Suppress("UNCHECKED_CAST")
                    (f.get(o) as? RealmList<Any?>)?.let { lists[it] = ArrayList(it.raw) }
                }
            }
        }
        return Snapshot(rows, values, lists)
    }

    @Synchronized
    private fun restore(s: Snapshot) {
        val before = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
        s.tables.values.forEach { before.addAll(it) }
        for (t in tables.values) for (o in t.values) if (!before.contains(o)) Registry.invalidate(o)
        for ((o, vals) in s.values) {
            val fields = ModelSchema.of(o.javaClass).fields
            for (i in fields.indices) fields[i].set(o, vals[i])
        }
        for ((list, items) in s.lists) {
            list.raw.clear()
            list.raw.addAll(items)
        }
        tables.clear()
        pkIndex.clear()
        for ((c, objects) in s.tables) {
            val t = table(c)
            val pk = ModelSchema.of(c).primaryKey
            for (o in objects) {
                t[IdKey(o)] = o
                pk?.let { pkIndex.getOrPut(c) { HashMap() }[pkKey(it.get(o))] = o }
                Registry.register(o, this)
            }
        }
    }

    // endregion

    // region change listeners

    fun listen(results: RealmResults<*>) = synchronized(listened) { listened.add(results) }

    fun unlisten(results: RealmResults<*>) = synchronized(listened) { listened.remove(results) }

    private fun notifyListeners() {
        val targets = synchronized(listened) { listened.toList() }
        targets.forEach { it.onStoreChanged() }
    }

    // endregion

    fun touchFile() {
        try {
            val file = File(path)
            // Only an empty file is ever created here; stored objects live just in this process's
            // memory, unlike a file-backed Realm, whose data outlasts the process.
            if (file.isAbsolute && !file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()
            }
        } catch (ignored: Exception) {
        }
    }

    private object NullKey

    companion object {
        private val stores = HashMap<String, RealmStore>()

        @Synchronized
        fun forPath(path: String): RealmStore = stores.getOrPut(path) { RealmStore(path) }

        @Synchronized
        fun existing(path: String): RealmStore? = stores[path]
    }
}
