/*
 * Holds the patient being viewed and fetches its benefit periods and scheduled visits through the
 * injected remote patient service. It also reads the clinician name from the profile preference
 * store. patient is lateinit, so both fetches throw UninitializedPropertyAccessException if it was
 * never assigned.
 */
package com.dalmefen.hospice.screen.patientvisitsandtaskslist

import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.services.IPatientRemoteService
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PatientVisitsAndTasksListModel : KoinComponent {
    private val mPatientRemoteService: IPatientRemoteService by inject()
    private val mSharedPreferences: ISecurePreferencesStore by inject()
    var benefitPeriods: List<BenefitPeriod> = emptyList()
    lateinit var patient: Patient

    @Throws(OfflineException::class)
    suspend fun getBenefitPeriods(): List<BenefitPeriod> = mPatientRemoteService.getPatientBenefitPeriods(patient.id)

    @Throws(OfflineException::class)
    suspend fun getScheduleTasks(startDate: String, endDate: String): List<Visit>? {
        // The two dates go to the service unchanged in a startDate/endDate map, with no format
        // check here.
        val map = HashMap<String, String>().apply {
            put("startDate", startDate)
            put("endDate", endDate)
        }
        return mPatientRemoteService.getScheduleVisits(patient.id, map)
    }

    fun getClinicianName(): String {
        // A missing name yields an empty string, through both the default and the ?: fallback for
        // null.
        return mSharedPreferences.getStoreByName("ProfilePrefStore").getString("ClinicianName", "") ?: ""
    }
}
