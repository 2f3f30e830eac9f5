/*
 * Drives the add/edit medication screen. It loads the screen's arguments into the model and keeps
 * the user's chosen dose times and weekdays. It sends add, update and search requests through the
 * model and reports loading, results and errors back to the view. onCreated starts the pharmacy
 * integration lookup, and onResume pushes the model's data to the view. The selected times and
 * days are copied into each request only at submit time, so they must be set before addMedication
 * or updateMedication is called.
 */
package com.dalmefen.hospice.screen.physicianorder.medication

import android.os.Bundle

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchPharmacyIntegrationStatusUseCase
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.requests.AddMedicationRequest
import com.dalmefen.hospice.domain.requests.MedicationFrequency
import com.dalmefen.hospice.domain.requests.UpdateMedicationRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.screen.patientmedicationlist.MedicationDays
import com.dalmefen.hospice.util.SessionUtil

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddMedicationPresenter(val view: AddMedicationView, val model: AddMedicationModel) :
    BasePresenter(view), KoinComponent {

    /**
     * Injected lazily by Koin on first use, which happens inside fetchPharmacyIntegrationStatus.
     */
    private val fetchPharmacyIntegrationStatusUseCase: FetchPharmacyIntegrationStatusUseCase by inject()

    /**
     * Stays empty until setDefaultTimes is called, so timesAvailableForSelection is also empty
     * until then.
     */
    private var defaultTimes: Array<String> = arrayOf()
    val selectedTimes: MutableList<String> = ArrayList()
    val selectedDays: MutableList<MedicationDays> = ArrayList()

    /**
     * Recomputed on every read: all days except UNSUPPORTED, minus the days already chosen, in the
     * enum's declaration order.
     */
    val daysAvailableForSelection: Array<MedicationDays>
        get() =
            MedicationDays.values().filter { it != MedicationDays.UNSUPPORTED }
                .subtract(selectedDays.toSet()).toTypedArray()

    /**
     * Example: defaults ["08:00", "12:00", "20:00"] with "12:00" selected gives ["08:00",
     * "20:00"]; because subtract builds a set, any repeated defaults appear once.
     */
    val timesAvailableForSelection: Array<String>
        get() = defaultTimes.subtract(selectedTimes.toSet()).toTypedArray()

    /**
     * Falls back to an empty string when the model has no task id.
     */
    val taskId: String
        get() = model.taskId ?: ""

    val patientId: String
        get() = model.patientId

    val physicianName: String
        get() = model.physicianName

    /**
     * Null when setBundle found no medication in its arguments.
     */
    val initialOrderId: String?
        get() = model.medication?.initialOrderId

    /**
     * The flag indicates that user is editing or has opened a medication from [OrderSet] screen
     */
    fun editingOrderSetMedication(): Boolean = model.editingOrderSetMedication

    /**
     * A status that is null, because it is not yet fetched or the fetch failed, counts as having
     * no integration.
     */
    fun hasIntegration(): Boolean = model.pharmacyIntegrationStatus?.hasIntegration ?: false

    private fun fetchPharmacyIntegrationStatus() {
        // Skipped entirely when the session has no locations; only the first location id is
        // queried.
        if (SessionUtil.locationIds.isNotEmpty())
            launch {
                try {
                    // The use case runs on the io dispatcher, and its status is stored in the
                    // model before hasIntegration reads it.
                    model.pharmacyIntegrationStatus = withContext(appDispatcher.io()) {
                        fetchPharmacyIntegrationStatusUseCase.execute(
                            FetchPharmacyIntegrationStatusUseCase.Params(
                                SessionUtil.locationIds[0]
                            )
                        ).status
                    }
                    // The send-to-patient option is hidden only after a successful fetch that
                    // reports no integration.
                    if (!hasIntegration()) {
                        view.hideSendToPatient()
                    }
                } catch (e: Exception) {
                    // Failures are only printed, so the stored status and the view stay as they
                    // were.
                    e.printStackTrace()
                }
            }
    }

    fun clearSelectedTimes() = selectedTimes.clear()

    fun clearSelectedDays() = selectedDays.clear()

    fun setDefaultTimes(times: Array<String>) {
        defaultTimes = times
    }

    /**
     * Returns false for a day that is already selected, letting the caller tell whether the
     * selection changed.
     */
    fun addDay(day: MedicationDays): Boolean {
        return if (!selectedDays.contains(day)) {
            selectedDays.add(day)
            true
        } else false
    }

    /**
     * Removes every matching entry; addDay keeps the list free of repeats.
     */
    fun removeDay(day: MedicationDays) {
        selectedDays.removeAll { it == day }
    }

    /**
     * Same duplicate rule as addDay: a time already selected is not added again, and false is
     * returned.
     */
    fun addTime(time: String): Boolean {
        return if (!selectedTimes.contains(time)) {
            selectedTimes.add(time)
            true
        } else false
    }

    fun removeTime(time: String) {
        selectedTimes.removeAll { it == time }
    }

    fun removeExcessTimes(limit: Int) {
        // Acts only when more times are selected than the limit and the limit is positive;
        // otherwise the selection is left as it is.
        if (selectedTimes.size > limit && limit > 0) selectedTimes.removeAll(
            selectedTimes.subList(
                limit,
                selectedTimes.size
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the view is repopulated from the model after returning to the
        // screen.
        with(view) {
            setUpdateDate(model.taskDate.toString())
            setMedicationDetails(model.medication)
            saveMedication(model.medication)
            setClickListeners(model.medication)
            setSendToPatient()
            setRadioHighRisk()
        }
    }

    override fun onCreated() {
        super.onCreated()
        fetchPharmacyIntegrationStatus()
    }

    fun setBundle(bundle: Bundle?) {
        // Only keys present in the bundle overwrite model fields, so missing strings keep their
        // earlier values. The order-set edit flag, however, is always overwritten and becomes
        // false when its key is absent.
        if (bundle != null) {
            bundle.getString("PatientId")?.let { model.patientId = it }
            bundle.getParcelable<Medication>("medication")?.let { model.medication = it }
            bundle.getString("taskId")?.let { model.taskId = it }
            bundle.getString("taskDate")?.let { model.taskDate = it }
            bundle.getString("physician.name")?.let { model.physicianName = it }
            model.editingOrderSetMedication = bundle.getBoolean("edit_order_set_medication", false)
        }
    }

    fun setTitle(title: String) = view.setTitle(title)

    fun showToast(message: String) = view.showToast(message)

    fun updateMedication(medicationRequest: UpdateMedicationRequest) {
        // Replaces the request's times and days with snapshots of the current selections, so later
        // selection changes do not alter the request that was sent.
        medicationRequest.copy(
            times = selectedTimes.toList(),
            days = selectedDays.map { it.value }
        ).also {
            view.showLoading(true)
            model.updateMedication(it,
                object : ObjectCallback<String> {
                    override fun onCallback(obj: String) {
                        view.showLoading(false)
                        view.showToast(getString(R.string.medication_updated))
                        view.popBackStack()
                    }
                }, object : ObjectCallback<Exception> {
                    override fun onCallback(obj: Exception) {
                        view.showLoading(false)
                        view.showToast(getString(R.string.medication_not_saved))
                        // A failed update still leaves the screen, just as a successful one does.
                        view.popBackStack()
                    }
                }
            )
        }
    }

    fun getMedicationsByTerm(searchTerm: String) {
        view.showLoading(true)
        // The search results replace the view's medication list; on failure only a toast is shown
        // and the list is left as it is.
        model.getMedicationsByTerm(searchTerm,
            object : ObjectCallback<List<Medication>> {
                override fun onCallback(obj: List<Medication>) {
                    view.showLoading(false)
                    view.setMedications(obj)
                }
            }, object : ObjectCallback<Exception> {
                override fun onCallback(obj: Exception) {
                    view.showLoading(false)
                    view.showToast(R.string.error_fetching_medications)
                }
            })
    }

    fun searchTemplatesByTerm(term: String) {
        view.showLoading(true)
        // model.searchTemplatesByTerm is called from within the launched coroutine, and each view
        // update is switched to the ui dispatcher.
        launch {
            try {
                val templates = model.searchTemplatesByTerm(term)
                withContext(appDispatcher.ui()) {
                    view.showLoading(false)
                    view.setTemplates(templates)
                }
            } catch (e: Exception) {
                withContext(appDispatcher.ui()) {
                    view.showLoading(false)
                    view.showToast(getString(R.string.error_loading_templates))
                }
            }
        }
    }

    fun getClassifications(genericDrugId: String) {
        view.showLoading(true)
        // Loads the classification names for the given generic drug id and hands them to the view.
        model.getClassifications(genericDrugId,
            object : ObjectCallback<List<String>> {
                override fun onCallback(obj: List<String>) {
                    view.showLoading(false)
                    view.setClassifications(obj as MutableList<String>)
                }
            },
            object : ObjectCallback<Exception> {
                override fun onCallback(obj: Exception) {
                    view.showLoading(false)
                    view.showToast(R.string.error_fetching_classifications)
                }
            })
    }

    fun addMedication(medicationRequest: AddMedicationRequest) {
        // Applies the same snapshot of selected times and days as updateMedication.
        medicationRequest.copy(
            times = selectedTimes.toList(),
            days = selectedDays.map { it.value }
        ).also {
            view.showLoading(true)
            model.addMedication(it,
                object : ObjectCallback<String> {
                    override fun onCallback(obj: String) {
                        view.showLoading(false)
                        view.showToast(R.string.medication_saved)
                        // A flag on AddMedicationFragment decides whether a successful save clears
                        // the form for another entry or leaves the screen.
                        if (AddMedicationFragment.isAddingAnotherMedication) {
                            view.clearForm()
                        } else {
                            view.popBackStack()
                        }
                    }
                }, object : ObjectCallback<Exception> {
                    override fun onCallback(obj: Exception) {
                        view.showLoading(false)
                        view.showToast(R.string.medication_not_saved)
                        // On failure the screen is always left, whatever the add-another flag
                        // says.
                        view.popBackStack()
                    }
                }
            )
        }
    }

    fun searchFrequency(searchTerm: String) {
        view.showLoading(true)
        // Matching frequencies are passed to the view; on failure a toast is shown instead.
        model.searchFrequency(searchTerm,
            object : ObjectCallback<List<MedicationFrequency>> {
                override fun onCallback(obj: List<MedicationFrequency>) {
                    view.showLoading(false)
                    view.setFrequencies(obj)
                }
            },
            object : ObjectCallback<Exception> {
                override fun onCallback(obj: Exception) {
                    view.showLoading(false)
                    view.showToast(R.string.error_fetching_frequencies)
                }
            })
    }
}
