// Stand-in for Realm's database, kept in memory: the marker interface of stored model classes.
package io.realm

interface RealmModel
