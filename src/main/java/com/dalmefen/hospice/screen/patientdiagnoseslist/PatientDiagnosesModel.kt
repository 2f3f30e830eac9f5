/*
 * Holds the patient for the diagnoses screen; assign patient before reading it.
 */
package com.dalmefen.hospice.screen.patientdiagnoseslist

import com.dalmefen.hospice.domain.models.PatientDemographic

class PatientDiagnosesModel {
  lateinit var patient: PatientDemographic
}
