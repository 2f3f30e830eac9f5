/*
 * Room access to HSSPBenefitPeriod rows read by patientId. Its REPLACE inserts overwrite a row
 * whose key already exists instead of failing.
 */
package com.dalmefen.hospice.service.database.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalmefen.hospice.service.database.room.entities.BenefitPeriodDB

@Dao
interface BenefitPeriodDao {
    /**
     * If the patient has several periods, only one is mapped, in no set order; use
     * getBenefitPeriods to read them all.
     */
    @Query("SELECT * FROM HSSPBenefitPeriod WHERE patientId = :patientId")
    suspend fun getBenefitPeriod(patientId: String): BenefitPeriodDB

    @Query("SELECT * FROM HSSPBenefitPeriod WHERE patientId = :patientId")
    suspend fun getBenefitPeriods(patientId: String): List<BenefitPeriodDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBenefitPeriod(benefitPeriod: BenefitPeriodDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllBenefitPeriods(benefitPeriod: List<BenefitPeriodDB>)

    /**
     * Removes the periods of every patient, not just one.
     */
    @Query("DELETE FROM HSSPBenefitPeriod")
    suspend fun clearBenefitPeriods()
}
