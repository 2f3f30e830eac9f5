/*
 * Declares suspend lookups of a patient's supplies and of agency supplies matched by a name term.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.models.AgencySupply
import com.dalmefen.hospice.domain.models.Supply

interface ISuppliesRemoteService {
    suspend fun getSupplies(patientId: String): List<Supply>
    suspend fun searchSuppliesByName(term: String): List<AgencySupply>

}
