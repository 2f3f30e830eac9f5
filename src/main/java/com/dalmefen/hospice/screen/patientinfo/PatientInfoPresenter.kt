/*
 * Runs the patient info screen: it takes the Patient from the fragment arguments, and on each
 * resume sets the subtitle, loads the patient's demographic through the model, then relabels its
 * phone numbers with names from the phoneType enum. The model's patient and patientDemographic
 * fields carry the state between these steps. If model.patient is null, nothing is loaded. Menu
 * taps do nothing until patientDemographic is set, and then route to the matching sub-screen.
 */
package com.dalmefen.hospice.screen.patientinfo

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.enums.PatientInfoEnum
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Patient info presenter.
 *
 * @property view View.
 * @property model Model.
 */
class PatientInfoPresenter(
    val view: PatientInfoView,
    val model: PatientInfoModel
) : BasePresenter(view), KoinComponent {

    /**
     * Load the list of enums by type
     */
    private val loadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()

    /**
     * [IAppDispatchers] instance variable
     */
    private val appDispatchers: IAppDispatchers by inject()

    override fun onCreated() {
        super.onCreated()
        view.initPatientInfoMenu()
    }

    override fun onResume() {
        super.onResume()
        setSubtitle()

        // Reloads on every resume, so returning to the screen refreshes the demographic. It is
        // skipped entirely when no patient was set.
        model.patient?.let { patient ->
            view.showLoading(true)
            getPatientDemographicById(patient.id)
        }
    }

    /**
     * Get [PatientDemographic] by patient id.
     */
    private fun getPatientDemographicById(patientId: String) {
        model.getPatientDemographicById(
            patientId,
            ObjectCallback { patientDemographic ->
                view.showLoading(false)
                // Stored before getPhoneTypes runs so that its forEach has phone numbers to
                // relabel. The gender text is copied from the patient because the menu hands this
                // object to sub-screens.
                model.patientDemographic = patientDemographic
                model.patientDemographic?.genderText = model.patient?.genderText.toString()
                getPhoneTypes()
            },
            ObjectCallback {
                view.showLoading(false)
            }
        )
    }

    /**
     * Load the phone type names and apply them to the patient's phone numbers.
     */
    private fun getPhoneTypes() {
        launch {
            try {
                // The use case runs on the IO dispatcher. The enum list then becomes a
                // value-to-name map; if values repeat, the last one wins. For example, an enum
                // with value 2 and name Mobile turns a phone of type 2 into Mobile, while an
                // unmatched type keeps its existing phoneType.
                val response = withContext(appDispatchers.io()) {
                    loadEnumsByTypeUseCase.execute(
                        LoadEnumsByTypeUseCase.Params("phoneType")
                    )
                }

                // Retrieve phone type name
                val enums = response.hospiceEnum.associate { it.value to it.name }

                // Prepare for presentation
                model.patientDemographic?.phoneNumbers?.forEach { phone ->
                    phone.phoneType = enums[phone.type]?.toString() ?: phone.phoneType
                }
                view.showLoading(false)
            } catch (e: Exception) {
                // Any exception from loading shows its message and leaves the phone labels
                // unchanged.
                view.showToast(e.message)
                view.showLoading(false)
            }
        }
    }

    /**
     * Set subtitle.
     */
    private fun setSubtitle(): Unit? {
        // Returns null when there is no patient and Unit otherwise. The title is built as first
        // name, comma, last name, for example "A, B".
        return model.patient?.let { patient ->
            view.setSubTitle("${patient.firstName}, ${patient.lastName}")
        }
    }

    /**
     * Set arguments of fragment.
     */
    fun setArguments(bundle: Bundle): Unit? {
        // A bundle without a "patient" entry returns null and leaves model.patient untouched.
        val patient = bundle.getParcelable<Patient>("patient") ?: return null

        model.patient = patient
        return Unit
    }

    /**
     * Handle on selected a click event for each individual fragment.
     * @param patientInfoEnum callback from all patient information
     */
    fun onMenuItemSelected(patientInfoEnum: PatientInfoEnum) {
        // One bundle is built and shared by every branch that takes arguments. Only the allergies
        // branch adds further keys to it.
        val fragmentArgs = Bundle().apply {
            putParcelable("patientDemographic", model.patientDemographic)
        }

        // Taps made before the demographic has loaded fall through silently.
        model.patientDemographic?.let { patientDemographic ->
            when (patientInfoEnum) {
                // Demographics receives the object itself rather than the bundle.
                PatientInfoEnum.DEMOGRAPHICS -> view.navigateToDemographics(patientDemographic)
                PatientInfoEnum.PAYER_INFO -> view.navigateToPayers(fragmentArgs)
                PatientInfoEnum.CARE_TEAM -> view.navigateToCareTeam(fragmentArgs)
                PatientInfoEnum.ALLERGIES -> {
                    if (model.hasViewAllergyPermission()) {
                        // Defaults to false when no patient is set.
                        fragmentArgs.putBoolean("isMedispan", model.patient?.isMedispan ?: false)
                        fragmentArgs.putString(
                            "medispanReconciliationDeadline",
                            model.patient?.medispanReconciliationDeadline
                        )
                        view.navigateToAllergies(fragmentArgs)
                    } else {
                        view.showToast(R.string.dont_have_view_permission)
                    }
                }
                PatientInfoEnum.ADVANCE_DIRECTIVES -> view.navigateToAdvanceDirectives(fragmentArgs)
                PatientInfoEnum.CURRENT_BENEFIT_PERIOD -> view.navigateToCurrentBenefitPeriod(fragmentArgs)
                PatientInfoEnum.DIAGNOSES -> {
                    // A null or empty diagnoses list shows a toast instead of opening an empty
                    // screen.
                    val shouldShowDiagnosesScreen =
                        patientDemographic.diagnoses.isNullOrEmpty().not()
                    if (shouldShowDiagnosesScreen) {
                        view.navigateToDiagnoses(fragmentArgs)
                    } else {
                        view.showToast(R.string.no_diagnosis)
                    }
                }
                PatientInfoEnum.REFERRAL_INFORMATION -> view.navigateToReferralInformation(fragmentArgs)
                PatientInfoEnum.EMERGENCY_PREPAREDNESS -> view.navigateToEmergencyPreparedness(fragmentArgs)
                else -> {
                    // no-op
                }
            }
        }
    }
}
