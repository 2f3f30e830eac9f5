/*
 * Drives an allergy list screen for one patient. It reads the patient from the arguments, fetches
 * the type and severity lookups in parallel, then fetches the patient's allergies. The allergies
 * are split into active and inactive lists, given display labels from the lookups, and pushed to
 * the view with counts and empty-state flags. Discontinuing or restoring an allergy calls its use
 * case on the IO dispatcher and then reloads the list. The two lookup maps are shared state: the
 * enum load writes them and every list load reads them.
 */
package com.dalmefen.hospice.screen.allergies.allergylist

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.DiscontinueAllergyByIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchAllergiesByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.RestoreAllergyByIdUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.model.allergy.AllergyDiscontinueRequest
import com.dalmefen.hospice.model.patient.Allergy
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class AllergiesPresenter(val view: AllergiesView, val model: AllergiesModel) :
    BasePresenter(view), KoinComponent {

    /**
     * Maps an enum value to its name. It starts empty, so allergies labelled before the lookups
     * arrive, or after their load fails, show the unknown string.
     */
    private var mAllergyTypeMap = mapOf<Int, String>()
    private var mAllergySeverityMap = mapOf<Int, String>()

    private val loadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()
    private val fetchAllergiesByPatientIdUseCase: FetchAllergiesByPatientIdUseCase by inject()
    private val discontinueAllergyByIdUseCase: DiscontinueAllergyByIdUseCase by inject()
    private val restoreAllergyByIdUseCase: RestoreAllergyByIdUseCase by inject()
    private val appDispatchers: IAppDispatchers by inject()

    /**
     * getAllergyEnums always ends by calling loadAllergies, so the list load follows whether the
     * lookups succeed or fail. The counts start at zero until data arrives.
     */
    override fun onCreated() {
        super.onCreated()
        getAllergyEnums()
        view.initAdapters()
        view.initRefreshListener()
        view.updateActiveAllergiesCount(0)
        view.updateInactiveAllergiesCount(0)
    }

    override fun onResume() {
        super.onResume()
        setSubtitle()
    }

    fun onRefreshListener() {
        loadAllergies()
    }

    fun hasAddAllergyPermission() = model.hasAddAllergyPermission()
    fun hasEditAllergyPermission() = model.hasEditAllergyPermission()

    /**
     * If model.patient is null, nothing is fetched, but finally still hides the spinner and the
     * refresh indicator. Any exception from the fetch or the classification is shown as a toast.
     */
    private fun loadAllergies() {
        view.showLoading(true)
        launch {
            try {
                model.patient?.let { patient ->
                    val response = withContext(appDispatchers.io()) {
                        fetchAllergiesByPatientIdUseCase.execute(FetchAllergiesByPatientIdUseCase.Params(patientId = patient.id))
                    }

                    // Labels are written in place on the Allergy objects before the lists reach
                    // the view. For example, an allergy whose type value is missing from
                    // mAllergyTypeMap gets R.string.unknown as its displayTypeName.
                    model.classifyAllergies(response.allergies as List<Allergy>) { activeAllergies, inactiveAllergies ->
                        activeAllergies.forEach {
                            it.displayTypeName = mAllergyTypeMap[it.type] ?: getString(R.string.unknown)
                        }
                        activeAllergies.forEach {
                            it.displayAllergySeverity = mAllergySeverityMap[it.severity] ?: getString(R.string.unknown)
                        }

                        inactiveAllergies.forEach {
                            it.displayTypeName = mAllergyTypeMap[it.type] ?: getString(R.string.unknown)
                        }
                        inactiveAllergies.forEach {
                            it.displayAllergySeverity = mAllergySeverityMap[it.severity] ?: getString(R.string.unknown)
                        }

                        updateActiveAllergies(activeAllergies)
                        updateInactiveAllergies(inactiveAllergies)
                    }
                }
            } catch (e: Exception) {
                view.showToast(e.message)
            } finally {
                view.dismissRefresh()
                view.showLoading(false)
            }
        }
    }

    private fun getAllergyEnums() {
        view.showLoading(true)
        launch {
            try {
                withContext(appDispatchers.io()) {
                    // Both lookups run at once. awaitAll returns results in list order, so the
                    // first destructured value is the type enum and the second is the severity
                    // enum. If either call throws, awaitAll throws, and both maps keep their
                    // previous contents.
                    val deferred = listOf(
                        async { loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("allergyType")).hospiceEnum },
                        async { loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("allergySeverity")).hospiceEnum }
                    )

                    val (
                        typeMap,
                        severityMap
                    ) = deferred.awaitAll()

                    // associateBy keys each entry by its value, and when two entries share a value
                    // the later one wins.
                    mAllergyTypeMap = typeMap.associateBy({ it.value }, { it.name })
                    mAllergySeverityMap = severityMap.associateBy({ it.value }, { it.name })
                }
            } catch (e: Exception) {
                // This only hides the spinner. The finally block still runs loadAllergies, which
                // shows the spinner again.
                view.showLoading(false)
            } finally {
                loadAllergies()
            }
        }
    }

    /**
     * For each list, exactly one of the list view and the empty placeholder is shown, depending on
     * whether the list has any items.
     */
    private fun updateActiveAllergies(activeAllergies: List<Allergy>) {
        view.updateActiveAllergies(activeAllergies)
        view.updateActiveAllergiesCount(activeAllergies.size)
        view.showActiveAllergyList(activeAllergies.isNotEmpty())
        view.showNoActiveAllergies(activeAllergies.isEmpty())
    }

    private fun updateInactiveAllergies(inactiveAllergies: List<Allergy>) {
        view.updateInactiveAllergies(inactiveAllergies)
        view.updateInactiveAllergiesCount(inactiveAllergies.size)
        view.showInactiveAllergies(inactiveAllergies.isNotEmpty())
        view.showNoInactiveAllergies(inactiveAllergies.isEmpty())
    }

    private fun setSubtitle() {
        val patient = model.patient
        if (patient != null) {
            view.setSubTitle(patient.firstName + ", " + patient.lastName)
        }
    }

    /**
     * If the bundle has no patientDemographic entry, model.patient keeps its current value.
     */
    fun setArguments(bundle: Bundle) {
        bundle.getParcelable<PatientDemographic>("patientDemographic")?.let {
            model.patient = it
        }
    }

    /**
     * Acts as a toggle. An allergy with a null or empty endDate counts as active and is
     * discontinued at the chosen date; any other allergy is restored. Work-offline mode blocks
     * both actions.
     */
    fun updateState(allergy: Allergy, discontinueDate: ZonedDateTime?) {
        if (isWorkOfflineModeEnabled()) {
            view.showToast(R.string.not_available_in_work_offline_mode)
            return
        }
        if (allergy.endDate.isNullOrEmpty()) {
            disContinueAllergyById(allergy.id, discontinueDate)
        } else {
            restoreAllergyById(allergy.id)
        }
    }

    private fun restoreAllergyById(allergyId: String) {
        view.showLoading(true)
        launch {
            try {
                withContext(appDispatchers.io()) {
                    restoreAllergyByIdUseCase.execute(RestoreAllergyByIdUseCase.Params(allergyId))
                }
                view.showLoading(false)
                loadAllergies()
            } catch (e: Exception) {
                view.showToast(e.message)
                view.showLoading(false)
            }
        }
    }

    private fun disContinueAllergyById(allergyId: String, date: ZonedDateTime?) {
        launch {
            try {
                // A null date shows a toast and sends no request. This check runs inside the
                // coroutine, before any network work.
                if (date == null) {
                    view.showToast(R.string.discontinue_date_not_selected)
                    return@launch
                }

                val request = AllergyDiscontinueRequest(
                    date.format(DateTimeUtil.API_CALL_DATE_TIME)
                )

                withContext(appDispatchers.io()) {
                    discontinueAllergyByIdUseCase.execute(
                        DiscontinueAllergyByIdUseCase.Params(
                            allergyId,
                            request
                        )
                    )
                }
                // The reload picks up the new end date, so the allergy moves from the active list
                // to the inactive list.
                loadAllergies()
                view.showLoading(false)
            } catch (e: Exception) {
                view.showToast(e.message)
                view.showLoading(false)
            }
        }
    }

    /**
     * Opens the add-allergy screen in edit mode. The bundle carries the patient, the allergy, and
     * an editAllergy flag set to true.
     */
    fun editAllergy(allergy: Allergy) {
        if (isWorkOfflineModeEnabled()) {
            view.showToast(R.string.not_available_in_work_offline_mode)
            return
        }
        val bundle = Bundle()
        bundle.putParcelable("patientDemographic", model.patient)
        bundle.putParcelable("allergy", allergy)
        bundle.putBoolean("editAllergy", true)
        view.navigateToAddAllergy(bundle)
    }

    /**
     * Hides both the spinner and the refresh indicator.
     */
    fun onComplete() {
        view.showLoading(false)
        view.dismissRefresh()
    }

    /**
     * Adds 1 to month, so month is taken as zero-based: 11 becomes 12. The time of day comes from
     * the local clock, but the zone is set to UTC. This copies the wall-clock fields instead of
     * converting them, and each currentDate call reads the clock separately.
     */
    fun getZonedDateTime(year: Int, month: Int, dayOfMonth: Int): ZonedDateTime {
        return ZonedDateTime.of(
            year,
            month + 1,
            dayOfMonth,
            currentDate().hour,
            currentDate().minute,
            currentDate().second,
            currentDate().nano,
            ZoneId.of("UTC")
        )
    }

    fun currentDate(): ZonedDateTime = ZonedDateTime.now()

    /**
     * Unlike editAllergy, this passes only the patient, so the target screen opens without an
     * allergy or the edit flag.
     */
    fun addAllergy() {
        if (isWorkOfflineModeEnabled()) {
            view.showToast(R.string.not_available_in_work_offline_mode)
            return
        }
        val bundle = Bundle()
        bundle.putParcelable("patientDemographic", model.patient)
        view.navigateToAddAllergy(bundle)
    }
}
