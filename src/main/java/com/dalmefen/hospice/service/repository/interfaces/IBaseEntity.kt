/*
 * A Realm model whose id is "-1" unless an implementation overrides it.
 */
package com.dalmefen.hospice.service.repository.interfaces

import io.realm.RealmModel

interface IBaseEntity : RealmModel {
  val id: String
    get() = "-1"
}
