/*
 * Declares suspending storage for benefit periods: a list is saved together, and the periods of
 * one patient are loaded by patient id.
 */
package com.dalmefen.hospice.service.database.room.localServices

import com.dalmefen.hospice.domain.models.BenefitPeriod

interface IBenefitPeriodLocalService {

    suspend fun saveBenefitPeriods(benefitPeriods: List<BenefitPeriod>)

    suspend fun loadBenefitPeriods(patientId: String): List<BenefitPeriod>
}
