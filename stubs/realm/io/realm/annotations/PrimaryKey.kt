// Stand-in for Realm's database, kept in memory: marks the field that identifies a stored object
// (copyToRealmOrUpdate/insertOrUpdate replace the stored object with the same key).
package io.realm.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class PrimaryKey
