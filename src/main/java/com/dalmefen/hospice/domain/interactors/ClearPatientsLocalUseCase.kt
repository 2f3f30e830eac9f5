/*
 * Calls clearPatients on the injected PatientsGateway; with no input and no output, callers see
 * only completion or a thrown exception.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClearPatientsLocalUseCase : UseCase<Unit, Unit>(), KoinComponent {

    private val mGateway: PatientsGateway by inject()

    override suspend fun execute(params: Unit) {
        mGateway.clearPatients()
    }
}
