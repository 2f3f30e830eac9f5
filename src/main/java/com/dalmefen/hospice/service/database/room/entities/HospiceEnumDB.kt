package com.dalmefen.hospice.service.database.room.entities

data class HospiceEnumDB(
    var key: String,
    var name: String,
    var value: Int,
    var enumType: String
){
    /**
     * These strings mirror the property names; renaming a property means updating its constant.
     */
    companion object {
        const val NAME = "name"
        const val VALUE = "value"
        const val ENUM_TYPE = "enumType"
    }
}
