/*
 * Callback a diagnosis row uses to report a tap on its edit icon.
 */
package com.dalmefen.hospice.screen.patientdiagnoseslist.adapter

import com.dalmefen.hospice.domain.models.Diagnosis

interface OnEditDiagnosisClickListener {

    fun onEditClick(diagnosis: Diagnosis)
}
