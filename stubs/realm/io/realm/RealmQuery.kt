// Stand-in for Realm's database, kept in memory: builds a filter over the stored objects of one
// model class. Conditions are joined by AND unless or() stands between them (AND binds tighter, so
// `a.b.or().c` reads (a AND b) OR c); not() negates the next condition. Field names are the Java
// field names or their @RealmField names; a dotted name follows links and lists (any element
// matching counts).
package io.realm

import android.os.Handler
import android.os.Looper
import java.util.Date

/**
 * Keeps each condition as a Kotlin predicate in groups split by or(), and tests them against the
 * stored objects only when findAll, findFirst, findAllAsync or max runs, instead of handing the
 * query to a database engine.
 */
class RealmQuery<E> internal constructor(private val realm: Realm, private val clazz: Class<E>) {
    private val schema = ModelSchema.of(clazz)
    private val disjuncts = mutableListOf(mutableListOf<(Any) -> Boolean>())
    private var negateNext = false
    private var comparator: Comparator<Any>? = null
    private var limit = -1L

    // region building

    private fun resolve(path: String): List<FieldInfo> {
        val chain = ArrayList<FieldInfo>()
        var current = schema
        val parts = path.split('.')
        for ((i, part) in parts.withIndex()) {
            val f = current.field(part)
                ?: throw IllegalArgumentException("Invalid query: field '$part' not found in class '${current.clazz.simpleName}'.")
            chain.add(f)
            if (i < parts.size - 1) {
                val target = f.targetClass
                require(f.kind != FieldKind.VALUE && target != null && ModelSchema.isModelClass(target)) {
                    "Invalid query: field '$part' in class '${current.clazz.simpleName}' is not a link."
                }
                current = ModelSchema.of(target)
            }
        }
        return chain
    }

    private fun valuesOf(o: Any, chain: List<FieldInfo>): List<Any?> {
        var current: List<Any?> = listOf(o)
        for ((i, f) in chain.withIndex()) {
            val last = i == chain.size - 1
            val next = ArrayList<Any?>()
            for (x in current) {
                if (x == null) continue
                val v = f.get(x)
                if (last || f.kind == FieldKind.LINK) {
                    if (last || v != null) next.add(v)
                } else if (v is List<*>) {
                    next.addAll(v)
                }
            }
            current = next
        }
        return current
    }

    private fun condition(fieldName: String, test: (Any?) -> Boolean): RealmQuery<E> {
        val chain = resolve(fieldName)
        val p: (Any) -> Boolean = { o -> valuesOf(o, chain).any(test) }
        val q: (Any) -> Boolean = if (negateNext) { o -> !p(o) } else p
        negateNext = false
        disjuncts.last().add(q)
        return this
    }

    fun or(): RealmQuery<E> {
        disjuncts.add(mutableListOf())
        return this
    }

    fun and(): RealmQuery<E> = this

    fun not(): RealmQuery<E> {
        negateNext = !negateNext
        return this
    }

    // endregion

    // region conditions

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = equalTo(fieldName, value, Case.SENSITIVE)
    fun equalTo(fieldName: String, value: String?, casing: Case): RealmQuery<E> =
        condition(fieldName) { same(it, value, casing) }
    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> = condition(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Long?): RealmQuery<E> = condition(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Short?): RealmQuery<E> = condition(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Byte?): RealmQuery<E> = condition(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Float?): RealmQuery<E> = condition(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Double?): RealmQuery<E> = condition(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Boolean?): RealmQuery<E> = condition(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Date?): RealmQuery<E> = condition(fieldName) { same(it, value) }

    fun notEqualTo(fieldName: String, value: String?): RealmQuery<E> = notEqualTo(fieldName, value, Case.SENSITIVE)
    fun notEqualTo(fieldName: String, value: String?, casing: Case): RealmQuery<E> =
        condition(fieldName) { !same(it, value, casing) }
    fun notEqualTo(fieldName: String, value: Int?): RealmQuery<E> = condition(fieldName) { !same(it, value) }
    fun notEqualTo(fieldName: String, value: Long?): RealmQuery<E> = condition(fieldName) { !same(it, value) }
    fun notEqualTo(fieldName: String, value: Float?): RealmQuery<E> = condition(fieldName) { !same(it, value) }
    fun notEqualTo(fieldName: String, value: Double?): RealmQuery<E> = condition(fieldName) { !same(it, value) }
    fun notEqualTo(fieldName: String, value: Boolean?): RealmQuery<E> = condition(fieldName) { !same(it, value) }
    fun notEqualTo(fieldName: String, value: Date?): RealmQuery<E> = condition(fieldName) { !same(it, value) }

    fun `in`(fieldName: String, values: Array<out String?>): RealmQuery<E> = `in`(fieldName, values, Case.SENSITIVE)
    fun `in`(fieldName: String, values: Array<out String?>, casing: Case): RealmQuery<E> {
        val wanted = values.toList()
        return condition(fieldName) { v -> wanted.any { same(v, it, casing) } }
    }

    fun greaterThan(fieldName: String, value: Int): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c > 0 } ?: false }
    fun greaterThan(fieldName: String, value: Long): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c > 0 } ?: false }
    fun greaterThan(fieldName: String, value: Double): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c > 0 } ?: false }
    fun greaterThan(fieldName: String, value: Float): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c > 0 } ?: false }
    fun greaterThan(fieldName: String, value: Date): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c > 0 } ?: false }

    fun greaterThanOrEqualTo(fieldName: String, value: Int): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c >= 0 } ?: false }
    fun greaterThanOrEqualTo(fieldName: String, value: Long): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c >= 0 } ?: false }
    fun greaterThanOrEqualTo(fieldName: String, value: Double): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c >= 0 } ?: false }
    fun greaterThanOrEqualTo(fieldName: String, value: Float): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c >= 0 } ?: false }
    fun greaterThanOrEqualTo(fieldName: String, value: Date): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c >= 0 } ?: false }

    fun lessThan(fieldName: String, value: Int): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c < 0 } ?: false }
    fun lessThan(fieldName: String, value: Long): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c < 0 } ?: false }
    fun lessThan(fieldName: String, value: Double): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c < 0 } ?: false }
    fun lessThan(fieldName: String, value: Float): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c < 0 } ?: false }
    fun lessThan(fieldName: String, value: Date): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c < 0 } ?: false }

    fun lessThanOrEqualTo(fieldName: String, value: Int): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c <= 0 } ?: false }
    fun lessThanOrEqualTo(fieldName: String, value: Long): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c <= 0 } ?: false }
    fun lessThanOrEqualTo(fieldName: String, value: Double): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c <= 0 } ?: false }
    fun lessThanOrEqualTo(fieldName: String, value: Float): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c <= 0 } ?: false }
    fun lessThanOrEqualTo(fieldName: String, value: Date): RealmQuery<E> = condition(fieldName) { order(it, value)?.let { c -> c <= 0 } ?: false }

    fun contains(fieldName: String, value: String?): RealmQuery<E> = contains(fieldName, value, Case.SENSITIVE)
    fun contains(fieldName: String, value: String?, casing: Case): RealmQuery<E> = condition(fieldName) {
        it is String && value != null && it.contains(value, ignoreCase = casing == Case.INSENSITIVE)
    }

    fun isNull(fieldName: String): RealmQuery<E> = condition(fieldName) { it == null }

    fun isNotNull(fieldName: String): RealmQuery<E> = condition(fieldName) { it != null }

    /** Empty string, empty list or empty byte array (null is not empty). */
    fun isEmpty(fieldName: String): RealmQuery<E> = condition(fieldName) { empty(it) }

    fun isNotEmpty(fieldName: String): RealmQuery<E> = condition(fieldName) { !empty(it) }

    // endregion

    // region ordering

    fun sort(fieldName: String): RealmQuery<E> = sort(fieldName, Sort.ASCENDING)

    fun sort(fieldName: String, sortOrder: Sort): RealmQuery<E> {
        val chain = resolve(fieldName)
        val byField = Comparator<Any> { a, b -> compareNullable(valuesOf(a, chain).firstOrNull(), valuesOf(b, chain).firstOrNull()) }
        val next = if (sortOrder == Sort.ASCENDING) byField else byField.reversed()
        comparator = comparator?.thenComparing(next) ?: next
        return this
    }

    fun limit(limit: Long): RealmQuery<E> {
        require(limit >= 1) { "Only positive numbers above 0 are allowed. Yours was: $limit" }
        this.limit = limit
        return this
    }

    // endregion

    // region running

    private fun predicate(): (Any) -> Boolean {
        val groups = disjuncts.map { it.toList() }.filter { it.isNotEmpty() }
        if (groups.isEmpty()) return { true }
        return { o -> groups.any { conjunction -> conjunction.all { it(o) } } }
    }

    fun findAll(): RealmResults<E> {
        realm.checkOpen()
        return RealmResults(realm, clazz, predicate(), comparator, limit, false)
    }

    @Suppress("UNCHECKED_CAST")
    fun findFirst(): E? {
        realm.checkOpen()
        return realm.store.query(clazz, predicate(), comparator, 1).firstOrNull() as E?
    }

    /** Loads on the next turn of this thread's Looper (at once on a thread without one). */
    fun findAllAsync(): RealmResults<E> {
        realm.checkOpen()
        val results = RealmResults(realm, clazz, predicate(), comparator, limit, true)
        val looper = Looper.myLooper()
        // Unlike Realm, which throws IllegalStateException when an async query is started on a
        // thread without a Looper, this loads the results at once there.
        if (looper == null) results.markLoaded(false) else Handler(looper).post { results.markLoaded(true) }
        return results
    }

    /** The largest value of a numeric field among the matches: Long for integer fields, else Double. */
    fun max(fieldName: String): Number? {
        realm.checkOpen()
        val chain = resolve(fieldName)
        // Non-numeric values are filtered out here, so a String field yields null where Realm's
        // max throws IllegalArgumentException, and a float field yields a Double where Realm
        // returns a Float.
        val values = realm.store.query(clazz, predicate(), null, -1).flatMap { valuesOf(it, chain) }.filterIsInstance<Number>()
        if (values.isEmpty()) return null
        return if (values.all { it is Int || it is Long || it is Short || it is Byte }) {
            values.maxOf { it.toLong() }
        } else {
            values.maxOf { it.toDouble() }
        }
    }

    // endregion

    private companion object {
        fun same(stored: Any?, value: Any?, casing: Case = Case.SENSITIVE): Boolean {
            if (stored == null || value == null) return stored == null && value == null
            // Kotlin's ignoreCase folds case for every character it knows, while Realm documents
            // Case.INSENSITIVE as working only for Latin-1 letters.
            if (stored is String && value is String) return stored.equals(value, ignoreCase = casing == Case.INSENSITIVE)
            if (stored is Number && value is Number) return compareNumbers(stored, value) == 0
            if (stored is Date && value is Date) return stored.time == value.time
            return stored == value
        }

        fun order(stored: Any?, value: Any): Int? {
            if (stored == null) return null
            if (stored is Number && value is Number) return compareNumbers(stored, value)
            if (stored is Date && value is Date) return stored.compareTo(value)
            return null
        }

        fun compareNumbers(a: Number, b: Number): Int {
            val integral = { n: Number -> n is Int || n is Long || n is Short || n is Byte }
            return if (integral(a) && integral(b)) a.toLong().compareTo(b.toLong()) else a.toDouble().compareTo(b.toDouble())
        }

        @Suppress("UNCHECKED_CAST")
        fun compareNullable(a: Any?, b: Any?): Int = when {
            a == null && b == null -> 0
            a == null -> -1
            b == null -> 1
            a is Number && b is Number -> compareNumbers(a, b)
            a is Comparable<*> && a.javaClass == b.javaClass -> (a as Comparable<Any>).compareTo(b)
            else -> 0
        }

        fun empty(v: Any?): Boolean = when (v) {
            is String -> v.isEmpty()
            is Collection<*> -> v.isEmpty()
            is ByteArray -> v.isEmpty()
            else -> false
        }
    }
}
