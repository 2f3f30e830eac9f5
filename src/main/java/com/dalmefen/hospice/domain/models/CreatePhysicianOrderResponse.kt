/*
 * Result of creating a physician order, carrying an optional id that defaults to null.
 */
package com.dalmefen.hospice.domain.models

data class CreatePhysicianOrderResponse(
    val id: String? = null
)
