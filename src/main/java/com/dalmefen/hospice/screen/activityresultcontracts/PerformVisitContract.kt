package com.dalmefen.hospice.screen.activityresultcontracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderActivity

/**
 * Starts the visit form with the Visit stored under the "Visit" key, the same key
 * OpenTaskDetailContract uses.
 */
class PerformVisitContract : ActivityResultContract<Visit, PerformVisitContract.Result>() {

    /**
     * @param input: Visit() object for performing the Visit.
     */
    override fun createIntent(context: Context, input: Visit): Intent {
        return NotesV3FormBuilderActivity.newIntent(
            context,
            bundleOf("Visit" to input)
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        // Reload the Task List screen upon returning, whatever the result.
        return Result.RefreshList
    }

    /**
     * There is only one case, so a when over Result needs no else branch.
     */
    sealed interface Result {
        object RefreshList : Result
    }
}
