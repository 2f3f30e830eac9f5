package com.dalmefen.hospice.screen.patientinfo

import android.os.Bundle
import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.PatientDemographic

/**
 * Patient info view.
 */
interface PatientInfoView : BaseView {

    /**
     * Navigate to payers.
     */
    fun navigateToPayers(arguments: Bundle)

    /**
     * Navigate to demographics.
     */
    fun navigateToDemographics(patient: PatientDemographic)

    /**
     * Navigate to care team.
     */
    fun navigateToCareTeam(arguments: Bundle)

    /**
     * Navigate to allergies.
     */
    fun navigateToAllergies(arguments: Bundle)

    /**
     * Navigate to advance directives.
     */
    fun navigateToAdvanceDirectives(arguments: Bundle)

    /**
     * Navigate to the current benefit period
     */
    fun navigateToCurrentBenefitPeriod(arguments: Bundle)

    /**
     * Navigate to diagnoses.
     */
    fun navigateToDiagnoses(arguments: Bundle)

    /**
     * Navigate to referral information
     */
    fun navigateToReferralInformation(arguments: Bundle)

    /**
     * Navigate to emergency preparedness information
     */
    fun navigateToEmergencyPreparedness(arguments: Bundle)

    /**
     * Initialize patient info menu.
     */
    fun initPatientInfoMenu()
}
