/*
 * One suspending call returning the Supply list for a patientId.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.Supply

interface SuppliesGateway {
    suspend fun fetchSuppliesByPatientId(patientId: String): List<Supply>
}
