package com.dalmefen.hospice.screen.patientlist

import android.os.Bundle
import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Patient

/**
 * Patient List View
 */
interface PatientListView : BaseView {
    /**
     * To initialize Patient List
     * @param patients List of patient [Patient]
     */
    fun initPatientList(patients: List<Patient>)

    /**
     * To set the scroll listener on the patient list.
     */
    fun setListScrollListener()

    /**
     * To navigate to Patient Detail screen for the [patient].
     * @param patient - Patient object [Patient]
     */
    fun navigateToPatientDetail(patient: Patient)

    /**
     * Update Permission
     */
    fun updatePermission(bundle: Bundle)

    /**
     * To clear the patient list
     */
    fun clearPatientList()

    /**
     * To update the patient list
     * @param patients List of patient [Patient]
     */
    fun updateList(patients: List<Patient>)

    /**
     * To set the visibility of the [RecyclerView] loader.
     */
    fun showRecyclerViewLoader()

    /**
     * To set the visibility of the [RecyclerView] loader.
     */
    fun hideRecyclerViewLoader()

    /**
     * To display "no record found" label.
     */
    fun showNoPatientsFound(show: Boolean)

    /**
     * To set the search query text listener.
     */
    fun setSearchQueryTextListener()

    /**
     * To display end drawable of SearchView.
     */
    fun showSearchViewEndDrawable(show: Boolean)

    /**
     * To set touch listener to the drawable of SearchView.
     */
    fun setSearchViewDrawableTouchListener()

    /**
     * To clear the search text if there is any typed text in SearchView.
     */
    fun clearSearchTextIfAny()

    /**
     * To set the visibility of error message.
     */
    fun showErrorMessage(show: Boolean, message: String)

    /**
     * To set the swipeToRefresh listener on the recycler view.
     */
    fun setSwipeToRefresh()

    /**
     * To dismiss the swipeToRefresh if there is any open.
     */
    fun dismissSwipeToRefresh()
}
