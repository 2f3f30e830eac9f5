package com.dalmefen.hospice.screen.patientlist

import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.permissions.PatientChartItem
import com.dalmefen.hospice.model.permissions.PermissionEnum
import com.dalmefen.hospice.service.database.interfaces.IHospiceDatabase
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

/**
 * Work runs on the UI dispatcher under a SupervisorJob, so one failing child coroutine does not
 * cancel the others.
 */
class PatientListModel : CoroutineScope, KoinComponent {

  private val appDispatchers: IAppDispatchers by inject()
  private val mHospiceDatabase: IHospiceDatabase by inject()
  private val mHospicePermissionHandler: IHospicePermissionHandler by inject()

  /**
   * The getter is evaluated on each access, so reading job, which is declared below, is safe after
   * construction.
   */
  override val coroutineContext: CoroutineContext
    get() = appDispatchers.ui() + job

  private val job: Job = SupervisorJob()

  /**
   * Mutable list of Patients
   */
  private var mPatients = mutableListOf<Patient>()

  /**
   * Add current page's patients to the list
   * @param patients List of current page's patients to append
   * @return True if patients are added successfully
   */
  fun addPatients(patients: List<Patient>) = mPatients.addAll(patients)

  /**
   * Provides read-only list of Patients to caller
   * @return Read only list of patients
   */
  fun getPatients() = mPatients.toList()

  /**
   * Clear saved patients list
   */
  fun clearPatients() {
    // Lists returned earlier by getPatients are copies and keep their old contents.
    mPatients.clear()
  }

  /**
   * Default page number
   */
  private var mPageNumber = 1

  /**
   * Default page size
   */
  private val mPageLength = Constant.DEFAULT_PATIENT_PAGE_LENGTH

  private var mOffset: Int = 0

  private var mItemCount: Int = 0

  private var mPageCount: Int = 0

  /**
   * Search query placeholder
   */
  private var mSearchQuery = ""

  /**
   * Status filter list
   * Pre-filled with status type 1 at first launch
   */
  private var mPatientStatus = mutableListOf(1)

  private var mPatientLevel = mutableListOf<Int>()

  private var mSelectedBranchLocationIds = mutableListOf<String>()

  private var mIsFiltered = false

  private var mIsLoading = false

  private var mIsPatientSelected = false

  private var mIsSearchSelected: Boolean = false

  private var mIsSearchQueryListenerEnable: Boolean = false

  fun changeSearchQuery(query: String) {
    mSearchQuery = query
  }

  fun getSearchQuery() = mSearchQuery

  fun clearSearchQuery() {
    mSearchQuery = ""
  }

  /**
   * A method to hold patient status filter selected values
   * @param status List of status types
   */
  fun updatePatientStatus(status: List<String>) {
    // The selection replaces the previous one. Unrecognised strings are dropped, so input with no
    // recognised values leaves the list empty rather than back at its initial status 1.
    mPatientStatus.clear()
    status.forEach {
      when (val type = PatientStatusTypeConverter().getType(it)) {
        null -> Unit
        else -> mPatientStatus.add(type)
      }
    }
  }

  /**
   * A method to pass the patient status list
   */
  fun getPatientStatus() = mPatientStatus.toTypedArray()

  fun getPatientStatusList(): List<String> {
    val patientStatusList = ArrayList<String>()
    // Codes without a matching name are skipped, so the result can be shorter than the stored
    // codes. Stored codes [1, 99] give one name if 99 has none.
    if (mPatientStatus.isNotEmpty()) {
      mPatientStatus.forEach { patientStatusCode ->
        PatientStatusTypeConverter().getPatientStatus(patientStatusCode)
          ?.let { patientStatus ->
            patientStatusList.add(patientStatus)
          }
      }
    }
    return patientStatusList.toList()
  }

  /**
   * A method to pass the patient level of care filter selected values
   * @param patientLevel List of status types
   */
  fun updatePatientLevel(patientLevel: List<String>) {
    // The selection replaces the previous one, and strings the converter cannot map are dropped.
    mPatientLevel.clear()
    patientLevel.forEach {
      when (val type = PatientStatusTypeConverter().getType(it)) {
        null -> Unit
        else -> mPatientLevel.add(type)
      }
    }
  }

  /**
   * A method to pass the patient level of care filter selected values
   */
  fun getPatientLevel() = mPatientLevel.toTypedArray()

  fun getPatientLevelOfCare(): List<String> {
    val patientLevelOfCareList = ArrayList<String>()
    if (mPatientLevel.isNotEmpty()) {
      mPatientLevel.forEach { patientLevel ->
        PatientStatusTypeConverter().getPatientLevelOfCare(patientLevel)
          ?.let { patientLevelOfCare ->
            patientLevelOfCareList.add(patientLevelOfCare)
          }
      }
    }
    return patientLevelOfCareList.toList()
  }

  /**
   * Read branch location filter's selected locations
   * @return List of branch ids
   */
  fun getSelectedLocations(): List<String> = mSelectedBranchLocationIds

  /**
   * Set branch location filter's selected locations
   * @param locationIds List of branch id
   */
  fun setSelectedLocationIds(locationIds: List<String>) {
    // Clearing and refilling keeps the same list instance, so a list obtained earlier from
    // getSelectedLocations shows the new ids.
    mSelectedBranchLocationIds.clear()
    mSelectedBranchLocationIds.addAll(locationIds)
  }

  fun setPageNumber(count: Int) {
    mPageNumber = count
  }

  fun getPageNumber() = mPageNumber

  fun setOffset(offset: Int) {
    mOffset = offset
  }

  fun getOffset() = mOffset

  fun setItemCount(count: Int) {
    mItemCount = count
  }

  fun getItemCount() = mItemCount

  fun setPageCount(count: Int) {
    mPageCount = count
  }

  fun getPageCount() = mPageCount

  fun getPageLength() = mPageLength


  /**
   * Returns if Filter is triggered from patient list or not.
   */
  fun isFilter() = mIsFiltered

  /**
   * Update [mIsFiltered] flag status.
   */
  fun changeFilterState(filter: Boolean) {
    mIsFiltered = filter
  }

  /**
   * Returns Loading status
   */
  fun isLoading() = mIsLoading

  /**
   * Update [mIsLoading] flag status.
   */
  fun changeLoadingState(loading: Boolean) {
    mIsLoading = loading
  }

  fun isPatientSelected() = mIsPatientSelected

  fun setIsPatientSelected(isSelected: Boolean) {
    mIsPatientSelected = isSelected
  }

  /**
   * The map result is discarded; the save calls are the only effect. A parent permission with no
   * VIEW entry saves nothing.
   */
  fun setPatientChartPermissions() {
    getListOfParentPermissions().map { parentPermission ->
      val patientList = mHospicePermissionHandler.getPermission(
          parentPermission,
          PermissionEnum.PermissionAction.VIEW
      )
      return@map patientList?.let { patientListItem ->
          val item = patientListItem.permissionValue
            ?: PermissionEnum.ParentPermission.INVALID.value
        mHospiceDatabase.savePatientChartItemPermission(
            PatientChartItem(
            item,
            orderId = getOrder(item),
            description = getViewDescription(item),
            isValue = patientListItem.value ?: false
          )
          )
        Log.d("PatientChartPermission", "call successful")
      }
    }
  }

  private fun getOrder(view: Int): Int {
    // A view missing from the order table gets order 0.
    return Utility.sPatientChartItemOrder[view] ?: 0
  }

  private fun getViewDescription(view: Int): String {
    // A view missing from the name table gets an empty description.
    return Utility.sPatientChartItemName[view] ?: ""
  }

  /**
   * Items are saved in this list's order.
   */
  private fun getListOfParentPermissions() = listOf(
      PermissionEnum.ParentPermission.MEDICATION_PROFILE,
      PermissionEnum.ParentPermission.VISITS,
      PermissionEnum.ParentPermission.PATIENT_CHART,
      PermissionEnum.ParentPermission.PHYSICIANS,
      PermissionEnum.ParentPermission.PATIENT_CHART,
      PermissionEnum.ParentPermission.PHARMACIES,
      PermissionEnum.ParentPermission.DME,
      PermissionEnum.ParentPermission.SUPPLIES,
      PermissionEnum.ParentPermission.DOCUMENT_TYPES,
      PermissionEnum.ParentPermission.ALLERGIES
  )

  fun isSearchSelected() = mIsSearchSelected

  fun setSearchSelected(isSearchSelected: Boolean) {
    mIsSearchSelected = isSearchSelected
  }

  fun isSearchQueryListenerEnable() = mIsSearchQueryListenerEnable

  fun changeSearchQueryListenerState(enable: Boolean) {
    mIsSearchQueryListenerEnable = enable
  }
}
