/*
 * Shows a paged, pull-to-refresh list of consents and passes user actions to a
 * ConsentListPresenter that this fragment builds in initPresenter. onViewCreated hands the
 * fragment arguments to the presenter and then calls onCreated. The ConsentListView methods below
 * let the presenter set up the list, replace or append rows, toggle the empty label and refresh
 * spinner, and ask for navigation. The presenter sets the mIsLoading flag through
 * changeListLoadingState, and the pagination scroll listener reads it back through isLoading().
 * Navigation depends on the host: inside a NavHostFragment the container is picked by tablet or
 * phone layout, and inside ElectronicConsentActivity the call is passed to the activity.
 */
package com.dalmefen.hospice.screen.consent.consentlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentConsentListBinding
import com.dalmefen.hospice.domain.models.Consent
import com.dalmefen.hospice.screen.activityresultcontracts.OpenConsentDetailsContract
import com.dalmefen.hospice.screen.consent.consentactivity.ElectronicConsentActivity
import com.dalmefen.hospice.screen.consent.consentlist.adapter.ConsentListAdapter
import com.dalmefen.hospice.uihelper.pagination.scrolllistener.PaginationScrollListener
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.navigation.safeNavigate

class ConsentListFragment : BaseFragment(), ConsentListView {

    private lateinit var mBinding: FragmentConsentListBinding
    lateinit var mPresenter: ConsentListPresenter
    private lateinit var mConsentListAdapter: ConsentListAdapter
    /**
     * Written only by changeListLoadingState and read by the pagination listener through
     * isLoading().
     */
    private var mIsLoading = false
    /**
     * Registered as a field because AndroidX requires result launchers to be registered before the
     * fragment is created. The callback ignores the returned result and reloads the consents each
     * time the details screen returns.
     */
    private val openConsentDetail =
        registerForActivityResult(
            OpenConsentDetailsContract()
        ) { mPresenter.refreshConsents() }

    /**
     * Reads the lateinit binding, so it throws UninitializedPropertyAccessException if called
     * before onCreateView has inflated it.
     */
    override fun inflateHospiceLoaderLayout(): View = mBinding.hLoader.hospiceLoading

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentConsentListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.consents))
        // The arguments go to the presenter before onCreated, so they are already set when the
        // presenter starts its work.
        arguments?.let {
            mPresenter.setArguments(it)
        }
        // mPresenter is lateinit and must have been set by initPresenter before this point, or
        // this throws.
        mPresenter.onCreated()
    }

    override fun initPresenter(): Presenter {
        mPresenter = ConsentListPresenter(
            mView = this,
            mModel = ConsentListModel()
        )
        return mPresenter
    }

    override fun setupConsentList() {
        // The method reference sends a tap on a row straight to the presenter's onConsentSelected.
        mConsentListAdapter = ConsentListAdapter(mPresenter::onConsentSelected)
        val consentList = mBinding.consentList
        consentList.adapter = mConsentListAdapter
        consentList.layoutManager = LinearLayoutManager(requireContext())
        val layoutManager = consentList.layoutManager as LinearLayoutManager
        consentList.addOnScrollListener(getPaginationScrollListener(layoutManager))
        // dismissRefresh(false) must be called later to stop the spinner that this swipe starts.
        mBinding.consentRefreshLayout.setOnRefreshListener { mPresenter.refreshConsents() }
    }

    private fun getPaginationScrollListener(layoutManager: LinearLayoutManager) =
        object : PaginationScrollListener(layoutManager) {
            override fun loadMore() {
                mPresenter.loadMore()
            }

            override fun isLastPage() = mPresenter.isLastPage()

            // The qualified this is needed because the anonymous listener declares its own
            // isLoading(), and an unqualified call would call itself.
            override fun isLoading() = this@ConsentListFragment.isLoading()

            override fun changeIgnoreLoadState(ignore: Boolean) {
                // Empty method
            }

            // Always false here, and changeIgnoreLoadState is a no-op, so this listener never
            // switches to ignoring loads.
            override fun ignoreLoad() = false
        }

    /**
     * Replaces the whole adapter list. Used for the first page and for refreshes.
     */
    override fun updateConsentList(consents: List<Consent>) {
        mConsentListAdapter.setConsents(consents)
    }

    override fun addConsentList(newConsents: List<Consent>) {
        // toMutableList makes a new list, so the appended page is added to a copy. For example, 20
        // shown rows plus 10 new ones give the adapter a list of 30.
        val list = mConsentListAdapter.getConsents().toMutableList()
        list.addAll(newConsents)
        mConsentListAdapter.setConsents(list)
    }

    override fun showNoItemFounds(show: Boolean) {
        mBinding.noItemsFound.isVisible = show
    }

    /**
     * show is passed straight to isRefreshing, so passing false stops the spinner.
     */
    override fun dismissRefresh(show: Boolean) {
        mBinding.consentRefreshLayout.isRefreshing = show
    }

    override fun changeListLoadingState(isLoading: Boolean) {
        mIsLoading = isLoading
    }

    override fun navigateToConsentDetail(bundle: Bundle) {
        // If the fragment is detached, the request is dropped without a message.
        if (context != null) openConsentDetail.launch(bundle)
    }

    /**
     * The bundle must hold parcelables under "patient" and "Consents". If either is missing, !!
     * throws a NullPointerException. When the fragment is neither under a NavHostFragment nor in
     * ElectronicConsentActivity, nothing happens.
     */
    override fun navigateToViewConsent(bundle: Bundle) {
        if (activity != null) {
            if (parentFragment is NavHostFragment) {
                // Tablets show the next screen in the right-hand container and phones in the main
                // one.
                if (Ui.isTablet(requireContext())) {
                    requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
                        .safeNavigate(
                            ConsentListFragmentDirections
                                .actionConsentListFragmentToViewConsentFragment(
                                    bundle.getParcelable("patient")!!,
                                    bundle.getParcelable("Consents")!!
                                )
                        )
                } else {
                    requireActivity().findNavController(R.id.patientChartFragmentContainer)
                        .safeNavigate(
                            ConsentListFragmentDirections
                                .actionConsentListFragmentToViewConsentFragment(
                                    bundle.getParcelable("patient")!!,
                                    bundle.getParcelable("Consents")!!
                                )
                        )
                }
            } else if (activity is ElectronicConsentActivity) {
                (activity as ElectronicConsentActivity).navigateToViewConsent(bundle)
            }
        }
    }

    /**
     * Follows the same host and device routing as navigateToViewConsent, but uses the upload
     * action and the activity's navigateToUploadConsent.
     */
    override fun navigateToUploadConsent(bundle: Bundle) {
        if (activity != null) {
            if (parentFragment is NavHostFragment) {
                if (Ui.isTablet(requireContext())) {
                    requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
                        .safeNavigate(
                            ConsentListFragmentDirections
                                .actionConsentListFragmentToUploadConsentFragment(
                                    bundle.getParcelable("patient")!!,
                                    bundle.getParcelable("Consents")!!
                                )
                        )
                } else {
                    requireActivity().findNavController(R.id.patientChartFragmentContainer)
                        .safeNavigate(
                            ConsentListFragmentDirections
                                .actionConsentListFragmentToUploadConsentFragment(
                                    bundle.getParcelable("patient")!!,
                                    bundle.getParcelable("Consents")!!
                                )
                        )
                }
            } else if (activity is ElectronicConsentActivity) {
                (activity as ElectronicConsentActivity).navigateToUploadConsent(bundle)
            }
        }
    }

    fun isLoading(): Boolean = mIsLoading

    companion object {
        /**
         * The bundle is stored as the fragment arguments and passed to the presenter in
         * onViewCreated.
         */
        fun getNewInstance(bundle: Bundle): ConsentListFragment {
            val fragment = ConsentListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
