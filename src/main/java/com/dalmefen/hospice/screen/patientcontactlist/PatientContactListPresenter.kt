/*
 * Runs a patient's contact list screen. The patient is read from the incoming bundle into the
 * model. On every resume or back-stack change, the patient's contacts are fetched on the IO
 * dispatcher and the view is updated on the UI dispatcher. The model holds the shared state: the
 * patient, and the contact chosen for details. Showing details takes two steps: a contact is
 * stored while a phone-state permission is requested, and getContactDetails displays it
 * afterwards.
 */
package com.dalmefen.hospice.screen.patientcontactlist

import android.net.Uri
import android.os.Bundle

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchContactsByPatientIdUseCase
import com.dalmefen.hospice.domain.models.Contact
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.permissions.PermissionEnum
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PatientContactListPresenter(
    private val mView: PatientContactListView,
    private val mModel: PatientContactListModel
) : BasePresenter(mView), CoroutineScope, KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()
    private val mHospicePermissionHandler: IHospicePermissionHandler by inject()
    private val fetchContactsByPatientIdUseCase: FetchContactsByPatientIdUseCase by inject()
    /**
     * Recomputed on each successful load as whether any fetched contact has the CAHPS option
     * selected; stays false until a load completes.
     */
    var hasSelectedCAHPSSurveyOption = false

    /**
     * Launched coroutines run on the UI dispatcher under job, so cancelling job cancels any load
     * still in flight.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    override fun onCreated() {
        super.onCreated()
        mView.initPatientContactList()
        mView.setSwipeToRefresh()
        setSubTitle()
    }

    private fun setSubTitle() {
        mView.setSubTitle("${mModel.patient?.lastName}, ${mModel.patient?.firstName}")
    }

    override fun onResume() {
        super.onResume()
        getPatientContacts()
    }

    fun hasEditPatientChartPermission(): Boolean = mHospicePermissionHandler.hasPermission(
        PermissionEnum.ParentPermission.PATIENT_CHART, PermissionEnum.PermissionAction.EDIT
    )

    /**
     * The add button is hidden first, so it reappears only if the new result allows it; no fetch
     * happens while the model has no patient.
     */
    fun getPatientContacts() {
        launch {
            mView.showLoading(true)
            mView.hideAddContactButton()
            try {
                mModel.patient?.let { patient ->
                    val contacts = withContext(appDispatchers.io()) {
                        fetchContactsByPatientIdUseCase.execute(
                            FetchContactsByPatientIdUseCase.Params(patient.id)
                        ).contacts
                    }
                    hasSelectedCAHPSSurveyOption = contacts.any { it.hasSelectedCAHPSOption }
                    // The add button needs fewer than ten contacts plus edit rights on the patient
                    // chart: 9 contacts with permission shows it, 10 does not.
                    if (contacts.size < 10 && hasEditPatientChartPermission()) {
                        mView.showAddContactButton()
                    }
                    if (contacts.isEmpty()) {
                        mView.showNoPatientContactsFound()
                    } else {
                        mView.updatePatientList(contacts)
                        mView.showPatientContacts()
                    }
                    mView.showLoading(false)
                    mView.dismissSwipeToRefresh()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                mView.showNoPatientContactsFound()
                FirebaseCrashlyticsUtil.logCrashlyticsException(ex)
                mView.showLoading(false)
                mView.dismissSwipeToRefresh()
            }
        }
    }

    fun setBundle(bundle: Bundle?) {
        bundle?.let {
            it.getParcelable<Patient>("patient")?.let { patient ->
                mModel.patient = patient
            }
        }
    }

    /**
     * Stores the contact so that getContactDetails can show it once the permission request is
     * answered.
     */
    fun showContactDetailsUponPermission(contact: Contact) {
        mView.requestPermission(Constant.PERMISSIONS_PHONE_STATE, Constant.REQUEST_PERMISSION_READ_PHONE_CONTACT)
        mModel.selectedContact = contact
    }

    fun onLocationIconClicked(contact: Contact) {
        contact.address?.let { address ->
            val navigationUri = Uri.parse("geo:0,0?q=${Uri.encode(address.toString())}")
            mView.navigateToMap(navigationUri)
        }
    }

    /**
     * Returns null and shows nothing when no contact has been stored.
     */
    fun getContactDetails() = mModel.selectedContact?.let {
        mView.showContactDetails(it)
    }

    fun onAddContactClicked() {
        // Throws if called before setBundle has supplied a patient.
        val patientId = mModel.patient?.id ?: throw IllegalStateException("Patient cannot be null")
        mView.navigateToAddPatientContactFragment(patientId)
    }

    /**
     * Restores the title and subtitle and reloads, so contacts changed on a popped screen appear.
     */
    fun onBackStackChanged() {
        mView.renderTitle()
        mView.setSubTitle("${mModel.patient?.lastName}, ${mModel.patient?.firstName}")
        getPatientContacts()
    }
}
