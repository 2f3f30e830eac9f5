// Stand-in for Realm's database, kept in memory: raised when copyToRealm/createObject would store a
// second object with a primary key value already stored.
package io.realm.exceptions

class RealmPrimaryKeyConstraintException(message: String) : RuntimeException(message)
