/*
 * Drives the agency-picking screen. On creation it has the view set up its action bar, search box,
 * list and scroll listener. Fetches run on the io dispatcher from appDispatcher, using the search
 * term and page values held in the model. The view is then given the results or an error message.
 * loadMore and search change the model's paging state before fetching, and choosing an agency
 * stores it in the model before navigating.
 */
package com.dalmefen.hospice.screen.selectagency

import android.os.Bundle
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchAgenciesUseCase
import com.dalmefen.hospice.domain.models.Agencies
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.domain.models.PageParams
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class SelectAgencyPresenter(
    private val mView: SelectAgencyView,
    private val mModel: SelectAgencyModel
) : BasePresenter(mView) {

    private val fetchAgenciesUseCase : FetchAgenciesUseCase by inject()

    override fun onCreated() {
        super.onCreated()
        mView.initActionbar()
        mView.initSearchView()
        mView.initRecyclerView()
        mView.setListScrollListener()
    }

    fun fetchAgencies() {
        mView.showLoading(true)

        launch {
            try {
                val agencies = withContext(appDispatcher.io()) {
                    val params = FetchAgenciesUseCase.Params(
                        mModel.searchTerm,
                        PageParams(mModel.pageNumber, mModel.pageLength)
                    )
                    fetchAgenciesUseCase.execute(params).agencies
                }
                onSuccess(agencies)

            } catch (e: Exception) {
                e.printStackTrace()
                // A failure during loadMore undoes that call's page increment, so the next attempt
                // asks for the same page again. For example, page 2 goes back to 1. This check
                // runs before finally clears the loading flag.
                if (isLoading()) mModel.pageNumber--
                mView.showErrorMessage(true, e.message ?: "")

            } finally {
                mView.showLoading(false)
                mModel.changeLoadingState(false)
            }
        }
    }

    private fun onSuccess(agencies: Agencies) {
        agencies.let {
            mModel.pageCount = it.dataCount.pageCount
            mModel.itemCount = it.dataCount.itemCount
        }

        mView.showErrorMessage(false, "")
        // A first fetch or a new search replaces the list. A loadMore sets the loading flag, so
        // its items are passed without clearing.
        mView.updateList(agencies.items, !isLoading())
    }

    fun loadMore() {
        mModel.changeLoadingState(true)
        // The loading flag is set first so that fetchAgencies treats this as an append and can
        // roll the page back on failure.
        mModel.pageNumber++

        fetchAgencies()
    }

    fun search(term: String) {
        mModel.searchTerm = term
        // Paging restarts because the new term's results have different page counts.
        mModel.resetPageNumber()
        fetchAgencies()
    }

    fun isLastPage() = mModel.isLastPage()
    fun isLoading() = mModel.isLoading()

    fun setBundle(bundle: Bundle?) {
        mModel.setBundle(bundle)
    }

    fun setAgencySelected(isAgencySelected: Boolean) {
        mModel.setAgencySelected(isAgencySelected)
    }

    fun onAgencySelected(agency: Agency) {
        mModel.setAgencySelected(true)
        mModel.setSelectedAgency(agency)

        mView.navigateToLocation()
    }
}
