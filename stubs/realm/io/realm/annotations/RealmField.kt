// Stand-in for Realm's database, kept in memory: gives a field the name queries use for it
// (either `value` or `name`); the Java field name is accepted too.
package io.realm.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class RealmField(val value: String = "", val name: String = "")
