/*
 * Holds this screen's order data and makes the remote calls for it, with both services supplied by
 * Koin injection. The lateinit fields throw if they are read before being set. Saving posts the
 * answers under taskId.
 */
package com.dalmefen.hospice.screen.physicianorder.other

import com.dalmefen.hospice.domain.models.Template
import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import com.dalmefen.hospice.service.api.services.ITemplatesRemoteServices
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OtherOrderModel : KoinComponent {

    private val templatesRemoteService: ITemplatesRemoteServices by inject()
    private val formRemoteServices: IFormRemoteServices by inject()

    lateinit var taskId: String
    lateinit var orderType: String
    lateinit var patientName: String
    lateinit var otherOrder: String

    /**
     * Returns only the template list from the search response.
     */
    suspend fun searchTemplatesByTerm(term: String): List<Template> =
        templatesRemoteService.searchTemplatesByTerm(term).templates

    suspend fun saveOtherOrder(answers: Map<String, Any>) {
        formRemoteServices.saveAnswers(taskId, answers)
    }
}
