/*
 * Drives the provider-selection screen. It loads providers into the view. When the user saves, it
 * sends the default-provider update, stores the chosen provider and location ids in the model, and
 * then finishes selection. Each network step sets the loading indicator and error message, and a
 * failure at any step ends the chain there.
 */
package com.dalmefen.hospice.screen.selectProvider

import android.os.Bundle

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.ClearPatientsLocalUseCase
import com.dalmefen.hospice.domain.models.Provider
import com.dalmefen.hospice.domain.models.UserLocation
import com.dalmefen.hospice.domain.models.UserLocations
import com.dalmefen.hospice.domain.requests.UpdateDefaultProvidersRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback

import kotlinx.coroutines.launch

import org.koin.core.component.inject

class SelectProviderPresenter(private val mView: SelectProviderView, private val mModel: SelectProviderModel) :
        BasePresenter(mView) {

    private val clearPatientsLocalUseCase: ClearPatientsLocalUseCase by inject()

    /**
     * Runs after the base setup in super. It only prepares the list, action bar and listeners;
     * providers load only when fetchProviders is called.
     */
    override fun onCreated() {
        super.onCreated()
        mView.initRecyclerView()
        mView.initActionbar()
        mView.initListener()
    }

    fun fetchProviders() {
        mView.showLoading(true)
        mModel.getProviders(
            object : ObjectCallback<List<Provider>> {
                override fun onCallback(obj: List<Provider>) {
                    // Success clears any earlier error and replaces the list with the returned
                    // providers. The failure path hides loading and shows the exception message,
                    // or an empty string when the message is null.
                    mView.runOperationOnUiThread {
                        mView.showLoading(false)
                        mView.showErrorMessage(false, "")
                        mView.updateList(obj)
                    }
                }

            },
            object : ObjectCallback<Exception> {
                override fun onCallback(obj: Exception) {
                    mView.showLoading(false)
                    mView.showErrorMessage(true, obj.message ?: "")
                }
            })
    }

    /**
     * After a successful update, loading stays shown, because only fetchLocations hides it when
     * the location request ends.
     */
    fun updateProviders(request: UpdateDefaultProvidersRequest) {
        mView.showLoading(true)
        mModel.updateProviders(
            request,
            object : ObjectCallback<Unit> {
                override fun onCallback(obj: Unit) {
                    mView.runOperationOnUiThread {
                        mView.showErrorMessage(false, "")
                        mModel.setProviderSelected(true)
                        // Only providers flagged isDefault in the request are stored. For ids a
                        // and c, the stored string is "a, c", since joinToString uses its default
                        // ", " separator.
                        val providerList = request.providers.filter { it.isDefault }
                        mModel.setSelectedProviderIds(providerList.joinToString {
                            it.id
                        })
                        fetchLocations(providerList as ArrayList<Provider>)
                    }
                }
            },
            object : ObjectCallback<Exception> {
                override fun onCallback(obj: Exception) {
                    mView.showLoading(false)
                    mView.showErrorMessage(true, obj.message ?: "")
                }
            })
    }

    private fun fetchLocations(providerList: ArrayList<Provider>) {
        mModel.getUsersLocations(getUserId(), object : ObjectCallback<UserLocations> {
            override fun onCallback(obj: UserLocations) {
                mView.showLoading(false)
                mView.showErrorMessage(false, "")
                // Locations are grouped in providerList order rather than response order, so
                // providers [A, B] and locations [L1 of B, L2 of A] give "L2, L1". Locations of
                // unselected providers are dropped.
                val filteredLocations: ArrayList<UserLocation> = ArrayList()
                providerList.forEach { provider ->
                    filteredLocations.addAll(obj.locations.filter { it.providerId == provider.id })
                }
                mModel.setSelectedLocationIds(filteredLocations.map {
                    it.id
                }.joinToString())
                mModel.setLocationSelected(true)
                // Clear locally stored patients in the background
                launch(appDispatcher.io()) { clearPatientsLocalUseCase.execute(Unit) }
                // Runs as soon as launch returns, without waiting for the patient clear to finish.
                mView.completeLocationSelection()
            }
        }, object : ObjectCallback<Exception> {
            override fun onCallback(obj: Exception) {
                mView.showLoading(false)
                mView.showErrorMessage(true, obj.message ?: "")
            }
        })
    }

    /**
     * Passes the bundle, which may be null, straight to the model.
     */
    fun setBundle(bundle: Bundle?) {
        mModel.bundle = bundle
    }

    /**
     * Takes a Provider and forwards it unchanged to the view's setIsDefaultFlag.
     */
    fun onLocationSelected(location: Provider) {
        mView.setIsDefaultFlag(location)
    }
}
