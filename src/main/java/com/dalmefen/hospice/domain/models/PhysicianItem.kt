/*
 * Carries one physician's summary fields, each optional and defaulting to null.
 */
package com.dalmefen.hospice.domain.models

data class PhysicianItem(
    val npi: String? = null,
    val name: String? = null,
    val id: String? = null,
    val status: Int? = null
)
