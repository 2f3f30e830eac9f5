/*
 * Holds the patient and order for the physician-order screen and fetches that patient's benefit
 * periods and scheduled visits through a Koin-injected remote service. Both fetches read
 * patient.id, so patient must be assigned first.
 */
package com.dalmefen.hospice.screen.physicianorder.orders

import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.services.IPatientRemoteService
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OrdersModel :KoinComponent{

    lateinit var patient :Patient
    lateinit var order :Visit
    private val patientRemoteServices : IPatientRemoteService  by  inject()

    private val mSharedPreferences: ISecurePreferencesStore by inject()

    /**
     * Read from the store on every access. Falls back to an empty string when the stored value is
     * missing or null.
     */
    val userId: String
        get() = mSharedPreferences.getStoreByName("ProfilePrefStore").getString("UserId", "") ?: ""


    @Throws(OfflineException::class)
    suspend fun getBenefitPeriods(): List<BenefitPeriod> {
         return patientRemoteServices.getPatientBenefitPeriods(id = patient.id)
    }

    @Throws(OfflineException::class)
    suspend fun getPhysicianOrders(query: Map<String, String>): List<Visit> {
        // query is forwarded unchanged as the request's query parameters.
        return patientRemoteServices.getScheduleVisits(id = patient.id, queryParams = query)
    }

}
