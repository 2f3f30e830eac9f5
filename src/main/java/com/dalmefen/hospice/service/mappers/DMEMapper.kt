/*
 * Converts DME records both ways between API and domain models, and builds the request body for
 * adding DMEs to a patient.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.AddDme
import com.dalmefen.hospice.domain.models.DME
import com.dalmefen.hospice.service.api.models.AddDmeRaw
import com.dalmefen.hospice.service.api.models.DMERaw

fun DMERaw.toDomain(): DME {
    return DME(
        id = id,
        startDate = startDate,
        endDate = endDate,
        name = name,
        isInfusionPump = isInfusionPump,
        perDiem = perDiem,
        rental = rental,
        purchase = purchase,
        isRelated = isRelated,
        notRelatedComments = notRelatedComments,
        associatedTaskId = associatedTaskId,
        agencyDmeId = agencyDmeId
    )
}

fun DME.toRaw(): DMERaw {
    return DMERaw(
        id = id,
        startDate = startDate,
        endDate = endDate,
        name = name,
        isInfusionPump = isInfusionPump,
        perDiem = perDiem,
        rental = rental,
        purchase = purchase,
        isRelated = isRelated,
        notRelatedComments = notRelatedComments,
        associatedTaskId = associatedTaskId,
        agencyDmeId = agencyDmeId
    )
}

fun AddDme.toRaw(): AddDmeRaw {
    return AddDmeRaw(
        patientId = patientId,
        dmes = dmes
    )
}
