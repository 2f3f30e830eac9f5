/*
 * One suspending lookup of ClinicalPermissions by a provider id string.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.ClinicalPermissions

interface ProvidersGateway {
    suspend fun fetchClinicalPermissionsById(providerId: String): ClinicalPermissions
}
