/*
 * Holds order and patient identifiers and fetches a patient's supplies through a remote service
 * that Koin injects.
 */
package com.dalmefen.hospice.screen.physicianorder.supplies

import com.dalmefen.hospice.domain.models.Supply
import com.dalmefen.hospice.service.api.services.ISuppliesRemoteService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SuppliesModel : KoinComponent {
    private val suppliesRemoteService: ISuppliesRemoteService by inject()

    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var orderType: String
    lateinit var patientName: String
    lateinit var patientId: String
    lateinit var taskId: String

    suspend fun getSupplies(patientId: String): List<Supply> {
        return suppliesRemoteService.getSupplies(patientId)
    }
}
