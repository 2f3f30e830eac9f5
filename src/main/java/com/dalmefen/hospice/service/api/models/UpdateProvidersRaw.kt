/*
 * Gson maps the providers list to and from the JSON key defaultProviders.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class UpdateProvidersRaw(
        @SerializedName("defaultProviders")
        val providers: List<ProviderRaw>
)
