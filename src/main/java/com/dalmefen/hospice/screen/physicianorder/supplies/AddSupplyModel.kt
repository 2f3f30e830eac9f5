/*
 * Wraps three Koin-injected remote services in suspend calls for the add-supply screen: supply
 * search by name, template search by term, and posting a new supply for a patient. Each service is
 * resolved lazily on first use. The lateinit properties hold screen context that callers must set.
 */
package com.dalmefen.hospice.screen.physicianorder.supplies

import com.dalmefen.hospice.domain.models.AgencySupply
import com.dalmefen.hospice.domain.models.Template
import com.dalmefen.hospice.domain.requests.AddSupplyRequest
import com.dalmefen.hospice.service.api.services.IPatientRemoteService
import com.dalmefen.hospice.service.api.services.ISuppliesRemoteService
import com.dalmefen.hospice.service.api.services.ITemplatesRemoteServices
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddSupplyModel : KoinComponent {

    private val suppliesRemoteService by inject<ISuppliesRemoteService>()
    private val templatesRemoteService by inject<ITemplatesRemoteServices>()

    private val patientRemoteService by inject<IPatientRemoteService>()

    /**
     * Each lateinit property throws UninitializedPropertyAccessException if it is read before a
     * caller assigns it.
     */
    lateinit var title: String
    lateinit var patientId: String

    lateinit var patientName: String

    lateinit var taskId: String

    suspend fun searchSuppliesByName(term: String): List<AgencySupply> =
        suppliesRemoteService.searchSuppliesByName(term)

    /**
     * Returns only the templates list from the search response.
     */
    suspend fun searchTemplatesByTerm(term: String): List<Template> =
        templatesRemoteService.searchTemplatesByTerm(term).templates

    /**
     * Takes the patient id as a parameter, so it does not depend on the patientId property being
     * set.
     */
    suspend fun addSupply(patientId: String, request: AddSupplyRequest) {
        patientRemoteService.addSupply(patientId, request)
    }
}
