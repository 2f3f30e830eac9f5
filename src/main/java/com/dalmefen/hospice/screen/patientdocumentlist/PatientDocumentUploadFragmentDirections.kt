/*
 * Wraps the upload-to-document-type navigation action as NavDirections through a companion
 * factory; the private constructor prevents instances.
 */
package com.dalmefen.hospice.screen.patientdocumentlist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R

class PatientDocumentUploadFragmentDirections private constructor() {
  companion object {
    fun actionPatientDocumentUploadFragmentToDocumentTypeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_PatientDocumentUploadFragment_to_DocumentTypeFragment)
  }
}
