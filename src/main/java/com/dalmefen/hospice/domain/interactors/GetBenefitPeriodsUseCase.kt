/*
 * Looks up a patient's benefit periods by patient id through the injected PatientsGateway and
 * returns the list inside a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.BenefitPeriod
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetBenefitPeriodsUseCase : UseCase<GetBenefitPeriodsUseCase.Params, GetBenefitPeriodsUseCase.Response>(),
	KoinComponent {

	private val gateway: PatientsGateway by inject()

	override suspend fun execute(params: Params): Response {
		// The id goes to the gateway without checks. The list the gateway returns, including an
		// empty one, is passed back unchanged.
		val response = gateway.getPatientBenefitPeriods(params.patientId)
		return Response(benefitPeriods = response)
	}

	data class Params(
		val patientId: String
	)

	data class Response(
		val benefitPeriods: List<BenefitPeriod>
	)
}
