// Stand-in for Realm's database, kept in memory: sort direction for RealmQuery.sort.
package io.realm

enum class Sort(val value: Boolean) {
    ASCENDING(true),
    DESCENDING(false);
}
