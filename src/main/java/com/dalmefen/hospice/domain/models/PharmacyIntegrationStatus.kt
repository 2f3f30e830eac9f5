/*
 * Wraps a single flag reporting whether a pharmacy has an integration.
 */
package com.dalmefen.hospice.domain.models

data class PharmacyIntegrationStatus(
    val hasIntegration: Boolean
)
