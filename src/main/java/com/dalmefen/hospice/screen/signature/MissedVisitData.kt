/*
 * Holds the details and signature stamp recorded for one missed visit.
 */
package com.dalmefen.hospice.screen.signature

data class MissedVisitData(
    val visitId: String,
    val reasonValue: Int,
    val shouldNotifyPhysician: Boolean,
    val physicianId: String?,
    val shouldNotifyCaseManager: Boolean,
    val caseManagerId: String?,
    val narrative: String?,
    val signatureDate: String,
    val signatureTime: String,
) {
    /**
     * Any negative reasonValue, such as -1, becomes null; 0 and above pass through unchanged.
     */
    fun missedVisitReasonValue(): Int? = if (reasonValue < 0) null else reasonValue
}
