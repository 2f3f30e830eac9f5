/*
 * Keeps the order fields and sends diet answers to the remote form service under taskId.
 */
package com.dalmefen.hospice.screen.physicianorder.diet

import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DietModel : KoinComponent {
    lateinit var patientName: String
    lateinit var orderType: String
    lateinit var diet: String
    lateinit var taskId: String
    private val formRemoteServices: IFormRemoteServices by inject()

    suspend fun saveDiet(answers: Map<String, Any>) {
        // taskId must be set first, or the lateinit read throws.
        formRemoteServices.saveAnswers(taskId, answers)
    }
}
