/*
 * Runs remote calls for providers and user locations as coroutines on the UI dispatcher, moving
 * each network call onto the IO dispatcher, and reports results through optional success and error
 * callbacks. Any Exception from a call goes to the error callback instead of escaping the
 * coroutine. Selection flags and chosen id strings are written to named stores in the injected
 * secure preferences store. The paging fields hold counts that the caller sets, and isLastPage
 * compares them.
 */
package com.dalmefen.hospice.screen.selectProvider

import android.os.Bundle
import com.dalmefen.hospice.domain.models.Provider
import com.dalmefen.hospice.domain.models.UserLocations
import com.dalmefen.hospice.domain.requests.UpdateDefaultProvidersRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.service.api.services.IProviderRemoteService
import com.dalmefen.hospice.service.api.services.IUsersRemoteService
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectProviderModel: CoroutineScope, KoinComponent {

    var pageNumber = 1
        private set

    var pageLength = 20

    var itemCount = 0

    var pageCount = 0

    var isLoading = false
        private set

    private val appDispatchers: IAppDispatchers by inject()

    private val mPreferencesStore: ISecurePreferencesStore by inject()

    internal val mIUsersRemoteService: IUsersRemoteService by inject()

    private val mSharedPreferences: ISecurePreferencesStore by inject()

    internal val mProvidersRemoteService: IProviderRemoteService by inject()

    // A null value keeps the current bundle.
    var bundle: Bundle? = null
        set(value) {
            if (value != null) {
                field = value
            }
        }

    /**
     * This is a getter, so the job declared below is already set up when it is first read. All
     * launches start on the UI dispatcher, so callbacks run there.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    /**
     * With a SupervisorJob, one failed child coroutine does not cancel its siblings or the scope.
     */
    private val job: Job = SupervisorJob()

    /**
     * With pageNumber 1 and pageCount 0 this is true; with pageCount 3 it is false until
     * pageNumber reaches 3.
     */
    fun isLastPage() = pageNumber >= pageCount

    fun getProviders(
            successCallback: ObjectCallback<List<Provider>>?,
            errorCallback: ObjectCallback<Exception>?
    ){
        launch {
            try {
                // withContext suspends until the IO work finishes and then resumes on the UI
                // dispatcher with the result.
                val providers = withContext(appDispatchers.io()){
                    mProvidersRemoteService.getProviders()
                }
                // A null callback means the result is dropped without notice.
                successCallback?.onCallback(providers)
            }
            catch (e: Exception){
                // The catch wraps both the remote call and the success callback, so an Exception
                // thrown by the success callback also reaches the error callback.
                errorCallback?.onCallback(e)
            }
        }
    }

    fun updateProviders(
            request: UpdateDefaultProvidersRequest,
            successCallback: ObjectCallback<Unit>?,
            errorCallback: ObjectCallback<Exception>?
    ){
        launch {
            try {
                // No result is kept; reaching the next line means the update did not throw.
                withContext(appDispatchers.io()){
                    mProvidersRemoteService.updateProviders(request)
                }
                successCallback?.onCallback(Unit)
            }
            catch (e: Exception){
                errorCallback?.onCallback(e)
            }
        }
    }

    fun getUsersLocations(
        id: String,
        successCallback: ObjectCallback<UserLocations>?,
        errorCallback: ObjectCallback<Exception>?
    ){
        launch {
            try {
                val locations = withContext(appDispatchers.io()){
                    mIUsersRemoteService.getUserLocations(id)
                }
                successCallback?.onCallback(locations)
            }
            catch (e: Exception){
                errorCallback?.onCallback(e)
            }
        }
    }


    fun setAgencySelected(isAgencySelected: Boolean) {
        mPreferencesStore.getStoreByName("agency")
            .edit()
            .putBoolean("AgencySelected", isAgencySelected)
            .commitNow()
    }


    fun setProviderSelected(isProviderSelected: Boolean) {
        mPreferencesStore.getStoreByName("providers")
            .edit()
            .putBoolean("ProviderSelected", isProviderSelected)
            .commitNow()
    }

    fun setLocationSelected(isLocationSelected: Boolean) {
        mPreferencesStore.getStoreByName("locations")
            .edit()
            .putBoolean("ProviderSelected", isLocationSelected)
            .commitNow()
    }

    /**
     * The single-provider flag and the id string are saved in one edit, and the Boolean result of
     * commitNow is passed back to the caller.
     */
    fun setSelectedProviderIds(providerIds: String): Boolean {
        return mPreferencesStore.getStoreByName("providers")
            .edit()
            .putBoolean("singleProvider", true)
            .putString("ProviderIds", providerIds)
            .commitNow()
    }

    /**
     * Returns the Boolean result of commitNow, as setSelectedProviderIds does.
     */
    fun setSelectedLocationIds(locationIds: String): Boolean {
        return mPreferencesStore.getStoreByName("locations")
            .edit()
            .putString("LocationsIds", locationIds)
            .commitNow()
    }

}
