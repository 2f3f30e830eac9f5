// Stand-in for Realm's database, kept in memory: the Kotlin extensions of io.realm.kotlin that the
// app calls (where<T>(), createObject<T>(), deleteFromRealm() on a RealmModel).
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)

inline fun <reified T : RealmModel> Realm.createObject(): T = this.createObject(T::class.java)

inline fun <reified T : RealmModel> Realm.createObject(primaryKeyValue: Any?): T =
    this.createObject(T::class.java, primaryKeyValue)

fun RealmModel.deleteFromRealm() {
    RealmObject.deleteFromRealm(this)
}
