/*
 * Marks a task as missed after checking that both signature values are UTC timestamps. It then
 * hands the task, reason, narrative, signature values and optional notification recipients to the
 * injected TasksGateway. The sealed Param hierarchy decides who is notified: each subtype carries
 * only the recipient ids it needs, and execute passes null for the ones it lacks. Validation runs
 * first, so a badly formatted value stops the call before the gateway is reached.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.TasksGateway
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MarkTaskAsMissedUseCase : UseCase<MarkTaskAsMissedUseCase.Param, Unit>(), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, so a TasksGateway definition must be registered
     * before execute runs.
     */
    private val gateway: TasksGateway by inject()
    override suspend fun execute(params: Param) {
        // UTC timestamp in the form yyyy-MM-dd'T'HH:mm:ss'Z'
        val dateTimePattern = "^(\\d{4})-([0-1][0-9])-([0-3][0-9])T([0-2][0-9]):([0-5][0-9]):([0-5][0-9])Z$"
        // require throws IllegalArgumentException with the message below when the string does not
        // match, for example a value lacking the T separator or the trailing Z, and nothing is
        // sent to the gateway then.
        require(params.signatureDate.matches(Regex(dateTimePattern))) {
            "Signature date should have the yyyy-MM-dd'T'HH:mm:ss'Z' format."
        }
        // The time field is checked against the same full date-time pattern, so it too must be a
        // whole timestamp rather than just a clock time.
        require(params.signatureTime.matches(Regex(dateTimePattern))) {
            "Signature time should have the yyyy-MM-dd'T'HH:mm:ss'Z' format."
        }
        // Exhaustive over the sealed subtypes. The third argument is the physician id and the
        // fourth the case manager id, each null when the chosen subtype does not carry it.
        when (params) {
            is Param.Default -> gateway.markTaskAsMissed(
                params.taskId,
                params.reasonId,
                null,
                null,
                params.narrative,
                params.signatureDate,
                params.signatureTime
            )
            is Param.NotifyPhysician -> gateway.markTaskAsMissed(
                params.taskId,
                params.reasonId,
                params.physicianId,
                null,
                params.narrative,
                params.signatureDate,
                params.signatureTime
            )
            is Param.NotifyRNCaseManager -> gateway.markTaskAsMissed(
                params.taskId,
                params.reasonId,
                null,
                params.caseManagerId,
                params.narrative,
                params.signatureDate,
                params.signatureTime
            )
            is Param.NotifyPhysicianAndRNCaseManager -> gateway.markTaskAsMissed(
                params.taskId,
                params.reasonId,
                params.physicianId,
                params.caseManagerId,
                params.narrative,
                params.signatureDate,
                params.signatureTime
            )
        }
    }

    sealed class Param(
        val taskId: String,
        val reasonId: Int?,
        val narrative: String?,
        val signatureDate: String,
        val signatureTime: String
    ) {
        class Default(
            taskId: String,
            reasonId: Int?,
            narrative: String?,
            signatureDate: String,
            signatureTime: String
        ) : Param(taskId, reasonId, narrative, signatureDate, signatureTime)

        class NotifyPhysician(
            taskId: String,
            reasonId: Int?,
            narrative: String?,
            signatureDate: String,
            signatureTime: String,
            val physicianId: String
        ) : Param(taskId, reasonId, narrative, signatureDate, signatureTime)

        class NotifyRNCaseManager(

            taskId: String,
            reasonId: Int?,
            narrative: String?,
            signatureDate: String,
            signatureTime: String,
            val caseManagerId: String
        ) : Param(taskId, reasonId, narrative, signatureDate, signatureTime)

        class NotifyPhysicianAndRNCaseManager(
            taskId: String,
            reasonId: Int?,
            narrative: String?,
            signatureDate: String,
            signatureTime: String,
            val physicianId: String,
            val caseManagerId: String
        ) : Param(taskId, reasonId, narrative, signatureDate, signatureTime)
    }
}
