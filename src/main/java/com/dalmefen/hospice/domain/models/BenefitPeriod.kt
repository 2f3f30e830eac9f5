/*
 * Defines a Realm-stored benefit period keyed by id, holding string dates, a transfer flag, a
 * period number and admission and patient ids, with a companion of field-name constants.
 */
package com.dalmefen.hospice.domain.models

import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class BenefitPeriod(
    @PrimaryKey
    override var id: String = "",
    var startDate: String? = "",
    var transferStartDate: String? = "",
    var isTransfer: Boolean? = false,
    var endDate: String? = "",
    var benefitPeriodNumber: Int = -1,
    var admissionID: String? = "",
    var patientId: String? = ""
) : IBaseEntity {

    /**
     * Each constant equals its property name exactly, so renaming a property means updating its
     * string here too.
     */
    companion object {
        const val ID = "id"
        const val START_DATE = "startDate"
        const val TRANSFER_START_DATE = "transferStartDate"
        const val IS_TRANSFER = "isTransfer"
        const val END_DATE = "endDate"
        const val BENEFIT_PERIOD_NUMBER = "benefitPeriodNumber"
        const val ADMISSION_ID = "admissionID"
        const val PATIENT_ID = "patientId"
    }
}
