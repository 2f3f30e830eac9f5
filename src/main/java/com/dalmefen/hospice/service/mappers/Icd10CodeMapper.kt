/*
 * Copies ICD-10 code records between the domain model and the API response model, field for field
 * in both directions. A code converted one way and back keeps every value, including its level
 * hierarchy fields.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.Icd10Code
import com.dalmefen.hospice.service.api.response.Icd10CodeRaw

fun Icd10Code.toRaw(): Icd10CodeRaw {
    return Icd10CodeRaw(
        code = code,
        billable = billable,
        levels = levels,
        shortDescription = shortDescription,
        formatCode = formatCode,
        level1 = level1,
        level2 = level2,
        level3 = level3,
        level4 = level4,
        upperLevel = upperLevel
    )
}

fun Icd10CodeRaw.toDomain(): Icd10Code {
    return Icd10Code(
        code = code,
        billable = billable,
        levels = levels,
        shortDescription = shortDescription,
        formatCode = formatCode,
        level1 = level1,
        level2 = level2,
        level3 = level3,
        level4 = level4,
        upperLevel = upperLevel
    )
}
