/*
 * Physician order record whose fields all default to null, so any may be omitted.
 */
package com.dalmefen.hospice.domain.models

data class PhysicianOrder(
    val physicianId: String? = null,
    val orderId: String? = null,
    val physicianLastName: String? = null,
    val orderStatus: String? = null,
    val physicianFirstName: String? = null,
    val orderDate: String? = null

)
