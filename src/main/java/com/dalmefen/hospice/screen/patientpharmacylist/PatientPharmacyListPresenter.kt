/*
 * Loads one patient's pharmacies and drives the list screen through PatientPharmacyListView. The
 * patient arrives through setBundle and is kept in the model, where both the subtitle and each
 * fetch read it. Each resume launches a coroutine that runs the fetch use case on the io
 * dispatcher and updates the view on the ui dispatcher. A pharmacy passed to
 * showContactDetailsUponPermission is stored while phone permission is requested, for
 * showPharmacyContacts to read later.
 */
package com.dalmefen.hospice.screen.patientpharmacylist

import android.os.Bundle
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchPharmaciesByPatientIdUseCase
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Pharmacy
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class PatientPharmacyListPresenter(
    private val mView : PatientPharmacyListView,
    private val mModel : PatientPharmacyListModel
) : BasePresenter(mView), CoroutineScope, KoinComponent {

    /**
     * The getter runs on each launch, so coroutines started here run on the ui dispatcher combined
     * with job.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    /**
     * Koin's inject() resolves lazily, on first access.
     */
    private val appDispatchers: IAppDispatchers by inject()
    internal val fetchPharmaciesByPatientIdUseCase : FetchPharmaciesByPatientIdUseCase by inject()

    /**
     * Called on view creation,
     * used to initialize views
     */
    override fun onCreated() {
        super.onCreated()
        mView.initPatientPharmacyList()
        mView.setSwipeToRefresh()
        setSubTitle()
    }

    /**
     * Called on view resumed,
     * used to execute processes
     */
    override fun onResume() {
        super.onResume()
        getPatientPharmacies()
    }

    private fun setSubTitle() {
        val patient = mModel.patient
        // A null patient prints "null, null". The patient is read when onCreated runs, so
        // setBundle must come first for a name to show.
        mView.setSubTitle("${patient?.lastName}, ${patient?.firstName}")
    }

    fun getPatientPharmacies() {
        mView.showLoading(true)
        launch {
            try {
                mModel.patient?.id?.let {
                    // The fetch runs off the main thread, and its result returns to the ui
                    // dispatcher for the view calls below.
                    val patientPharmacies = withContext(appDispatchers.io()) {
                        fetchPharmaciesByPatientIdUseCase.execute(
                            FetchPharmaciesByPatientIdUseCase.Params(it)
                        ).pharmacies
                    }

                    if (patientPharmacies.isEmpty()) {
                        mView.showNoPatientPharmaciesFound()
                    } else {
                        mView.updatePharmacies(patientPharmacies)
                    }

                    mView.showLoading(false)
                    mView.dismissSwipeToRefresh()
                }
            } catch (e: Exception) {
                // Any failure while loading is shown as an empty pharmacy list
                mView.showLoading(false)
                mView.dismissSwipeToRefresh()
                mView.showNoPatientPharmaciesFound()
            }
        }

    }

    /**
     * Returns Unit when the bundle holds a Patient under "patient". Otherwise it returns null and
     * leaves the model's patient unchanged.
     */
    fun setBundle(bundle: Bundle): Unit? {
        return bundle.getParcelable<Patient>("patient")?.let {
            mModel.patient = it
        }
    }

    fun showContactDetailsUponPermission(pharmacy : Pharmacy) {
        mView.requestPermission(Constant.PERMISSIONS_PHONE_STATE, Constant.REQUEST_PERMISSION_READ_PHONE_PHARMACY)
        // The model keeps the pharmacy so that a later showPharmacyContacts call can show it.
        mModel.selectedPharmacy = pharmacy
    }

    /**
     * Returns null and shows nothing if no pharmacy has been stored yet.
     */
    fun showPharmacyContacts(): Unit? {
        return mModel.selectedPharmacy?.let {
            mView.showPharmacyContacts(it)
        }
    }

}
