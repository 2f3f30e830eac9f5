/*
 * Holds the activity screen's state and sends the chosen answers to the form service under the
 * current task.
 */
package com.dalmefen.hospice.screen.physicianorder.activity

import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ActivityModel : KoinComponent {

    private val formRemoteServices: IFormRemoteServices by inject()

    lateinit var activityOrderOtherValue: String
    var activityOrder: String? = null
    var activityOrderName: String? = null
    lateinit var patientName: String
    lateinit var taskId: String
    lateinit var orderType: String

    /**
     * taskId must be set first, because reading an uninitialized lateinit throws; answers is
     * passed on unchanged.
     */
    suspend fun saveActivityOrder(answers: Map<String, Any>) {
        formRemoteServices.saveAnswers(
            taskId = taskId,
            answers = answers
        )
    }
}
