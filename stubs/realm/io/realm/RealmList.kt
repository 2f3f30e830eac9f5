// Stand-in for Realm's database, kept in memory: a list field of a model. Unmanaged it is a plain
// list; once its owner is stored it is managed: changes need a write transaction, model objects
// added to it are copied into the realm (by primary key where the class has one), and
// deleteAllFromRealm deletes its objects from the realm.
package io.realm

class RealmList<E>(vararg objects: E) : AbstractMutableList<E>() {
    internal val raw: MutableList<Any?> = ArrayList<Any?>(objects.asList())
    internal var store: RealmStore? = null

    val isManaged: Boolean get() = store != null

    val isValid: Boolean get() = true

    override val size: Int get() = raw.size

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E = raw[index] as E

    @Suppress("UNCHECKED_CAST")
    override fun set(index: Int, element: E): E {
        val s = store
        if (s != null) {
            s.requireWrite()
            return raw.set(index, s.adopt(element)) as E
        }
        return raw.set(index, element) as E
    }

    override fun add(index: Int, element: E) {
        val s = store
        if (s != null) {
            s.requireWrite()
            raw.add(index, s.adopt(element))
        } else {
            raw.add(index, element)
        }
        modCount++
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeAt(index: Int): E {
        store?.requireWrite()
        modCount++
        return raw.removeAt(index) as E
    }

    override fun clear() {
        store?.requireWrite()
        raw.clear()
        modCount++
    }

    /** Deletes every object of this managed list from the realm and empties the list. */
    fun deleteAllFromRealm(): Boolean {
        val s = store ?: throw UnsupportedOperationException("This method is only available in managed mode.")
        s.requireWrite()
        if (raw.isEmpty()) return false
        for (e in raw.toList()) {
            if (e != null && s.owns(e)) s.delete(e)
        }
        raw.clear()
        modCount++
        return true
    }
}
