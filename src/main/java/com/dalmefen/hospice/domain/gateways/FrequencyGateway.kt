/*
 * Reads a patient's active frequencies between a start and an end date, and saves a new one from
 * an AddFrequencyRequest.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.Frequency
import com.dalmefen.hospice.domain.requests.AddFrequencyRequest

/**
 * Interface dedicated to frequency domain package.
 *
 */
interface FrequencyGateway
{
	suspend fun getActiveFrequencies(patientId: String, startDate: String, endDate: String) : List<Frequency>
	suspend fun saveFrequency(addFrequencyRequest: AddFrequencyRequest)
}
