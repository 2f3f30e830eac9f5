// Stand-in for Realm's database, kept in memory: case handling of string conditions in RealmQuery.
package io.realm

enum class Case(val value: Boolean) {
    SENSITIVE(true),
    INSENSITIVE(false);
}
