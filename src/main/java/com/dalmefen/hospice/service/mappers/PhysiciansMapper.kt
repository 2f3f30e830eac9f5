package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.CreatePhysicianOrderResponse
import com.dalmefen.hospice.domain.models.DataCount
import com.dalmefen.hospice.domain.models.PhysicianItem
import com.dalmefen.hospice.domain.models.PhysicianList
import com.dalmefen.hospice.domain.models.PhysicianName
import com.dalmefen.hospice.domain.models.PhysicianNames
import com.dalmefen.hospice.domain.models.PhysicianOrder
import com.dalmefen.hospice.domain.requests.CreatePhysicianOrderRequest
import com.dalmefen.hospice.domain.requests.SearchPhysiciansRequest
import com.dalmefen.hospice.service.api.models.CreatePhysicianOrderRequestRaw
import com.dalmefen.hospice.service.api.models.CreatePhysicianOrderResponseRaw
import com.dalmefen.hospice.service.api.models.DocumentTypeResRaw
import com.dalmefen.hospice.service.api.models.DocumentTypeResponse
import com.dalmefen.hospice.service.api.models.PagedPhysicianNamesRaw
import com.dalmefen.hospice.service.api.models.PhysicianListRaw
import com.dalmefen.hospice.service.api.models.PhysicianNameRaw
import com.dalmefen.hospice.service.api.models.PhysicianOrderRaw
import com.dalmefen.hospice.service.api.models.SearchPhysiciansRequestRaw

fun PhysicianNameRaw.toDomain() = PhysicianName(
    id = id,
    name = name,
    npiNumber = npiNumber,
    status = status,
    isPecosVerified = isPecosVerified
)

/**
 * Page and item counts are read directly from dataCountRaw, so that object must be present for the
 * mapping to succeed.
 */
fun PagedPhysicianNamesRaw.toDomain() = PhysicianNames(
    dataCount = DataCount(dataCountRaw.pageCount, dataCountRaw.itemCount),
    physicians = items.map { it.toDomain() }
)

fun SearchPhysiciansRequest.toRaw() = SearchPhysiciansRequestRaw(
    name = name,
    page = page,
    pageLength = pageLength,
    providerIds = providerIds,
    includeInactive = includeInactive
)

fun CreatePhysicianOrderRequest.toRaw() = CreatePhysicianOrderRequestRaw(
    physicianId = physicianId,
    patientId = patientId,
    physicianLastName = physicianLastName,
    scheduleDate = scheduleDate,
    physicianFirstName = physicianFirstName
)

fun CreatePhysicianOrderResponseRaw.toDomain() = CreatePhysicianOrderResponse(
    id = id
)

fun PhysicianOrderRaw.toDomain() = PhysicianOrder(
    physicianId = physicianId,
    orderId = orderId,
    physicianLastName = physicianLastName,
    orderStatus = orderStatus,
    physicianFirstName = physicianFirstName,
    orderDate = orderDate
)

/**
 * The result type is imported from the API models package, not the domain package, so this mapping
 * stays inside the service layer.
 */
fun DocumentTypeResRaw.toDomain() = DocumentTypeResponse(
    id = id,
    type = type
)


/**
 * Raw items may be null. A null entry becomes a PhysicianItem with every field null instead of
 * being dropped, so three raw entries with one null still give three items. Page fields are copied
 * as they are.
 */
fun PhysicianListRaw.toDomain() = PhysicianList(
    pageCount = pageCount,
    pageLength = pageLength,
    currentPage = currentPage,
    items = items.map { PhysicianItem(it?.npi, it?.name, it?.id, it?.status) },
    itemCount = itemCount
)
