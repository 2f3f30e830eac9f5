package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.ClinicalPermissions
import com.dalmefen.hospice.domain.models.Provider
import com.dalmefen.hospice.domain.requests.UpdateDefaultProvidersRequest
import com.dalmefen.hospice.service.api.models.ClinicalPermissionsRaw
import com.dalmefen.hospice.service.api.models.ProviderRaw
import com.dalmefen.hospice.service.api.models.UpdateProvidersRaw

fun ClinicalPermissionsRaw.toDomain(): ClinicalPermissions {
    return ClinicalPermissions(
        signatureDate = signatureDate,
        signatureTime = signatureTime
    )
}

fun ProviderRaw.toDomain(): Provider {
    return Provider(
        id = id,
        name = name,
        lineOfService = lineOfService,
        isDefault = isDefault
    )
}

fun Provider.toRaw(): ProviderRaw {
    return ProviderRaw(
        id = id,
        name = name,
        lineOfService = lineOfService,
        isDefault = isDefault
    )
}

fun UpdateDefaultProvidersRequest.toRaw(): UpdateProvidersRaw {
    // Each provider in the request is converted in order, and an empty list gives an
    // UpdateProvidersRaw with no providers.
    return UpdateProvidersRaw(providers.map { it.toRaw() })
}
