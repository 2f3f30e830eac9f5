package com.dalmefen.hospice.domain.models

/**
 * A supply ordered for a patient. Field order follows SupplyRaw, since the mappers pass the
 * fields by position both ways. Every field has a default so a form can start from Supply().
 */
data class Supply(
    val id: String? = "",
    val name: String = "",
    val unitCost: Double = 0.0,
    val quantity: Int = 0,
    val isFormulary: Boolean = false,
    val startDate: String? = "",
    val endDate: String? = "",
    val supplyId: String? = "",
    val associatedTaskId: String? = "",
    val isRelated: Boolean = true,
    val notRelatedComments: String? = "",
    val dispensationRequestId: String? = "",
    val hasDispensationRequest: Boolean = true
)
