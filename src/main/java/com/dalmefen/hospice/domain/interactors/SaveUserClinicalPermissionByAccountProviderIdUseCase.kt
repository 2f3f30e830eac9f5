/*
 * Fetches the current account's metadata, uses its provider id to fetch that provider's clinical
 * permissions, and stores the two signature flags in the secure "UserPrefs" store. The fetches
 * must run in this order because the second one needs the first one's provider id.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.AccountsGateway
import com.dalmefen.hospice.domain.gateways.ProvidersGateway
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import org.koin.core.component.inject

class SaveUserClinicalPermissionByAccountProviderIdUseCase : UseCase<Unit, Unit>() {
    private val accountsGateway: AccountsGateway by inject()
    private val providersGateway: ProvidersGateway by inject()
    private val securePreference: ISecurePreferencesStore by inject()

    override suspend fun execute(params: Unit) {
        val accountMeta = accountsGateway.fetchAccountMeta()
        // If either fetch throws, execution stops before the edit below, so no flag is written and
        // any previously stored values stay as they were.
        val clinicalPermissions = providersGateway.fetchClinicalPermissionsById(accountMeta.providerId)

        securePreference.getStoreByName("UserPrefs").edit()
            .putBoolean("signatureDate", clinicalPermissions.signatureDate)
            .putBoolean("signatureTime", clinicalPermissions.signatureTime)
            .commitNow()
    }
}
