package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.PharmacyIntegrationStatus

/**
 * Integration status is looked up per location id, not per patient.
 */
interface PharmacyIntegrationGateway {
    /**
     * Fetches the status of pharmacy integration for the provided location ID
     */
    suspend fun getPharmacyIntegrationStatus(locationId: String): PharmacyIntegrationStatus
}
