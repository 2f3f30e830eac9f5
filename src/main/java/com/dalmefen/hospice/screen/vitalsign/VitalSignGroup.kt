/*
 * One titled group of vital sign records, with a mutable show-more flag.
 */
package com.dalmefen.hospice.screen.vitalsign

data class VitalSignGroup(
    val title: String, val icon: Int?,
    val recordList: List<VitalSignRecord>, var isShowMore: Boolean
)
