/*
 * Stores the chosen agency in the secure preference store named agency, saving its id and name in
 * one edit chain along with two selection flags.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import org.koin.core.component.inject

class SaveAgencyToSharedPrefUseCase : UseCase<SaveAgencyToSharedPrefUseCase.Params, Unit>() {
    private val securedPrefStore: ISecurePreferencesStore by inject()

    override suspend fun execute(params: Params) {
        securedPrefStore.getStoreByName("agency")
            .edit()
            .putBoolean("AgencySelected", true)
            .putBoolean("singleAgency", true)
            .putString("AgencyId", params.agency.id)
            .putString("AgencyName", params.agency.name)
            .commitNow()
    }

    data class Params(val agency: Agency)
}
