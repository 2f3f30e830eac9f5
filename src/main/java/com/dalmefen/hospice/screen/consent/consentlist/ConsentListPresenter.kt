/*
 * Shows a patient's consents as a paged list and sends taps on them to the right screen. The
 * patient comes from arguments, and each page is fetched through the injected use case on the IO
 * dispatcher. Results go to the view on the UI dispatcher. Page state lives in the model: a
 * refresh goes back to page one and replaces the list, while loading more moves forward a page and
 * appends to it. Tapping a consent needs edit permission and opens the view, upload or
 * template-detail screen, chosen by its status and source.
 */
package com.dalmefen.hospice.screen.consent.consentlist

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchConsentsByPatientIdUseCase
import com.dalmefen.hospice.domain.models.Consent
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.enums.PatientConsentStatus
import com.dalmefen.hospice.model.permissions.PermissionEnum
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.util.Constant
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class ConsentListPresenter(val mView: ConsentListView, val mModel: ConsentListModel): BasePresenter(mView) {

    override fun onCreated() {
        super.onCreated()
        mView.setupConsentList()
        loadConsents()
    }

    override fun onResume() {
        super.onResume()
        mModel.patient.let {
            mView.setSubTitle("${it.lastName}, ${it.firstName}")
        }
    }

    /**
     * Only replaces the patient when the bundle holds a non-null one under "patient". It should
     * run before onCreated, because the first fetch reads mModel.patient.
     */
    fun setArguments(bundle: Bundle){
        (bundle.getParcelable("patient") as Patient?)?.let {
            mModel.patient = it
        }
    }

    /**
     * Fetches mModel.currentPage and either replaces the list (false) or appends to it (true). Any
     * exception hides the loaders and shows an empty list.
     */
    private fun loadConsents(isLoadMore: Boolean = false) {
        mView.showLoading(true)
        mView.changeListLoadingState(true)
        launch {
            try {
                val patient = mModel.patient
                val response = withContext(appDispatcher.io()) {
                    fetchConsentsByPatientIdUseCase.execute(
                        FetchConsentsByPatientIdUseCase.Params(
                            patient.id,
                            PageParams(
                                mModel.currentPage,
                                mModel.pageLength
                            )
                        )
                    ).consent
                }
                // Page count is taken only from a fresh load, so loading more pages never changes
                // it.
                if (!isLoadMore) mModel.updatePageCount(response.dataCount.pageCount)
                val consents = response.consents

                withContext(appDispatcher.ui()) {
                    if (!isLoadMore){
                        mView.showNoItemFounds(consents.isEmpty())
                        mView.updateConsentList(consents)
                    } else {
                        mView.addConsentList(consents)
                    }
                    dismissLoaders()
                }
            } catch (e: Exception) {
                dismissLoaders(e)
            }
        }
    }

    /**
     * Runs on the main thread so it can be called from both the success and the catch path.
     */
    private suspend fun dismissLoaders(throwable: Exception? = null) {
        withContext(Dispatchers.Main) {
            mView.showLoading(false)
            mView.dismissRefresh(false)
            mView.changeListLoadingState(false)

            if (throwable != null) {
                mView.showNoItemFounds(true)
                mView.updateConsentList(emptyList())
            }
        }
    }

    /**
     * Moves forward only while the page is below pageCount. With pageCount 3 and currentPage 3,
     * the page stays 3 and that page is requested again for appending.
     */
    fun loadMore() {
        mModel.currentPage.let {
            if (it < mModel.pageCount) {
                mModel.updateCurrentPage(it + 1)
            }
        }

        loadConsents(true)
    }

    fun refreshConsents() {
        mModel.updateCurrentPage(1)
        loadConsents()
    }

    /**
     * True once the current page reaches the page count, for example page 3 of 3.
     */
    fun isLastPage(): Boolean = mModel.currentPage >= mModel.pageCount

    private val mJob: CompletableJob = Job()
    private val mCoroutineContext: CoroutineContext
        get() = mJob + Dispatchers.Default
    private val mScope: CoroutineScope = CoroutineScope(mCoroutineContext)

    private fun disposeCoroutines() {
        // Cancels everything started under mJob; the presenter should not be used again after
        // this.
        mJob.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposeCoroutines()
    }

    fun onConsentSelected(consent: Consent) {
        // Signed or refused consents are only shown, not edited
        val consentState = (consent.status == PatientConsentStatus.SIGNED.value ||
                consent.status == PatientConsentStatus.REFUSED.value)

        val args = Bundle()
        args.putParcelable("Consents", consent)
        args.putParcelable("patient", mModel.patient)

        // Without edit permission, a dialog is shown and no screen opens, even for consents that
        // could only be viewed.
        if(hasEditConsentPermission()) {
            when {
                consentState -> {
                    mView.navigateToViewConsent(args)
                }

                // Only unsigned, unrefused consents get here. A source that matches neither
                // constant does nothing.
                consent.source == Constant.CONSENT_SOURCE_UPLOAD -> {
                    mView.navigateToUploadConsent(args)
                }

                consent.source == Constant.CONSENT_SOURCE_TEMPLATE -> {
                    mView.navigateToConsentDetail(args)
                }
            }
        } else {
            mView.showDialog(getString(R.string.app_name), getString(R.string.dont_have_edit_permission))
        }

    }

    fun hasEditConsentPermission(): Boolean {
        return mHospicePermissionHandler.hasPermission(PermissionEnum.ParentPermission.CONSENT, PermissionEnum.PermissionAction.EDIT)
    }

    private val mHospicePermissionHandler : IHospicePermissionHandler by inject()

    private val fetchConsentsByPatientIdUseCase: FetchConsentsByPatientIdUseCase by inject()
}
