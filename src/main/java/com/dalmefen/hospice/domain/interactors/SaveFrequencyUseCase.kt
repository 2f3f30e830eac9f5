/*
 * Saves a frequency: execute passes the AddFrequencyRequest held in Params unchanged to the
 * injected FrequencyGateway and returns Unit.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.FrequencyGateway
import com.dalmefen.hospice.domain.requests.AddFrequencyRequest
import org.koin.core.component.inject

/**
 * @see UseCase
 */
class SaveFrequencyUseCase : UseCase<SaveFrequencyUseCase.Params, Unit>() {

    /**
     * Koin resolves this lazily on first access, so a FrequencyGateway binding must be registered
     * before execute runs.
     */
    private val frequencyGateway: FrequencyGateway by inject()

    override suspend fun execute(params: Params) {
        frequencyGateway.saveFrequency(params.addFrequencyRequest)
    }

    data class Params(
        val addFrequencyRequest: AddFrequencyRequest
    )
}
