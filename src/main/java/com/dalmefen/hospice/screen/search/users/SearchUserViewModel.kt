/*
 * Runs user searches through an injected use case with PageParams(1, 20) and publishes the
 * resulting list as LiveData. Each new search cancels the previous job, so an older, slower
 * response cannot overwrite a newer one. Errors other than cancellation are printed and publish an
 * empty list.
 */
package com.dalmefen.hospice.screen.search.users

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalmefen.hospice.domain.interactors.SearchUsersByTermUseCase
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.User

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchUserViewModel : ViewModel(), KoinComponent, SearchUserContract.Presenter {

    private val searchUsersByTermUseCase: SearchUsersByTermUseCase by inject()

    private val _users = MutableLiveData<List<User>>()
    val users: LiveData<List<User>> = _users

    private var search: Job? = null

    override fun onViewCreated() {
        onSearchUser("")
    }

    override fun onSearchUser(term: String) {
        search?.cancel()
        search = viewModelScope.launch {
            _users.value = try {
                searchUsersByTermUseCase.execute(
                    SearchUsersByTermUseCase.Params(term, PageParams(1, 20))
                ).users
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }
    }
}
