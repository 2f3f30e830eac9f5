/*
 * Holds the agency screen's paging and search state and writes the chosen agency and provider ids
 * to named secure preference stores. The paging counters are plain mutable fields that callers
 * read and update, and isLastPage compares pageNumber with pageCount. The class is also a
 * coroutine scope on the UI dispatcher, tied to a supervisor job.
 */
package com.dalmefen.hospice.screen.selectagency

import android.os.Bundle

import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kotlin.coroutines.CoroutineContext

class SelectAgencyModel : CoroutineScope,KoinComponent {
    fun getBundle(): Bundle? {
        return bundle
    }

    fun setBundle(bundle: Bundle?) {
        // A null bundle is ignored, so any earlier bundle is kept.
        if (bundle != null) {
            this.bundle = bundle
        }
    }

    fun resetPageNumber() {
        pageNumber = 1
    }

    fun changeLoadingState(loading: Boolean) {
        isLoading = loading
    }

    fun isLoading():Boolean = isLoading

    fun isLastPage(): Boolean {
        // pageCount starts at 0, so isLastPage is true until a count is set. For example, page 2
        // of 3 gives false and page 3 of 3 gives true.
        return pageNumber >= pageCount
    }

    private val appDispatchers by inject<IAppDispatchers>()

    private val mPreferencesStore: ISecurePreferencesStore by inject()
    fun setAgencySelected(isAgencySelected:Boolean){
        val agencyStore = mPreferencesStore.getStoreByName("agency")
        agencyStore.edit().putBoolean("AgencySelected", isAgencySelected).commitNow()
    }

    fun setSelectedAgency(agency: Agency): Boolean {
        val agencyStore = mPreferencesStore.getStoreByName("agency")
        // All three values go into one edit that is committed synchronously, and the result tells
        // whether the commit succeeded.
        return agencyStore.edit().putBoolean("singleAgency", true)
                .putString("AgencyId", agency.id)
                .putString("AgencyName", agency.name)
                .commitNow()
    }

    fun setSelectedProviderIds(providerIds: String): Boolean {
        val agencyStore = mPreferencesStore.getStoreByName("providers")
        return agencyStore.edit().putBoolean("singleProvider",true)
                .putString("ProviderIds",providerIds)
                .commitNow()
    }

    private var bundle: Bundle? = null

    var pageNumber = 1

    var pageLength = 20

    var itemCount = 0

    var pageCount = 0

    var searchTerm = ""

    private var isLoading = false

    /**
     * A SupervisorJob stops one failing child coroutine from cancelling the others launched in
     * this scope.
     */
    private val job : Job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job


}
