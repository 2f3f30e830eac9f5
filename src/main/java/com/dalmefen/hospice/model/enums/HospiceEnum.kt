/*
 * Realm-persisted name/value record, keyed by id and tagged with an indexed enumType.
 */
package com.dalmefen.hospice.model.enums

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class HospiceEnum(
  @PrimaryKey var id: Int = 0,
  var name: String = "",
  var value: Int = 0,
  @Index var enumType: String = ""
) : RealmObject() {

  /**
   * Property-name strings for Realm queries; they must be changed together with the fields above.
   */
  companion object {
    const val ENUM_TYPE = "enumType"
    const val ID = "id"
    const val NAME = "name"
  }
}
