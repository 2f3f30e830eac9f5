/*
 * Wraps the raw pharmacy integration flag in its domain status type, copying only hasIntegration.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.PharmacyIntegrationStatus
import com.dalmefen.hospice.service.api.models.PharmacyIntegrationStatusRaw

fun PharmacyIntegrationStatusRaw.toDomain() = PharmacyIntegrationStatus(hasIntegration)
