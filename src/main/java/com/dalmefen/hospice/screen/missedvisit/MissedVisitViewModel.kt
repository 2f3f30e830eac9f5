/*
 * Backs the missed-visit screen. On creation it loads the missed-visit reasons, it runs template
 * searches on demand, and it records the chosen reason and whether to notify a physician or case
 * manager. Loads run on the IO dispatcher, and their results are posted to LiveData from the
 * launching context. Failed loads are only printed. takeBundle must run before
 * completeMissedVisit, which reads the lateinit visit, checks the user's choices and, if they
 * pass, swaps bundle for the outgoing arguments.
 */
package com.dalmefen.hospice.screen.missedvisit

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmefen.hospice.domain.interactors.SearchTemplateUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.Physician
import com.dalmefen.hospice.domain.models.Template
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.net.INetworkStatus
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MissedVisitViewModel : ViewModel(), KoinComponent {
    /**
     * Holds the incoming arguments after takeBundle, then completeMissedVisit replaces it with the
     * result arguments.
     */
    var bundle: Bundle? = null
    private var missedVisitReason: MissedVisitReason? = null
    private val loadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()
    private val mNetworkStatus: INetworkStatus by inject()
    private val appDispatchers: IAppDispatchers by inject()

    /**
     * Each flag pairs with its selection below, and turning a flag off clears that selection.
     */
    private var shouldNotifyPhysician = false
    private var shouldNotifyCaseManager = false

    private var physician: Physician? = null
    private var caseManager: User? = null

    var patientName = ""

    lateinit var visit: Visit

    private val searchTemplateUseCase: SearchTemplateUseCase by inject()

    private val _reasonsList = MutableLiveData<List<MissedVisitReason>>(listOf())
    var reasonsList: LiveData<List<MissedVisitReason>> = _reasonsList

    private val _templateList = MutableLiveData<List<Template>>(listOf())
    var templateList: LiveData<List<Template>> = _templateList

    /**
     * The fetch starts as soon as the ViewModel is created, before takeBundle has supplied a
     * visit.
     */
    init {
        fetchReasonsList()
    }

    fun takeBundle(bundle: Bundle?) {
        this.bundle = bundle
        // Throws IllegalStateException when the bundle is null or has no "Visit", so after a
        // normal return visit is initialised.
        visit = bundle?.getParcelable("Visit") ?: kotlin.error("Visit is null")
        // For example, lastName "Doe" and firstName "Jane" give "Doe, Jane".
        patientName = visit.lastName + ", " + visit.firstName
    }

    private fun fetchReasonsList() {
        viewModelScope.launch {
            try {

                // withContext returns the mapped list, so the LiveData write below runs back in
                // the launching context rather than on the IO thread.
                val reasons = withContext(appDispatchers.io()) {
                    val reasons = loadEnumsByTypeUseCase.execute(
                        LoadEnumsByTypeUseCase.Params("missedVisitReason")
                    )

                    // Each hospiceEnum entry becomes a MissedVisitReason built from its value and
                    // name.
                    reasons.hospiceEnum.map {
                        MissedVisitReason(it.value, it.name)
                    }

                }
                _reasonsList.value = reasons

            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    fun searchTemplatesByTerm(term: String) {
        viewModelScope.launch {
            try {
                val response = withContext(appDispatchers.io()) {
                    searchTemplateUseCase.execute(SearchTemplateUseCase.Params(term))
                }
                // A failed search leaves the previous template results in place.
                _templateList.value = response.templates
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Unchecking also drops any selected physician, so its id is not sent later.
     */
    fun onTogglePhysicianNotified(isChecked: Boolean) {
        shouldNotifyPhysician = isChecked
        if (isChecked.not()) {
            physician = null
        }
    }

    fun onToggleCaseManagerNotified(isChecked: Boolean) {
        shouldNotifyCaseManager = isChecked
        if (isChecked.not()) {
            caseManager = null
        }
    }

    fun onReasonSelected(reason: MissedVisitReason?) {
        missedVisitReason = reason
    }

    /**
     * Selecting a physician does not set shouldNotifyPhysician. Only the toggle does.
     */
    fun onPhysicianSelected(physician: Physician) {
        this.physician = physician
    }

    fun onCaseManagerSelected(caseManager: User) {
        this.caseManager = caseManager
    }


    fun completeMissedVisit(
        narrative: String,
        noInternetConnectionListener: () -> Unit,
        noReasonSelected: () -> Unit,
        notifyPhysicianListener: () -> Unit,
        notifyCaseManagerListener: () -> Unit,
        completeNoteListener: () -> Unit
    ) {
        // Checks run in this order: connectivity, reason, physician, case manager. Only the first
        // failing check's callback fires, and bundle is left unchanged.
        if (mNetworkStatus.isConnected().not()) {
            noInternetConnectionListener()
            return
        }

        if (missedVisitReason == null) {
            noReasonSelected()
            return
        }

        if (shouldNotifyPhysician && physician == null) {
            notifyPhysicianListener()
            return
        }

        if (shouldNotifyCaseManager && caseManager == null) {
            notifyCaseManagerListener()
            return
        }

        bundle = Bundle().apply {
            putString("taskId", visit.id)
            putString("PatientName", patientName)
            putBoolean("is_missed_visit", true)
            // The -1 fallback is not reached in practice, because a null reason has already
            // returned above.
            putInt("missed_visit_reason",missedVisitReason?.value ?: -1)
            putBoolean("notify_physician", shouldNotifyPhysician)
            putBoolean("notify_case_manager", shouldNotifyCaseManager)
            // These ids are null when notification is off, because the toggles clear the
            // selections.
            putString("notify_physician_id", physician?.id)
            putString("notify_case_manager_id", caseManager?.id)
            // An empty narrative is stored as null.
            putString("narrative", narrative.ifEmpty { null })
            putString("taskType", TaskActivities.TASK.value)
        }

        // Runs only after bundle has been replaced, so the listener can read the new arguments.
        completeNoteListener()
    }
}
