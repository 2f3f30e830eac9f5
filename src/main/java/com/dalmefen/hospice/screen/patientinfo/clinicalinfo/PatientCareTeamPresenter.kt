/*
 * Drives the care team screen. setBundle copies the navigation arguments into the model, sets the
 * subtitle and launches a coroutine that loads clinical info for the chosen patient id. The fetch
 * runs on the io dispatcher, and the result reaches the view and the model back on the ui
 * dispatcher. Showing a contact takes two steps: showContactDetailsUponPermission requests
 * permission and stores the number, and getContactDetails later shows it.
 */
package com.dalmefen.hospice.screen.patientinfo.clinicalinfo

import android.os.Bundle
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchClinicalInfoByPatientIdUseCase
import com.dalmefen.hospice.domain.models.ClinicalInfo
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class PatientCareTeamPresenter(private val mView: PatientCareTeamView, private val mModel: PatientCareTeamModel) :
  BasePresenter(mView), KoinComponent, CoroutineScope {

  /**
   * Coroutines launched here run on the ui dispatcher combined with job, so the view calls after
   * withContext return to that dispatcher.
   */
  override val coroutineContext: CoroutineContext
    get() = appDispatchers.ui() + job
  private val appDispatchers: IAppDispatchers by inject()
  private val fetchClinicalInfoByPatientIdUseCase: FetchClinicalInfoByPatientIdUseCase by inject()

  override fun onCreated() {
    super.onCreated()
    mView.setOnCallClickListener()
  }

  private fun getPatientClinicalInfo() {
    mView.showLoading(true)
    launch {
      try {
        // Takes the id from whichever object setBundle stored, falling back to an empty string
        // when that object or its id is null.
        var patientId = ""
        if (mModel.isCareTeam) {
          patientId = mModel.patient?.id ?: ""
        } else {
          patientId = mModel.patientDemographic?.id ?: ""
        }
        val info = withContext(appDispatchers.io()) {
          fetchClinicalInfoByPatientIdUseCase.execute(
            FetchClinicalInfoByPatientIdUseCase.Params(patientId)
          ).info
        }
        mView.setInfoData(info)
        mModel.mCareTeamInfo = info
        mView.showLoading(false)
      } catch (e: Exception) {
        mView.showLoading(false)
      }
    }

  }

  fun setBundle(bundle: Bundle?) {
    if (bundle == null) {
      return
    }
    // A missing isCareTeam key counts as false, so the patientDemographic branch is taken.
    if (bundle.getBoolean("isCareTeam", false)) {
      mModel.isCareTeam = true
      mModel.patient = bundle.getParcelable("patient")
      mModel.patient?.let {
        mView.setSubTitle("${it.lastName}, ${it.firstName}")
      }
    } else {
      mModel.isCareTeam = false
      mModel.patientDemographic = bundle.getParcelable("patientDemographic")
      mModel.patientDemographic?.let {
        mView.setSubTitle("${it.lastName}, ${it.firstName}")
      }
    }
    getPatientClinicalInfo()
  }

  fun showContactDetailsUponPermission(contact: String?) {
    mView.requestPermission(Constant.PERMISSIONS_PHONE_STATE, Constant.REQUEST_PERMISSION_READ_PHONE_CONTACT)
    // The number is stored so that a later getContactDetails call can pass it to the view.
    mModel.mContactNumber = contact
  }

  fun getCareTeamInfo(): ClinicalInfo? {
    return mModel.mCareTeamInfo
  }

  fun getContactDetails() {
    mView.showContactDetails(mModel.mContactNumber)
  }
}
