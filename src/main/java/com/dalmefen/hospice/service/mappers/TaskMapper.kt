/*
 * Converts task-related API models, requests and Room entities to and from domain models.
 * Completed tasks and primary addresses move between the API, the domain and the database. The
 * address is converted nested inside the completed task. Several conversions pass fewer values
 * than their source holds, so those values do not survive the round trip.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.CompletedTask
import com.dalmefen.hospice.domain.models.Phone
import com.dalmefen.hospice.domain.models.PrimaryAddress
import com.dalmefen.hospice.domain.models.Task
import com.dalmefen.hospice.domain.models.TaskDocumentsResItem
import com.dalmefen.hospice.domain.models.TaskIds
import com.dalmefen.hospice.domain.requests.NewTaskScheduleRequest
import com.dalmefen.hospice.domain.requests.TaskDocUploadReq
import com.dalmefen.hospice.domain.requests.UpdateTaskRequest
import com.dalmefen.hospice.service.api.models.CompletedTaskRaw
import com.dalmefen.hospice.service.api.models.NewTaskScheduleRaw
import com.dalmefen.hospice.service.api.models.PhoneRaw
import com.dalmefen.hospice.service.api.models.PrimaryAddressRaw
import com.dalmefen.hospice.service.api.models.TaskDocUploadRaw
import com.dalmefen.hospice.service.api.models.TaskDocumentsResRawItem
import com.dalmefen.hospice.service.api.models.TaskIdsRaw
import com.dalmefen.hospice.service.api.models.TaskRaw
import com.dalmefen.hospice.service.api.models.UpdateTaskRaw
import com.dalmefen.hospice.service.database.room.entities.CompletedTaskDB
import com.dalmefen.hospice.service.database.room.entities.PrimaryAddressDB

/**
 * Values are passed by position, so a change to the Task constructor's parameter order would swap
 * same-typed values without a compile error.
 */
fun TaskRaw.toDomain() = Task(id, name, isIncludedInFrequency, discipline, isPrn, metaId, metaName)

/**
 * startDates and endDates pass through unchanged. Their order must still match
 * NewTaskScheduleRaw's parameters.
 */
fun NewTaskScheduleRequest.toRaw() =
    NewTaskScheduleRaw(associatedTaskId, taskId, userId, patientId, startDates, endDates, onCall, patientPayerId)

fun TaskDocUploadReq.toRaw() = TaskDocUploadRaw(assetId, uploadType, documentName)

/**
 * Eleven positional values. Reordering UpdateTaskRaw's parameters would silently mismatch the
 * flags onCall, billable, payable and fromMobile.
 */
fun UpdateTaskRequest.toRaw() =
    UpdateTaskRaw(taskId, startDate, endDate, userId, shiftLength, patientPayerId, customTaskId, onCall, billable, payable, fromMobile)

fun TaskIdsRaw.toDomain() = TaskIds(ids, message)

/**
 * Keeps all nine address values, including country, which the database conversion below drops.
 */
fun PrimaryAddressRaw.toDomain() =
    PrimaryAddress(addressLine1, addressLine2, city, state, zipCode, latitude, longitude, county, country)

/**
 * Number and country are turned into text with toString, whatever their raw types are.
 */
fun PhoneRaw.toDomain() = Phone(number.toString(), country.toString(), isPrimary)

/**
 * Country is not passed, so it is not stored in the database entity.
 */
fun PrimaryAddress.toDB() =
    PrimaryAddressDB(addressLine1, addressLine2, city, state, zipCode, latitude, longitude, county)

/**
 * Passes eight values, so country takes PrimaryAddress's default, since the entity does not carry
 * it.
 */
fun PrimaryAddressDB.toDomain() =
    PrimaryAddress(addressLine1, addressLine2, city, state, zipCode, latitude, longitude, county)

/**
 * Copies the six document fields positionally. The order must match TaskDocumentsResItem's
 * constructor.
 */
fun TaskDocumentsResRawItem.toDomain() =
    TaskDocumentsResItem(
        lastUpdated,
        uploadType,
        id,
        mimeType,
        documentName,
        url
    )

fun CompletedTaskRaw.toDomain() = CompletedTask(
    id,
    patientId,
    associatedTaskId,
    dateOfBirth,
    mrn,
    primaryAddress?.toDomain(),
    taskName,
    startDate,
    endDate,
    userId,
    status,
    userFirstName,
    userLastName,
    timeIn,
    timeOut,
    checkForErrors,
    patientPayerId,
    signatureDate,
    signatureTime,
    isMissedVisit
)

/**
 * The domain id is stored under taskId. Only the fields named here reach the entity, and a null
 * address stays null.
 */
fun CompletedTask.toDB() = CompletedTaskDB(
    taskId = id,
    patientId = patientId,
    associatedTaskId = associatedTaskId,
    dateOfBirth = dateOfBirth,
    mrn = mrn,
    primaryAddress = primaryAddress?.toDB(),
    taskName = taskName,
    startDate = startDate,
    endDate = endDate,
    userId = userId,
    status = status,
    userFirstName = userFirstName,
    userLastName = userLastName,
    timeIn = timeIn,
    timeOut = timeOut,
    checkForErrors = checkForErrors,
    signatureURL = signatureURL
)

/**
 * The entity's taskId becomes the domain object's first argument. signatureURL is passed by name
 * after sixteen positional values, so any constructor parameter not given takes its default.
 */
fun CompletedTaskDB.toDomain() = CompletedTask(
    taskId,
    patientId,
    associatedTaskId,
    dateOfBirth,
    mrn,
    primaryAddress?.toDomain(),
    taskName,
    startDate,
    endDate,
    userId,
    status,
    userFirstName,
    userLastName,
    timeIn,
    timeOut,
    checkForErrors,
    signatureURL = signatureURL
)
