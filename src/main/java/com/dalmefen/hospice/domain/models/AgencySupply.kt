/*
 * Immutable value type for one supply item, with a nullable unit of measure and a unit cost.
 */
package com.dalmefen.hospice.domain.models

data class AgencySupply (
        val id : String,
        val name: String,
        val itemNumber: String,
        val isFormulary: Boolean,
        val unitOfMeasure: Int?,
        val unitCost: Double,
        val isWoundCareItem: Boolean)
