/*
 * Groups a DataCount with a list of Consent records.
 */
package com.dalmefen.hospice.domain.models

data class Consents(
    val dataCount: DataCount,
    val consents: List<Consent>
)
