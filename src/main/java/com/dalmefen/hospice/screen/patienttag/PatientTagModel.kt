/*
 * Holds the patient whose tags the presenter shows; it stays null until arguments set one.
 */
package com.dalmefen.hospice.screen.patienttag

import com.dalmefen.hospice.domain.models.Patient

class PatientTagModel {
    var mPatient: Patient? = null

    fun setPatient(patient: Patient?) {
        mPatient = patient
    }
}
