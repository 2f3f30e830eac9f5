/*
 * Defines what the consent list screen must do for its presenter. It sets up the list, replaces or
 * appends consents, toggles the empty and loading states, and opens the view, upload or detail
 * screen.
 */
package com.dalmefen.hospice.screen.consent.consentlist

import android.os.Bundle
import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Consent

interface ConsentListView : BaseView {
    fun setupConsentList()

    fun showNoItemFounds(show: Boolean)
    fun addConsentList(consents: List<Consent>)
    fun updateConsentList(consents:List<Consent>)
    fun changeListLoadingState(isLoading: Boolean)

    fun navigateToUploadConsent(bundle: Bundle)
    fun navigateToViewConsent(bundle: Bundle)
    fun navigateToConsentDetail(bundle: Bundle)

    /**
     * The presenter always passes false here once a load finishes or fails.
     */
    fun dismissRefresh(show: Boolean)


}
