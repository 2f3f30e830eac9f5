/*
 * Lists task activity kinds keyed by their display string.
 */
package com.dalmefen.hospice.model.enums

import android.util.Log

enum class TaskActivities(val value: String) {
    TASK("Task"),
    NON_PATIENT_ACTIVITY("Non-Patient Activity"),
    INFECTION_REPORT("Infection"),
    QA_RETURN_TASK("Returned for Review"),
    SCREENING("Screening");

    companion object {

        /**
         * Builds a fresh string-to-constant map on each call; an unmatched string, e.g. "task",
         * logs an error and returns null.
         */
        fun fromValue(value: String) = values().associateBy(TaskActivities::value).getOrElse(value) {
            Log.e("TaskActivities", "Look up failed for value: $value")
            null
        }
    }
}
