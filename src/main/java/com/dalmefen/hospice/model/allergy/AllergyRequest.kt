/*
 * Mutable allergy record in which every field has a default, so an empty instance can be built and
 * filled in later.
 */
package com.dalmefen.hospice.model.allergy

import com.dalmefen.hospice.model.enums.AllergyTypeEnum

/**
 * Type starts at the SELECT_ALLERGY_TYPE value and severity at 0, while the optional fields start
 * as null.
 */
data class AllergyRequest(
    var patientId: String = "",
    var allergy: String = "",
    var reaction: String = "",
    var type: Int = AllergyTypeEnum.SELECT_ALLERGY_TYPE.value,
    var severity: Int = 0,
    var comments: String = "",
    var informationSource: String = "",
    var startDate: String = "",
    var otherTypeDescription: String? = null,
    var synonymId: Int? = null,
    var lexiDrugId: String? = null,
    var customMedicationId: String? = null,
    var endDate: String? = null,
    var mediSpanDrugDescriptorId: Int? = null
)
