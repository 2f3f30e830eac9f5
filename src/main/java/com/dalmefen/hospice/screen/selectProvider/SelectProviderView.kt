/*
 * Screen operations that SelectProviderPresenter calls to set up and update the provider list.
 */
package com.dalmefen.hospice.screen.selectProvider

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Provider

interface SelectProviderView : BaseView {
    fun initRecyclerView()
    fun initActionbar()
    fun initListener()
    fun updateList(list: List<Provider>)
    fun completeLocationSelection()
    /**
     * The presenter passes false with an empty message to hide the error.
     */
    fun showErrorMessage(show: Boolean, message: String)
    fun setIsDefaultFlag(location: Provider)
}
