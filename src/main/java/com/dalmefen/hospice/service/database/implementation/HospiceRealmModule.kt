/*
 * Declares a library Realm module that includes every model class.
 */
package com.dalmefen.hospice.service.database.implementation

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class HospiceRealmModule
