package com.dalmefen.hospice.service.database.room.localServiceProviders

import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.service.database.room.daos.HospiceEnumDao
import com.dalmefen.hospice.service.database.room.entities.HospiceEnumDB
import com.dalmefen.hospice.service.database.room.localServices.IEnumLocalService
import com.dalmefen.hospice.service.mappers.toDB
import com.dalmefen.hospice.service.mappers.toDomain

class EnumLocalServiceProvider(private val enumDao: HospiceEnumDao) : IEnumLocalService {
    override suspend fun getEnums(enumType: String): List<HospiceEnum> {
        return enumDao.getEnums(enumType).map { it.toDomain() }
    }

    override suspend fun saveEnums(enums: List<HospiceEnum>, enumType: String) {
        val list = ArrayList<HospiceEnumDB>()
        enums.forEach {
            // Each passed-in object is changed in place to carry enumType before mapping, so
            // callers see the new type on their own objects.
            it.enumType = enumType
            list.add(it.toDB())
        }
        enumDao.saveEnums(list)
    }

    override suspend fun saveEnum(hospiceEnum: HospiceEnum, enumType: String) {
        hospiceEnum.enumType = enumType
        enumDao.saveEnum(hospiceEnum.toDB())
    }

    override suspend fun flushEnumTable() {
        enumDao.clearEnums()
    }
}
