// Stand-in for Realm's database, kept in memory: groups model classes into a schema module. The
// in-memory store makes a table for any model class on first use, so the module is only recorded.
package io.realm.annotations

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RealmModule(
    val library: Boolean = false,
    val allClasses: Boolean = false,
    val classes: Array<KClass<*>> = []
)
