// Stand-in for Realm's database, kept in memory: the realm handed to a RealmMigration. The
// in-memory store never migrates (it starts empty for each process), so nothing creates one.
package io.realm

class DynamicRealm private constructor(val configuration: RealmConfiguration)
