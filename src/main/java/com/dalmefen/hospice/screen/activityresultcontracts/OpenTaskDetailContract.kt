/*
 * Opens TaskDetailEditActivity for a visit and a patient, optionally marked as a missed visit.
 * RESULT_OK becomes RefreshList and every other code becomes DoNothing.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.screen.taskdetailupdate.TaskDetailEditActivity

class OpenTaskDetailContract :
    ActivityResultContract<OpenTaskDetailContract.Input, OpenTaskDetailContract.Result>() {

    override fun createIntent(
        context: Context,
        input: Input
    ): Intent {
        return Intent(context, TaskDetailEditActivity::class.java).apply {
            // Each putExtras call merges a one-key bundle into the intent's extras, so all three
            // keys end up side by side. The receiving screen must read exactly "Visit", "patient"
            // and "is_missed_visit", noting that their casing differs.
            putExtras(bundleOf("Visit" to input.visit))
            putExtras(bundleOf("patient" to input.patient))
            putExtras(bundleOf("is_missed_visit" to input.isMissedVisit))
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        return if (resultCode == Activity.RESULT_OK) {
            Result.RefreshList
        } else {
            Result.DoNothing
        }
    }

    /**
     * A null visit or patient is still stored under its key as null, and isMissedVisit defaults to
     * false.
     */
    data class Input(
        val visit: Visit?,
        val patient: Patient?,
        var isMissedVisit: Boolean = false
    )

    sealed interface Result {
        data object RefreshList : Result
        data object DoNothing : Result

    }
}
