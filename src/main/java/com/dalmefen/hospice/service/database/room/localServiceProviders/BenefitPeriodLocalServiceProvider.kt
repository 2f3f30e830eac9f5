package com.dalmefen.hospice.service.database.room.localServiceProviders

import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.service.database.room.daos.BenefitPeriodDao
import com.dalmefen.hospice.service.database.room.localServices.IBenefitPeriodLocalService
import com.dalmefen.hospice.service.mappers.toDB
import com.dalmefen.hospice.service.mappers.toDomain

class BenefitPeriodLocalServiceProvider(private val benefitPeriodDao: BenefitPeriodDao): IBenefitPeriodLocalService{
    override suspend fun saveBenefitPeriods(benefitPeriods: List<BenefitPeriod>) {
        // Each domain object is converted first, so the DAO gets the whole list in one insert
        // call.
        val benefitPeriodsDb = benefitPeriods.map { it.toDB() }
        benefitPeriodDao.insertAllBenefitPeriods(benefitPeriodsDb)
    }

    /**
     * Rows that are null, or that map to null, are left out by mapNotNull, so the result can be
     * shorter than what the query returned.
     */
    override suspend fun loadBenefitPeriods(patientId: String): List<BenefitPeriod> =
        benefitPeriodDao.getBenefitPeriods(patientId).mapNotNull {
            it?.toDomain()
        }

}
