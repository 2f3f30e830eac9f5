// Stand-in for Realm's database, kept in memory: the general error the store raises.
package io.realm.exceptions

open class RealmException : RuntimeException {
    constructor(detailMessage: String) : super(detailMessage)
    constructor(detailMessage: String, exception: Throwable) : super(detailMessage, exception)
}
