/*
 * Maps non-patient scheduling data between the API and the app. Activities from the server become
 * Visit objects, and schedule requests become the Raw body that is sent to the server.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.domain.requests.NewNonPatientTaskScheduleRequest
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.service.api.models.NewNonPatientTaskScheduleRaw
import com.dalmefen.hospice.service.api.models.NonPatientActivityRaw

/**
 * Every Visit built here gets the NON_PATIENT_ACTIVITY task type, whatever the raw activity holds,
 * while all other fields are copied as they are.
 */
fun NonPatientActivityRaw.toDomain() : Visit =
    Visit(
        id = id,
        patientId = patientId,
        taskName = taskName,
        startDate = startDate,
        endDate = endDate,
        firstName = firstName,
        lastName = lastName,
        latitude = latitude,
        longitude = longitude,
        associatedTaskId = associatedTaskId,
        onCall = onCall,
        shiftLength = shiftLength,
        addendaCount = addendaCount,
        status = status,
        taskType = TaskActivities.NON_PATIENT_ACTIVITY.value
    )

/**
 * startDates and endDates are passed through as two separate lists, unchanged and unchecked
 * against each other.
 */
fun NewNonPatientTaskScheduleRequest.toRaw(): NewNonPatientTaskScheduleRaw = NewNonPatientTaskScheduleRaw(
    onCall = onCall,
    locationId = locationId,
    taskId = taskId,
    userId = userId,
    startDates = startDates,
    endDates = endDates,
)
