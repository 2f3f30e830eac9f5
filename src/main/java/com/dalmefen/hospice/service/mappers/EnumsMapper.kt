/*
 * Moves hospice enum entries between API, domain and Room database shapes. Database rows are keyed
 * by enumType + value, and every conversion into the domain model sets id to 0 instead of reading
 * one from the source.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.service.api.models.HospiceEnumRaw
import com.dalmefen.hospice.service.database.room.entities.HospiceEnumDB

fun List<HospiceEnumRaw>.toDomain(): List<HospiceEnum> {
    return map { enum ->
        HospiceEnum(
            id = 0,
            name = enum.name,
            value = enum.value,
            enumType = enum.enumType,
        )
    }
}

fun List<HospiceEnum>.toDB(): List<HospiceEnumDB> {
    return map { enum ->
        HospiceEnumDB(
            key = enum.enumType + enum.value,
            name = enum.name,
            value = enum.value,
            enumType = enum.enumType
        )
    }
}

fun HospiceEnum.toDB(): HospiceEnumDB {
    return HospiceEnumDB(
        key = enumType + value,
        name = name,
        value = value,
        enumType = enumType,
    )
}

/**
 * Gives the same result as fromDB below: each row maps to a HospiceEnum with id 0, in the same
 * order.
 */
fun List<HospiceEnumDB>.toDomainHospiceEnumDB(): List<HospiceEnum> {
    return map { enum ->
        HospiceEnum(
            id = 0,
            name = enum.name,
            value = enum.value,
            enumType = enum.enumType,
        )
    }
}

fun HospiceEnumDB.toDomain(): HospiceEnum {
    return HospiceEnum(
        id = 0,
        name = name,
        value = value,
        enumType = enumType
    )
}

fun List<HospiceEnumDB>.fromDB(): List<HospiceEnum> {
    return map { enum ->
        HospiceEnum(
            id = 0,
            name = enum.name,
            value = enum.value,
            enumType = enum.enumType
        )
    }
}
