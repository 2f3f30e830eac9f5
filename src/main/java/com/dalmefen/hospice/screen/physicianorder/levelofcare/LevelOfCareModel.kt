package com.dalmefen.hospice.screen.physicianorder.levelofcare

import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * This model helps to get and set values of LevelOfCare PhysicianOrder into respective variables.
 *
 */
class LevelOfCareModel : KoinComponent {
    /**
     * Resolved from Koin lazily, on first access.
     */
    private val formRemoteServices: IFormRemoteServices by inject()
    lateinit var patientName: String
    /**
     * Must be set before saveLevelOfCare, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var taskId: String
    lateinit var orderType: String
    var levelOfCare: String? = null
    var levelOfCareName: String? = null
    var selectedLevelOfCare: HospiceEnum? = null

    /**
     * Saves the LevelOfCare PhysicianOrder answers of the task through the remote form services.
     *@param answers - LevelOfCare details to be updated.
     */
    suspend fun saveLevelOfCare(answers: Map<String, Any?>) {
        // The answers are saved against the task identified by taskId.
        formRemoteServices.saveAnswers(taskId, answers)
    }
}
