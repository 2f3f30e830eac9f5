/*
 * Starts the ICD search activity with the caller's Bundle and turns its reply into a Result
 * holding the chosen code, or null.
 */
package com.dalmefen.hospice.screen.physicianorder.diagnoses

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract

import com.dalmefen.hospice.domain.models.Icd10Code

class SearchICDCodeContract : ActivityResultContract<Bundle, SearchICDCodeContract.Result?>() {

    data class Result(val code: Icd10Code)

    override fun createIntent(context: Context, input: Bundle): Intent {
        return ICDSearchActivity.getNewInstance(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result? {
        // A missing intent or any result code other than RESULT_OK gives null.
        if (intent == null || resultCode != Activity.RESULT_OK) { return null }

        // Reads the Serializable "icd_code" extra, and a missing value also gives null.
        val code = intent.getSerializableExtra("icd_code") as Icd10Code?

        if (code == null) { return null }

        return Result(code)
    }
}
