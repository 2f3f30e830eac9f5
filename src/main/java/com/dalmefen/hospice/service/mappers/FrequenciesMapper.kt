/*
 * Maps frequency data between the domain and API layers in both directions, plus the request used
 * to add frequencies. Every field is copied unchanged by name, with no defaults or conversion, so
 * a Frequency converted to FrequencyRaw and back keeps all its values.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.Frequency
import com.dalmefen.hospice.domain.requests.AddFrequencyRequest
import com.dalmefen.hospice.service.api.models.AddFrequencyRequestRaw
import com.dalmefen.hospice.service.api.models.FrequencyRaw

fun Frequency.toRaw(): FrequencyRaw {
    return FrequencyRaw(
        discipline = discipline,
        frequencyId = frequencyId,
        frequency = frequency,
        isPrn = isPrn,
        prnReason = prnReason,
        startDate = startDate,
        endDate = endDate,
        visitCount = visitCount,
        isOutSideBenefitPeriod = isOutSideBenefitPeriod,
        availableCount = availableCount,
        isDiscontinued =  isDiscontinued
    )
}

fun FrequencyRaw.toDomain(): Frequency {
    return Frequency(
            discipline = discipline,
            frequencyId = frequencyId,
            frequency = frequency,
            isPrn = isPrn,
            prnReason = prnReason,
            startDate = startDate,
            endDate = endDate,
            visitCount = visitCount,
            isOutSideBenefitPeriod = isOutSideBenefitPeriod,
            availableCount = availableCount,
            isDiscontinued = isDiscontinued
    )
}

/**
 * The frequencies value is handed over as is, not converted element by element, so its type has to
 * match on both sides. No frequencyId is sent here, unlike FrequencyRaw.
 */
fun AddFrequencyRequest.toRaw(): AddFrequencyRequestRaw {
    return AddFrequencyRequestRaw(
            patientId = patientId,
            discipline = discipline,
            isPrn = isPrn,
            prnReason = prnReason,
            associatedTaskId = associatedTaskId,
            frequencies = frequencies,
            startDate =startDate,
            benefitPeriodId = benefitPeriodId
    )
}
