package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.ScreeningDataset

/**
 * Interface dedicated to Screening related functions utilized for patients.
 * This interface is the patient counterpart to [IUserScreeningsGateway]
 *
 */
interface PatientScreeningGateway
{
	// Pages by page number and pageLength, matching IUserScreeningsGateway.getUserScreenings.
	suspend fun getPatientScreenings(id: String, page: Int, pageLength: Int) : ScreeningDataset
	suspend fun postPatientScreening(screenedId: String) : String
}
