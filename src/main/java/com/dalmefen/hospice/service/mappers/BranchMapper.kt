/*
 * Copies a branch's id, name, provider id and provider name from the API model into the domain
 * Branch.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.Branch
import com.dalmefen.hospice.service.api.models.BranchRaw

fun BranchRaw.toDomain(): Branch {
    return Branch(
        id = id,
        name = name,
        providerId = providerId,
        providerName = providerName,
    )
}
