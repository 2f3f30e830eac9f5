/*
 * Equipment item with dates, pricing and relatedness; isRelated defaults to true and
 * notRelatedComments to null when omitted.
 */
package com.dalmefen.hospice.domain.models

data class DME(
    val id: String?,
    var startDate: String?,
    val endDate: String?,
    val name: String?,
    val isInfusionPump: Boolean,
    val perDiem: Double?,
    val rental: Double?,
    val purchase: Double?,
    val isRelated: Boolean? = true,
    var notRelatedComments: String? = null,
    var associatedTaskId: String?,
    var agencyDmeId: String?,
)
