/*
 * Declares suspending storage of HospiceEnum values grouped by an enumType string: save one or
 * many under a type, read one type back, or empty the table.
 */
package com.dalmefen.hospice.service.database.room.localServices

import com.dalmefen.hospice.model.enums.HospiceEnum

interface IEnumLocalService {
    suspend fun saveEnum(enum: HospiceEnum, enumType: String)
    suspend fun saveEnums(enums: List<HospiceEnum>, enumType: String)
    suspend fun flushEnumTable()
    suspend fun getEnums(enumType: String): List<HospiceEnum>
}
