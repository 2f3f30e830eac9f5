/*
 * Calls the presenter makes to set up the agency list screen, fill it, show errors and navigate
 * away.
 */
package com.dalmefen.hospice.screen.selectagency

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Agency

interface SelectAgencyView : BaseView {

    fun initActionbar()
    fun initSearchView()
    fun initRecyclerView()
    fun setListScrollListener()
    /**
     * When clearList is true, the shown agencies are replaced rather than appended to.
     */
    fun updateList(agencies: List<Agency>, clearList: Boolean)
    fun showErrorMessage(show: Boolean, message: String)

    fun navigateToAgency(agency: Agency)
    fun navigateToLocation()
}
