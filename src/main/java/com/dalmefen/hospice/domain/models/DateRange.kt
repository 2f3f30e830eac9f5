package com.dalmefen.hospice.domain.models

/**
 * A span of days given as API date strings (MM/dd/yyyy), both ends included; the remote calls
 * send them as their start and end date parameters.
 */
data class DateRange(
    val startDate: String,
    val endDate: String
)
