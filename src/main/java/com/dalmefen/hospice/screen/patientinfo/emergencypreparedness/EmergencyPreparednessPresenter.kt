/*
 * Runs the emergency preparedness screen for one patient, whose demographic comes from the bundle.
 * On creation it chains background loads of US state codes, countries and evacuation-zone enums,
 * then gives the demographic to the view. Each load runs its use case on the IO dispatcher inside
 * a coroutine launched with this presenter's context. Each step calls the next on both success and
 * failure, so the chain reaches setData either way. Contact loading and the two saves are started
 * separately, and each needs setBundle to have set a demographic first.
 */
package com.dalmefen.hospice.screen.patientinfo.emergencypreparedness

import android.os.Bundle

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchAmericaStateCodesUseCase
import com.dalmefen.hospice.domain.interactors.FetchContactsByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchCountriesUseCase
import com.dalmefen.hospice.domain.interactors.SaveEmergencyPriorityDataUseCase
import com.dalmefen.hospice.domain.interactors.SaveEvacuationAddressUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.Contact
import com.dalmefen.hospice.domain.models.EvacuationZoneAddressRequest
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.domain.models.PatientEmergencyPreparednessRequest
import com.dalmefen.hospice.model.permissions.PermissionEnum
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EmergencyPreparednessPresenter(private val mView: EmergencyPreparednessView,
	private val mModel: EmergencyPreparednessModel) : BasePresenter(mView), CoroutineScope, KoinComponent {
	
	private val appDispatchers: IAppDispatchers by inject()
	private val mHospicePermissionHandler: IHospicePermissionHandler by inject()
	private val mSaveEmergencyPriorityDataUseCase: SaveEmergencyPriorityDataUseCase by inject()
	private val mSaveEvacuationAddressUseCase: SaveEvacuationAddressUseCase by inject()
	private val loadEnumsByTypeUseCase:  LoadEnumsByTypeUseCase by inject()
	private val fetchCountriesUseCase:  FetchCountriesUseCase by inject()
	private val fetchContactsByPatientIdUseCase:  FetchContactsByPatientIdUseCase by inject()
	private val fetchAmericaStateCodesUseCase:  FetchAmericaStateCodesUseCase by inject()

	/**
	 * Every launch here uses this context, so view calls after withContext resume on the UI
	 * dispatcher. Blocking work stays inside the IO withContext blocks.
	 */
	override val coroutineContext: CoroutineContext
		get() = appDispatchers.ui().plus(job)
	
	override fun onCreated() {
		super.onCreated()
		// Relies on setBundle having run first. If the demographic is still null, the subtitle is
		// skipped and the chain later passes null to setData.
		setSubTitle()
		mView.createSpinner()
		mView.createTabLayout()
		mView.setSwitchListener()
		// The loader shown by this call is cleared later, by getCountryName's failure path or by
		// getEvacuationZone.
		fetchStateForAmerica()
	}
	
	private fun getCountryName() {
		launch {
			try {
				val countryDomainModel = withContext(appDispatchers.io()) {
					fetchCountriesUseCase.execute(Unit)
				}
				// Matches the saved evacuation-address country code against each country's value.
				// No address or no match passes null to the view.
				val countryModel = countryDomainModel.countries.firstOrNull { countryModel -> countryModel.value == mModel.mPatientDemographic?.evacuationAddress?.country }
				mView.setCountryName(countryModel?.name)
				getEvacuationZone()
			} catch (t: Exception) {
				FirebaseCrashlyticsUtil.logCrashlyticsException(t)
				mView.showLoading(false)
				getEvacuationZone()
			}
		}
	}

	fun getPatientContacts() {
		launch {
			mView.showLoading(true)
			try {
				// Without a demographic there is no patient id to query, so the coroutine ends
				// after hiding the loader.
				val patient = mModel.mPatientDemographic ?: run {
					mView.showLoading(false)
					return@launch
				}
				val contactList = withContext(appDispatchers.io()) {
					fetchContactsByPatientIdUseCase.execute(FetchContactsByPatientIdUseCase.Params(patient.id))
				}.contacts
				// An empty list leaves any emergencyContact already stored on the model unchanged.
				if (contactList.isEmpty()) {
					mView.showNoEmergencyContact()
				} else {
					// Only the first contact flagged as an emergency contact is kept. Null is
					// stored when none is flagged, so getEmergencyContact follows the latest
					// non-empty load.
					val emergencyContact = contactList.firstOrNull { contact -> contact.isEmergencyContact }
					mModel.emergencyContact = emergencyContact
					if (emergencyContact != null) {
						mView.showContactDetails(emergencyContact)
					} else {
						mView.showNoEmergencyContact()
					}
				}
				mView.showLoading(false)
			} catch (exception: Exception) {
				exception.printStackTrace()
				mView.showNoEmergencyContact()
				FirebaseCrashlyticsUtil.logCrashlyticsException(exception)
				mView.showLoading(false)
			}
		}
	}
	
	private fun fetchStateForAmerica() {
		mView.showLoading(true)
		launch {
			try {
				val response = withContext(appDispatchers.io()) {
					fetchAmericaStateCodesUseCase.execute(Unit)
				}
				mView.setSpinnerData(response.stateCodes)
				getCountryName()
			} catch (t: Exception) {
				FirebaseCrashlyticsUtil.logCrashlyticsException(t)
				getCountryName()
			}
		}
	}
	
	fun getEmergencyContact(): Contact? {
		return mModel.emergencyContact
	}
	
	/**
	 * Editing the patient chart requires the EDIT action on the PATIENT_CHART permission.
	 */
	fun hasEditPatientChartPermission(): Boolean {
		return mHospicePermissionHandler.hasPermission(
				PermissionEnum.ParentPermission.PATIENT_CHART,
				PermissionEnum.PermissionAction.EDIT
		)
	}
	
	private fun getEvacuationZone() {
		launch {
			try {
				val enumList = withContext(appDispatchers.io()) {
					loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("evacuationZone"))
				}.hospiceEnum
				
				// Maps each enum value to its display name. If two entries share a value, the
				// later one wins.
				val evacuationZoneMap = enumList.associateBy({ it.value }, { it.name })
				
				mModel.mPatientDemographic?.let {
					val evacuationZone = it.evacuationZone
					
					// Zero means no zone and gives empty text, as does a non-zero value missing
					// from the map. For example, zone 2 with an enum entry {value 2, name "A"}
					// gives "A".
					it.evacuationZoneText = ""
					if (evacuationZone != 0) {
						it.evacuationZoneText = evacuationZoneMap[evacuationZone]?.toString() ?: ""
					}
				}
				mView.setZoneDataToSpinner(enumList)
				// Runs after the zone text is filled in, so the view receives the demographic with
				// evacuationZoneText already set.
				setReferralInfo()
				mView.showLoading(false)
			} catch (e: Exception) {
				FirebaseCrashlyticsUtil.logCrashlyticsException(e)
				mView.showLoading(false)
				setReferralInfo()
			}
		}
	}
	
	private fun setReferralInfo() {
		mView.setData(mModel.mPatientDemographic)
	}
	
	fun getPatientDemographic() : PatientDemographic? {
		return mModel.mPatientDemographic
	}
	
	private fun setSubTitle() {
		mModel.mPatientDemographic?.let {
			mView.setSubTitle("${it.firstName}, ${it.lastName}")
		}
	}
	
	fun setBundle(bundle: Bundle?) {
		bundle?.let {
			// Replaces the demographic only when a bundle is given. A bundle without this key sets
			// it to null.
			mModel.mPatientDemographic = it.getParcelable("patientDemographic")
		}
	}
	
	/**
	 * Sends the request for the current patient's id. Success and failure are reported through the
	 * view's onSavePriority callbacks.
	 */
	fun saveEmergencyPreparedNessPriority(request: PatientEmergencyPreparednessRequest) {
		mView.showLoading(true)
		launch {
			try {
				val patientDemographic = mModel.mPatientDemographic ?: run {
					mView.showLoading(false)
					return@launch
				}
				withContext(appDispatchers.io()) {
					mSaveEmergencyPriorityDataUseCase.execute(SaveEmergencyPriorityDataUseCase.Params(
							patientId = patientDemographic.id,
							patientEmergencyPreparednessRequest = request))
				}
				mView.showLoading(false)
				mView.onSavePrioritySuccess()
			} catch (ex: Exception) {
				mView.onSavePriorityFailed()
				mView.showLoading(false)
				// The exception's localized message can be null.
				mView.showToast(ex.localizedMessage)
			}
		}
	}
	
	/**
	 * Reports through the same onSavePrioritySuccess and onSavePriorityFailed callbacks as the
	 * priority save, so the view cannot tell which save finished.
	 */
	fun saveEvacuationZoneAddress(request: EvacuationZoneAddressRequest) {
		mView.showLoading(true)
		launch {
			try {
				val patientDemographic = mModel.mPatientDemographic ?: run {
					mView.showLoading(false)
					return@launch
				}
				withContext(appDispatchers.io()) {
					mSaveEvacuationAddressUseCase.execute(SaveEvacuationAddressUseCase.Params(
							patientId = patientDemographic.id,
							evacuationZoneAddressRequest = request
					))
				}
				mView.showLoading(false)
				mView.onSavePrioritySuccess()
			} catch (ex: Exception) {
				mView.onSavePriorityFailed()
				mView.showLoading(false)
				mView.showToast(ex.localizedMessage)
			}
		}
	}
}
