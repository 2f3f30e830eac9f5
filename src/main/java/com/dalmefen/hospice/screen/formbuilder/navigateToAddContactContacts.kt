/*
 * Fetches the contacts of the current visit's patient through fetchPatientContactsUseCase and
 * returns the contacts list from the response.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.FetchPatientContactsUseCase
import com.dalmefen.hospice.domain.models.Contact

suspend fun NotesV3FormBuilderPresenter.navigateToAddContactContacts(): List<Contact> {
    // A null patientId stops the call with IllegalStateException before any fetch is made.
    val patientId = mModel.getVisit().patientId ?: throw IllegalStateException("Patient ID cannot be empty/null")
    return fetchPatientContactsUseCase.execute(
            params = FetchPatientContactsUseCase.Param(
                    patientId = patientId,
            ),
    ).contacts
}
