/*
 * Wraps a list of providers under a single providers field.
 */
package com.dalmefen.hospice.domain.requests

import com.dalmefen.hospice.domain.models.Provider

data class UpdateDefaultProvidersRequest(
    val providers: List<Provider>,
)
