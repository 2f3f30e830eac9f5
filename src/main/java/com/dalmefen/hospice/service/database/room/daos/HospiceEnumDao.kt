package com.dalmefen.hospice.service.database.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalmefen.hospice.service.database.room.entities.HospiceEnumDB

@Dao
interface HospiceEnumDao {
    /**
     * Filters on the enumType column, so all values of one enum type come back together.
     */
    @Query("SELECT * FROM HSSPHospiceEnum WHERE enumType = :enumType")
    suspend fun getEnums(enumType: String): List<HospiceEnumDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveEnum(enums: HospiceEnumDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveEnums(enums: List<HospiceEnumDB>)

    /**
     * Empties every enum type at once.
     */
    @Query("DELETE FROM HSSPHospiceEnum")
    suspend fun clearEnums()
}
