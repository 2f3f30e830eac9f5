/*
 * Loads and shows the physicians of one patient. When the screen is created, it sets up the list
 * and swipe-to-refresh and shows the patient's name as the subtitle. On each resume, it loads the
 * physician-type enums on the IO dispatcher and then fetches the patient's physicians. It fills in
 * their type names, orders them and passes them to the view. The model's patient, set through
 * setBundle, is read by several members, and the physician chosen for contacts is kept in the
 * model between the permission request and showPhysicianContacts.
 */
package com.dalmefen.hospice.screen.patientphysicianlist

import android.os.Bundle
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchPhysicianByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Physician
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PatientPhysicianListPresenter(
        private val mView: PatientPhysicianListView,
        private val mModel: PatientPhysicianListModel)
    : BasePresenter(mView),
        CoroutineScope,
        KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()
    private val fetchPhysicianByPatientIdUseCase: FetchPhysicianByPatientIdUseCase by inject()
    private val loadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()
    /**
     * Stays null until an enum load succeeds, and then keeps the last loaded list; while it is
     * null, no type names are set.
     */
    private var mPhysicianTypeEnumList: List<HospiceEnum>? = null

    /**
     * Every launch here starts on the UI dispatcher under job, and blocking calls switch to the IO
     * dispatcher through withContext.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    override fun onCreated() {
        super.onCreated()
        mView.initPatientPhysicianList()
        mView.setSwipeToRefresh()
        setSubTitle()
    }

    public override fun onResume() {
        super.onResume()
        getPhysicianTypeEnum()
    }

    private fun setSubTitle() {
        val patient = mModel.patient
        mView.setSubTitle(patient.lastName + ", " + patient.firstName)
    }

    fun getPatientId(): String {
        return mModel.patient.id
    }

    fun getPatientName(): String {
        return mModel.patient.lastName + ", " + mModel.patient.firstName
    }

    /**
     * Turns loading on before launching; only getPatientPhysicians turns it off again, whether the
     * fetch succeeds or fails.
     */
    private fun getPhysicianTypeEnum() {
        mView.showLoading(true)
        launch {
            try {
                // get physician type enum list
                mPhysicianTypeEnumList = withContext(appDispatchers.io()) {
                    loadEnumsByTypeUseCase.execute(
                            LoadEnumsByTypeUseCase.Params("patientPhysicians")
                    ).hospiceEnum
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
            // Starts once the enum load above has ended, so the type names are filled. A failed
            // enum load leaves the list null and the names unset.
            getPatientPhysicians()
        }
    }

    /**
     * On any exception from the fetch or the view updates, it hides loading, dismisses the refresh
     * and shows the empty state, so loading never stays on.
     */
    fun getPatientPhysicians() {
        launch {
            try {
                // get physicians by patient id
                val patientId: String = mModel.patient.id
                var physicians: List<Physician> = withContext(appDispatchers.io()) {
                    fetchPhysicianByPatientIdUseCase.execute(
                            FetchPhysicianByPatientIdUseCase.Params(patientId)
                    ).physicians
                }
                // if no physicians found
                if (physicians.isEmpty()) {
                    mView.showNoPatientPhysiciansFound()
                }
                // if physicians found
                else {
                    // set physician type names
                    for (physician in physicians) {
                        // A physician matches when an enum's value equals its physicianType, and
                        // the first match's name is used; physicians with no match keep their
                        // current name.
                        mPhysicianTypeEnumList?.run {
                            val typeEnum = this.filter { it.value == physician.physicianType }
                            if (typeEnum.isNotEmpty()) {
                                physician.physicianTypeName = typeEnum[0].name
                            }
                        }
                    }
                    // sort list of physicians
                    physicians = physicians.sortedWith(compareBy { physician ->
                        when (physician.physicianType) {
                            1 -> 1
                            2 -> 0
                            3 -> 3
                            4 -> 2
                            else -> 4
                        }
                    })
                    mView.updatePhysicians(physicians)
                }
                mView.showLoading(false)
                mView.dismissSwipeToRefresh()
            }
            catch (e: Exception) {
                mView.showLoading(false)
                mView.dismissSwipeToRefresh()
                mView.showNoPatientPhysiciansFound()
            }
        }
    }

    /**
     * Returns null and leaves the model's patient unchanged when the bundle has no "patient"
     * parcelable; otherwise it returns Unit.
     */
    fun setBundle(bundle: Bundle): Unit? {
        val patient = bundle.getParcelable<Patient>("patient")
        return patient?.run {
            mModel.patient = patient
        }
    }

    /**
     * Stores the selection so that showPhysicianContacts can read it later; a new call replaces
     * the earlier selection.
     */
    fun showPhysicianContactsUponPermission(physician: Physician) {
        mView.requestPermission(
                Constant.PERMISSIONS_PHONE_STATE, Constant.REQUEST_PERMISSION_READ_PHONE_PHYSICIAN
        )
        mModel.selectedPhysician = physician
    }

    /**
     * Returns null and shows nothing when no physician has been selected.
     */
    fun showPhysicianContacts(): Unit? {
        return mModel.selectedPhysician?.run {
            mView.showPhysicianContacts(this)
        }
    }
}
