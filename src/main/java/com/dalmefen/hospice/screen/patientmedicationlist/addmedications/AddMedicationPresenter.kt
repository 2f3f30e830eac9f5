/*
 * Drives the add-medication screen by relaying between its view and model: onCreated wires the
 * view's listeners, validations and a patient subtitle, and setBundle stores the patient whose id
 * scopes medication searches. Medication search and save run through injected use cases on the IO
 * dispatcher, while physician and classification lookups go through model callbacks. Each lookup
 * path ends by hiding the loading state and either showing results or an empty-result message.
 * Classifications fetched for a medication are held in the presenter and handed back capitalized
 * on request.
 */
package com.dalmefen.hospice.screen.patientmedicationlist.addmedications

import android.os.Bundle

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchMedicationByTermUseCase
import com.dalmefen.hospice.domain.interactors.SaveMedicationUseCase
import com.dalmefen.hospice.domain.models.PhysicianName
import com.dalmefen.hospice.domain.requests.AddMedicationRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import java.util.Locale

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddMedicationPresenter(
    private val mView: AddMedicationView,
    private val mModel: AddMedicationModel
) : BasePresenter(mView), KoinComponent {

    /**
     * Starts empty and is replaced only on a successful getClassifications, so
     * fetchClassifications returns an empty list until then.
     */
    private var mClassifications: MutableList<String> = arrayListOf()
    /**
     * Resolved lazily through Koin on first access.
     */
    private val fetchMedicationByTermUseCase: FetchMedicationByTermUseCase by inject()
    private val saveMedicationUseCase: SaveMedicationUseCase by inject()
    private val appDispatchers: IAppDispatchers by inject()

    override fun onCreated() {
        super.onCreated()
        setSubTitles()
        setupListeners()
        initSelectableValidationFields()
        showRedAsteriskForRequiredFields()
    }

    private fun setSubTitles() {
        // If setBundle has not supplied a patient before onCreated runs, no subtitle is set.
        mModel.patient?.let { patient ->
            mView.setSubTitle(" ${patient.lastName}, ${patient.firstName}")
        }
    }

    private fun initSelectableValidationFields() {
        mView.initSelectableValidationFields()
    }

    private fun setupListeners() {
        mView.onMedicationSearchListener()
        mView.onPhysicianSearchListener()
        mView.onClassificationsClickListener()
        mView.onStartDateClickListener()
        mView.onDiscontinuedDateClickListener()
        mView.onHospiceCoveredListener()
        mView.onFacilityClickListener()
        mView.onCaregiverClickListener()
        mView.onPatientClickListener()
        mView.onHospiceButtonClickListener()
        mView.onSaveMedicationClickListener()
    }

    fun setBundle(bundle: Bundle?) {
        // Reads the "patient" key, which is the same patient later read by setSubTitles,
        // getPatientId and getMedications.
        mModel.patient = bundle?.getParcelable("patient")
    }

    fun getPatientId(): String {
        // Falls back to an empty string when no patient is set.
        return mModel.patient?.id.orEmpty()
    }

    private fun showRedAsteriskForRequiredFields() {
        mView.getSpannedStringWithAsterisk()
    }

    fun saveMedication(medicationRequest: AddMedicationRequest) {
        launch {
            try {
                // Only the use case call runs on the IO dispatcher; the view updates below run
                // after withContext returns on the launching context.
                withContext(appDispatchers.io()) {
                    // Use the use case to save medication
                    saveMedicationUseCase.execute(SaveMedicationUseCase.Params(medicationRequest))
                }
                mView.showLoading(false)
                mView.showToast(getString(R.string.medication_added))
                // The screen is finished only after a save that did not throw.
                mView.finishAddingMedication()
            } catch (exception: Exception) {
                // Handle the error using the view
                mView.showLoading(false)
                mView.showToast(getString(R.string.medication_not_added))
            }
        }
    }

    fun getMedications(term: String) {
        launch {
            try {
                val response = withContext(appDispatchers.io()) {
                    // With no patient, the search is sent with an empty patient id rather than
                    // being skipped.
                    val patientId = mModel.patient?.id.orEmpty()
                    // Results are limited by RESULT_LIMIT and scoped to the session's provider ids
                    // copied into a list.
                    fetchMedicationByTermUseCase.execute(
                        FetchMedicationByTermUseCase.Params(
                            term,
                            SessionUtil.providerIds.toList(),
                            patientId,
                            AddMedicationModel.RESULT_LIMIT
                        )
                    ).medications
                }
                mView.showLoading(false)
                mView.showSearchedMedicationList(response)
            } catch (exception: Exception) {
                // Any failure, not only an empty result, is shown as no medications found.
                mView.showNoMedicationsFound()
                mView.showLoading(false)
            }
        }
    }

    fun getPhysicians(term: String) {
        mModel.getPhysiciansByName(term, object : ObjectCallback<List<PhysicianName>> {
            override fun onCallback(physicians: List<PhysicianName>) {
                mView.showLoading(false)
                mView.showPhysicianList(physicians)
            }
        }, object : ObjectCallback<Exception> {
            override fun onCallback(obj: Exception) {
                mView.showNoPhysiciansFound()
                mView.showLoading(false)
            }
        })
    }

    fun getClassifications(id: String?) {
        // A null or empty id never reaches the model and is reported the same way as a failed
        // lookup.
        if (!id.isNullOrEmpty()) {
            mModel.getClassifications(id, object : ObjectCallback<List<String>> {
                override fun onCallback(classifications: List<String>) {
                    // Overwrites any classifications from an earlier lookup.
                    mClassifications = classifications as MutableList<String>
                    mView.showLoading(false)
                }
            }, object : ObjectCallback<Exception> {
                override fun onCallback(obj: Exception) {
                    mView.showNoClassificationsFound()
                    mView.showLoading(false)
                }
            })
        } else {
            mView.showNoClassificationsFound()
            mView.showLoading(false)
        }
    }

    fun fetchClassifications(): List<String> {
        // Builds a new list so the cached classifications keep their original casing.
        val classifications: MutableList<String> = ArrayList()
        for (key in mClassifications) {
            classifications.add(capitalizeFirstLetter(key))
        }
        return classifications
    }

    private fun capitalizeFirstLetter(str: String): String {
        // Only the first character is upper-cased using the device locale, so "opioid" becomes
        // "Opioid" and the rest is left as is.
        return str.substring(0, 1).uppercase(Locale.getDefault()) + str.substring(1)
    }

    fun addInputFieldValidations() {
        mView.addInputFieldValidations()
    }

}
