/*
 * Holds one task's symptom scores, each a nullable Int, with the task's identity and who entered
 * it.
 */
package com.dalmefen.hospice.service.api.models

data class SymptomRating(
    val id: String,
    val taskId: String,
    val scheduledDate: String?,
    val enteredBy: String?,
    val taskName: String?,
    val pain: Int?,
    val anxiety: Int?,
    val appetite: Int?,
    val constipation: Int?,
    val depression: Int?,
    val dizziness: Int?,
    val dyspnea: Int?,
    val nausea: Int?,
    val sleepPattern: Int?,
    val vomiting: Int?,
    val weakness: Int?
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and any copy starts
     * at false.
     */
    var isOpened : Boolean = false
}
