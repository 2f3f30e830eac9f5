/*
 * Gets a patient's active frequencies for a date range by forwarding all three Params to
 * FrequencyGateway.getActiveFrequencies and wrapping the list in Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.FrequencyGateway
import com.dalmefen.hospice.domain.models.Frequency
import org.koin.core.component.inject

class FetchPatientActiveFrequenciesUseCase : UseCase<FetchPatientActiveFrequenciesUseCase.Params, FetchPatientActiveFrequenciesUseCase.Response>() {

    private val frequencyGateway: FrequencyGateway by inject()

    /**
     * The dates stay plain strings and are passed through unparsed, so their format is whatever
     * the gateway expects.
     */
    data class Params(
        val patientId: String,
        val startDate: String,
        val endDate: String
    )

    data class Response(
        val frequencies: List<Frequency>
    )

    override suspend fun execute(params: Params): Response {
        val frequencies = frequencyGateway.getActiveFrequencies(params.patientId, params.startDate, params.endDate)
        return Response(frequencies)
    }

}
