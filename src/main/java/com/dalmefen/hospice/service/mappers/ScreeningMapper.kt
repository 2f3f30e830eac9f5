/*
 * Converts a paged screening response and its individual screenings into domain models, copying
 * every field without defaults or changes.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.Screening
import com.dalmefen.hospice.domain.models.ScreeningDataset
import com.dalmefen.hospice.service.api.models.ScreeningDatasetRaw
import com.dalmefen.hospice.service.api.models.ScreeningRaw

fun ScreeningDatasetRaw.toDomain(): ScreeningDataset {
    return ScreeningDataset(
        itemCount = itemCount,
        pageLength = pageLength,
        currentPage = currentPage,
        pageCount = pageCount,
        items = items?.map { it.toDomain() }
    )
}

fun ScreeningRaw.toDomain(): Screening {
    return Screening(
        screeningId = screeningId,
        screeningResult = screeningResult,
        screeningType = screeningType,
        personScreened = personScreened,
        screenedName = screenedName,
        riskLevel = riskLevel,
        patientVersionId = patientVersionId,
        enteredBy = enteredBy,
        dateOfScreening = dateOfScreening
    )
}
