// Stand-in for Realm's database, kept in memory: callback run after a commit changed what a
// RealmResults holds (and once when an async query has loaded).
package io.realm

fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}
