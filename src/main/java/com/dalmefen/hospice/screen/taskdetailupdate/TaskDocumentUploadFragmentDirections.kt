/*
 * Wraps the upload-to-document-type action id as NavDirections, the same id the upload fragment
 * passes directly to navigate.
 */
package com.dalmefen.hospice.screen.taskdetailupdate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dalmefen.hospice.R

class TaskDocumentUploadFragmentDirections private constructor() {
    companion object {
        fun actionTaskDocumentUploadFragmentToDocumentTypeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_TaskDocumentUploadFragment_to_DocumentTypeFragment)
    }
}
