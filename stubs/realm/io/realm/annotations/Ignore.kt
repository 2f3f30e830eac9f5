// Stand-in for Realm's database, kept in memory: a field marked with it is not stored, copied or
// queried.
package io.realm.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Ignore
