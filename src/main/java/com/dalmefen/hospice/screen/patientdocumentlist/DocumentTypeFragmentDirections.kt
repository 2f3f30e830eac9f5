/*
 * Provides the navigation action from the document-type screen to the task document upload screen,
 * which carries no arguments and is reached through the companion.
 */
package com.dalmefen.hospice.screen.patientdocumentlist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R

class DocumentTypeFragmentDirections private constructor() {
    companion object {
        fun actionDocumentTypeFragmentToTaskDocumentUploadFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_DocumentTypeFragment_to_TaskDocumentUploadFragment)
    }
}
