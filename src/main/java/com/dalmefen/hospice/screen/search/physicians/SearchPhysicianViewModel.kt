/*
 * Runs physician searches by name in viewModelScope, keeping at most one search job alive and
 * publishing each result list to physicianNames. A failed search publishes an empty list instead
 * of an error.
 */
package com.dalmefen.hospice.screen.search.physicians

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmefen.hospice.domain.interactors.SearchPhysicianByNameUseCase
import com.dalmefen.hospice.domain.models.Physician
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchPhysicianViewModel : ViewModel(), KoinComponent, SearchPhysicianContract.Presenter {

    private var search: Job? = null

    private val searchPhysicianByNameUseCase by inject<SearchPhysicianByNameUseCase>()

    private val _physicianNames = MutableLiveData<List<Physician>>()
    val physicianNames: LiveData<List<Physician>> = _physicianNames

    override fun onViewCreated() {
        onSearchPhysician("")
    }

    override fun onSearchPhysician(term: String) {
        // Cancelling the previous job keeps a slower, older query from overwriting the results of
        // a newer one.
        search?.cancel()
        search = viewModelScope.launch {
            _physicianNames.value = try {
                searchPhysicianByNameUseCase.execute(
                    SearchPhysicianByNameUseCase.Param(term)
                ).physicians
            } catch (e: CancellationException) {
                // Rethrown so a cancelled search ends quietly instead of falling into the generic
                // handler and posting an empty list.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                // Any other failure is logged and shown as an empty result list.
                listOf()
            }
        }
        search?.start()
    }
}
