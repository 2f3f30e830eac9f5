/*
 * Copies the API account metadata fields one-to-one into the domain AccountMeta, with no defaults
 * or checks.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.AccountMeta
import com.dalmefen.hospice.service.api.models.AccountMetaRaw

fun AccountMetaRaw.toDomain(): AccountMeta {
    return AccountMeta(
        createdOn = createdOn,
        name = name,
        providerId = providerId
    )
}
