/*
 * Converts medication data between domain models and API models. Add and search requests go out as
 * raw payloads, while medications, medication frequencies and order sets coming back are mapped
 * into domain types. Mapping is by field name. Defaults are filled in only in the medication
 * response, where missing schedule lists and the unlimited-times flag get values.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.OrderSet
import com.dalmefen.hospice.domain.requests.AddMedicationRequest
import com.dalmefen.hospice.domain.requests.MedicationFrequency
import com.dalmefen.hospice.domain.requests.SearchMedicationRequest
import com.dalmefen.hospice.service.api.models.AddMedicationRaw
import com.dalmefen.hospice.service.api.models.AllergySearchMedicationRequestRaw
import com.dalmefen.hospice.service.api.models.MedicationFrequencyRaw
import com.dalmefen.hospice.service.api.models.MedicationRaw
import com.dalmefen.hospice.service.api.models.OrderSetRaw
import com.dalmefen.hospice.service.api.models.SearchMedicationRaw

/**
 * Every request field is passed through as is, nulls included, so the payload matches the request
 * exactly and nothing is defaulted here.
 */
fun AddMedicationRequest.toRaw(): AddMedicationRaw {
    return AddMedicationRaw(
        administeredBy = administeredBy,
        associatedTaskId = associatedTaskId,
        classification = classification,
        customMedicationId = customMedicationId,
        daysSupply = daysSupply,
        discontinueDate = discontinueDate,
        dosage = dosage,
        frequency = frequency,
        indication = indication,
        instructions = instructions,
        isBowelRegimenInPlace = isBowelRegimenInPlace,
        isCovered = isCovered,
        isCoveredOther = isCoveredOther,
        nonHospiceProvider = nonHospiceProvider,
        isPrn = isPrn,
        isRelated = isRelated,
        lexiDrugId = lexiDrugId,
        medicationFrequencyId = medicationFrequencyId,
        medicationName = medicationName,
        notRelatedComments = notRelatedComments,
        notCoveredReason = notCoveredReason,
        patientId = patientId,
        quantity = quantity,
        route = route,
        sendToPatient = sendToPatient,
        startDate = startDate,
        synonymId = synonymId,
        initialOrderId = initialOrderId,
        times = times,
        days = days,
        mediSpanDrugDescriptorId = mediSpanDrugDescriptorId,
        isHighRisk = isHighRisk
    )
}

/**
 * Null times and days become empty lists, and a null hasUnlimitedTimesPerDay becomes false, so
 * domain code can iterate and branch without null checks. For example, a raw medication with no
 * days yields days = [] and hasUnlimitedTimesPerDay = false. Other fields, including
 * maxTimesPerDay, keep whatever the API sent.
 */
fun MedicationRaw.toDomain(): Medication {
    return Medication(
        id = id,
        lexiDrugId = lexiDrugId,
        mediSpanDrugDescriptorId = mediSpanDrugDescriptorId,
        isMedispan = isMedispan,
        startDate = startDate,
        medicationName = medicationName,
        frequency = frequency,
        dosage = dosage,
        route = route,
        classification = classification,
        medicationType = medicationType,
        discontinueDate = discontinueDate,
        physicianId = physicianId,
        physicianFirstName = physicianFirstName,
        physicianLastName = physicianLastName,
        administeredBy = administeredBy,
        indication = indication,
        isCovered = isCovered,
        initialOrderId = initialOrderId,
        discontinueOrderId = discontinueOrderId,
        createdBy = createdBy,
        discontinuedBy = discontinuedBy,
        customMedicationId = customMedicationId,
        code = code,
        isPrn = isPrn,
        synonymId = synonymId,
        instructions = instructions,
        addedByPhysician = addedByPhysician,
        notCoveredReason = notCoveredReason,
        isBowelRegimenInPlace = isBowelRegimenInPlace,
        nonHospiceProvider = nonHospiceProvider,
        times = times ?: emptyList(),
        days = days ?: emptyList(),
        maxTimesPerDay = maxTimesPerDay,
        hasUnlimitedTimesPerDay = hasUnlimitedTimesPerDay ?: false,
        isHighRisk = isHighRisk,
        canRestart = canRestart,
        isValid = isValid
    )
}

/**
 * Unlike the medication mapping, hasUnlimitedTimesPerDay is not defaulted here, and
 * maximumTimesPerDay keeps its own name rather than the maxTimesPerDay used on Medication.
 */
fun MedicationFrequencyRaw.toDomain(): MedicationFrequency {
    return MedicationFrequency(
        id = id,
        frequency = frequency,
        hasUnlimitedTimesPerDay = hasUnlimitedTimesPerDay,
        maximumTimesPerDay = maximumTimesPerDay,
        isPrn = isPrn
    )
}

fun OrderSetRaw.toDomain(): OrderSet {
    return OrderSet(
        id = id,
        name = name
    )
}

/**
 * This is the patient-scoped search: patientId is sent along with the term, provider ids and
 * limit.
 */
fun SearchMedicationRequest.toRaw(): SearchMedicationRaw {
    return SearchMedicationRaw(
            term = term,
            patientId = patientId,
            providerIds = providerIds,
            limit = limit
    )
}

/**
 * Builds the allergy search payload from the same request but leaves out patientId, sending only
 * the term, provider ids and limit.
 */
fun SearchMedicationRequest.toAllergyMedicationRaw(): AllergySearchMedicationRequestRaw {
    return AllergySearchMedicationRequestRaw(
            term = term,
            providerIds = providerIds,
            limit = limit
    )
}
