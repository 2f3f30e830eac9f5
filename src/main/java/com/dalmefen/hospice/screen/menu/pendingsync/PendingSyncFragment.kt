/*
 * Shows the visits that are waiting to sync in a list, with a sync button, an optional message and
 * an offline banner, all driven by PendingSyncPresenter. The presenter calls back through the
 * PendingSyncView methods to build the list, update it, show messages, wire up buttons and toggle
 * the banner. User actions go the other way: cloud icon clicks, sync button clicks and back
 * navigation are passed to the presenter or to navigation. mBinding must be inflated in
 * onCreateView, and mPresenter must be set by initPresenter, before onViewCreated calls onCreated.
 */
package com.dalmefen.hospice.screen.menu.pendingsync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentPendingSyncBinding
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.user.VisitListItem
import com.dalmefen.hospice.screen.schedulelist.adapter.OnCloudClickListener
import com.dalmefen.hospice.screen.schedulelist.adapter.VisitAdapter
import com.dalmefen.hospice.screen.schedulelist.adapter.VisitHolder
import com.dalmefen.hospice.uihelper.backpressedlistener.OnBackPressedListener

class PendingSyncFragment : BaseFragment(), PendingSyncView, OnBackPressedListener {
    /**
     * Created in initVisitList; until then, list updates are ignored through the safe call.
     */
    private var mVisitListAdapter: VisitAdapter? = null
    /**
     * Assigned only in initPresenter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: PendingSyncPresenter
    private lateinit var mBinding: FragmentPendingSyncBinding

    /**
     * Returns the loader view from the included layout, so it requires mBinding to be inflated
     * already.
     */
    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        mBinding = FragmentPendingSyncBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.title = getString(R.string.pending_sync)
        // The presenter starts only after the binding and the toolbar title exist.
        mPresenter.onCreated()
    }
    override fun initPresenter(): Presenter {
        // Each call builds a new presenter with a new model and replaces the previous reference.
        mPresenter = PendingSyncPresenter(this, PendingSyncModel())
        return mPresenter
    }

    override fun initVisitList() {
        // Only the cloud icon reacts to clicks on this screen
        val onVisitClickListener = object : VisitHolder.OnVisitClickListener {
            override fun onVisitClickListener(item: VisitListItem) {}
            override fun onAddendumVisitClickListener() {}
            override fun onQACommentClickListener(taskName: String, taskId: String) {}
        }

        // The clicked visit is passed to the presenter.
        val onCloudClickListener = object : OnCloudClickListener {
            override fun onCloudItemClicked(visit: Visit) {
                mPresenter.onCloudIconClicked(visit)
            }

        }

        val onMissedVisitClickListener = object : VisitHolder.OnMissedVisitClickListener {
            override fun onMissedVisitClicked(taskId: String, patientName: String) {
            }

            override fun onMissVisitClicked(item: VisitListItem) {
            }
        }

        mVisitListAdapter =
            VisitAdapter(onVisitClickListener, onCloudClickListener, onMissedVisitClickListener)
        // The list starts empty until updateVisitList supplies items.
        mVisitListAdapter!!.visitListItems = emptyList()
        // Without a context, the recycler view gets no layout manager or adapter, so later updates
        // change an adapter that is not shown.
        if (context != null) {
            mBinding.pendingSyncVisits.layoutManager = LinearLayoutManager(context)
            mBinding.pendingSyncVisits.adapter = mVisitListAdapter
        }
    }
    override fun updateVisitList(visits: List<VisitListItem>) {
        // Replaces the whole list rather than merging into it.
        mVisitListAdapter?.visitListItems = visits
    }
    /**
     * message is a string resource id; the text is set even when the view is hidden, and GONE also
     * removes its space from the layout.
     */
    override fun showMessage(show: Boolean, message: Int) {
        mBinding.pendingSyncMessage.text = getString(message)
        mBinding.pendingSyncMessage.visibility =
            if (show) View.VISIBLE else View.GONE
    }
    override fun setOnNavigationClickListener() {
        if (activity != null) {
            mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
            mBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }
    override fun setSyncButtonClickListener() {
        mBinding.pendingSyncButton.setOnClickListener {
            mPresenter.onPendingSyncClicked()
        }
    }
    /**
     * Only the background drawable changes: a green pill when enabled, the disabled style
     * otherwise. requireActivity throws if the fragment is detached.
     */
    override fun enableSyncButton(isEnabled: Boolean) {
        mBinding.pendingSyncButton.background =
            if (isEnabled) ContextCompat.getDrawable(requireActivity(), R.drawable.pill_button_green)
            else ContextCompat.getDrawable(requireActivity(), R.drawable.button_primary_disabled)
    }

    /**
     * Visibility always follows show, but the text and colours change only in offline work mode.
     * For example, show=true in that mode gives a visible grey banner with white offline text,
     * while show=false hides it and clears the text.
     */
    override fun showOrHideOfflineBanner(show: Boolean) {
        if (mBinding.offlineLayout.offlineBanner != null) {
            mBinding.offlineLayout.offlineBanner.visibility = if (show) View.VISIBLE else View.GONE
            if (mPresenter.isWorkOfflineModeEnabled()) {
                mBinding.offlineLayout.offlineBannerText.background = ContextCompat.getDrawable(requireContext(), R.color.grey_text)
                mBinding.offlineLayout.offlineBannerText.text =
                    if (show) getString(R.string.working_in_offline_mode) else ""
                mBinding.offlineLayout.offlineBannerText.setTextColor(resources.getColor(R.color.white))
            }
        }
    }
    override fun onBackPressed() {
        // Also called by the toolbar navigation icon.
        findNavController().popBackStack()
    }
    companion object {
        /**
         * A null bundle leaves the fragment's arguments null.
         */
        @JvmStatic fun getNewInstance(bundle: Bundle?): PendingSyncFragment {
            val fragment = PendingSyncFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
