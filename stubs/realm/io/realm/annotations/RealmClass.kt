// Stand-in for Realm's database, kept in memory: marks a class implementing RealmModel as a stored
// model class.
package io.realm.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RealmClass
