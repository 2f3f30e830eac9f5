// Stand-in for Realm's database, kept in memory: an index hint; the in-memory store scans, so it
// changes nothing.
package io.realm.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Index
