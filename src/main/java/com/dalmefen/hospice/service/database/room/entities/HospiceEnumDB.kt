/*
 * Room entity holding one named integer value per key in the HSSPHospiceEnum table, grouped by
 * enumType. The companion keeps its column names as constants.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "HSSPHospiceEnum")
data class HospiceEnumDB(
    @PrimaryKey
    var key: String,
    var name: String,
    var value: Int,
    var enumType: String
){
    companion object {
        const val NAME = "name"
        const val VALUE = "value"
        const val ENUM_TYPE = "enumType"
    }
}
