/*
 * Converts supply records between API raw models and domain models: both ways for a single supply,
 * and one way for add requests and agency items.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.AgencySupply
import com.dalmefen.hospice.domain.models.Supply
import com.dalmefen.hospice.domain.requests.AddSupplyRequest
import com.dalmefen.hospice.service.api.models.AddSupplyRaw
import com.dalmefen.hospice.service.api.models.AgencySupplyRaw
import com.dalmefen.hospice.service.api.models.SupplyRaw

/**
 * Arguments are positional, so their order must match the Supply constructor's parameter order.
 */
fun SupplyRaw.toDomain() = Supply(
    id, name, unitCost, quantity, isFormulary, startDate, endDate, supplyId,
    associatedTaskId, isRelated, notRelatedComments, dispensationRequestId, hasDispensationRequest
)

fun Supply.toRaw() = SupplyRaw(
    id, name, unitCost, quantity, isFormulary, startDate, endDate, supplyId,
    associatedTaskId, isRelated, notRelatedComments, dispensationRequestId, hasDispensationRequest
)

/**
 * Each entry in supplies is converted with toRaw, and list order is kept.
 */
fun AddSupplyRequest.toRaw() = AddSupplyRaw(
    associatedTaskId = associatedTaskId,
    supplies = supplies.map { it.toRaw() }
)

/**
 * A null item number, unit cost or wound-care flag becomes "", 0.0 or false.
 */
fun AgencySupplyRaw.toDomain() = AgencySupply(
    id = id,
    name = name,
    itemNumber = itemNumber ?: "",
    isFormulary = isFormulary,
    unitOfMeasure = unitOfMeasure,
    unitCost = unitCost ?: 0.0,
    isWoundCareItem = isWoundCareItem ?: false
)
