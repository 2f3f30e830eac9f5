/*
 * Converts infection report data between API and domain models. A fetched report is reshaped into
 * a Visit so it can appear among other tasks. New-report requests, returned ids and infection
 * details are copied across by name.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.Infection
import com.dalmefen.hospice.domain.models.InfectionReportId
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.domain.requests.NewInfectionReportRequest
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.service.api.models.InfectionRaw
import com.dalmefen.hospice.service.api.models.InfectionReportIdRaw
import com.dalmefen.hospice.service.api.models.InfectionReportRaw
import com.dalmefen.hospice.service.api.models.NewInfectionReportRaw

/**
 * Fields are renamed on the way: createdDate becomes taskDate, infectionDate becomes startDate,
 * the patient name parts become firstName and lastName, and periodComments becomes comments.
 * taskType is fixed to the infection report activity whatever the raw data holds. Any other Visit
 * parameters take their declared defaults.
 */
fun InfectionReportRaw.toDomain(): Visit {
    return Visit(
            id = this.id,
            taskName = this.taskName,
            taskDate = this.createdDate,
            startDate = this.infectionDate,
            patientId = this.patientId,
            statusId = this.statusId,
            status = this.status,
            firstName = this.patientFirstName,
            lastName = this.patientLastName,
            comments = this.periodComments,
            latitude = this.latitude,
            longitude = this.longitude,
            taskType = TaskActivities.INFECTION_REPORT.value
    )
}

fun NewInfectionReportRequest.toRaw(): NewInfectionReportRaw {
    return NewInfectionReportRaw(
            createdDate = createdDate,
            infectionDate = infectionDate,
            patientId = patientId,
            userId = userId,
            associatedTaskId = associatedTaskId
    )
}

fun InfectionReportIdRaw.toDomain(): InfectionReportId {
    return InfectionReportId(
        id = id
    )
}

fun InfectionRaw.toDomain(): Infection {
    return Infection(
        id = id,
        patientId = patientId,
        taskName = taskName,
        startDate = startDate,
        userId = userId,
        userFirstName = userFirstName,
        userLastName = userLastName,
        timeIn = timeIn,
        timeOut = timeOut,
        infectionStatus = infectionStatus,
        status = status,
        errorMessage = errorMessage
    )
}
