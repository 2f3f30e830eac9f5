/*
 * Shows a patient's active supplies in a collapsible, read-only list and hands loading, refreshing
 * and navigation to SuppliesPresenter. The fragment is the presenter's view: onViewCreated gives
 * the presenter the fragment arguments and starts it, and the presenter can then call back into
 * setActiveSupplies, setClickListeners, setSwipeToRefresh, dismissSwipeToRefresh and
 * navigateToAddSupplies. The view binding exists only between onCreateView and onDestroyView.
 */
package com.dalmefen.hospice.screen.physicianorder.supplies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentSuppliesBinding
import com.dalmefen.hospice.domain.models.Supply
import com.dalmefen.hospice.screen.physicianorder.PhysicianOrderActivity
import com.dalmefen.hospice.util.extensions.appendCount

class SuppliesFragment : BaseFragment(), SuppliesView {
    private lateinit var presenter: SuppliesPresenter
    private var _binding: FragmentSuppliesBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding
        get() = _binding!!

    override fun initPresenter(): SuppliesPresenter {
        presenter = SuppliesPresenter(
            view = this,
            model = SuppliesModel()
        )

        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSuppliesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle is set before onCreated so the presenter has the order data when it starts.
        // The presenter field must already be assigned by initPresenter, or this throws.
        presenter.setBundle(arguments)
        presenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View {
        return binding.progressBar.hospiceLoading
    }

    override fun setActiveSupplies(activeSupplies: List<Supply>) {
        // Each call builds a new adapter, so a refresh replaces the whole list rather than merging
        // into it.
        val adapter = SuppliesAdapter(
            context = requireContext(),
            supplyList = activeSupplies,
            isReadOnly = true,
            clickListener = SuppliesAdapter.OnSupplyClickListener {
                // Clicks on active supplies are ignored
            })

        binding.apply {
            imgExpandActive.visibility = View.VISIBLE
            textViewNoActiveSupplies.visibility = View.GONE
            // The count comes from the list size, so three supplies append 3.
            textViewActiveSupplies.text = getString(R.string.active_supplies).appendCount(activeSupplies.size)
            imgExpandActive.setOnClickListener {
                // Tapping the arrow toggles the list. A collapsed list shows the down arrow and an
                // expanded list shows the up arrow.
                if (recyclerviewSupplies.isVisible) {
                    recyclerviewSupplies.isVisible = false
                    imgExpandActive.setImageResource(R.drawable.ic_arrow_down)
                } else {
                    recyclerviewSupplies.isVisible = true
                    imgExpandActive.setImageResource(R.drawable.ic_arrow_up)
                }
            }
            recyclerviewSupplies.adapter = adapter
            recyclerviewSupplies.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun setClickListeners() {
        binding.btnAddSupplies.setOnClickListener {
            presenter.navigateToAddSupplies()
        }
    }

    override fun navigateToAddSupplies(bundle: Bundle) {
        (requireActivity() as PhysicianOrderActivity).navigateToAddSupplies(bundle)
    }

    override fun setSwipeToRefresh() {
        binding.swipeLayout.apply {
            setOnRefreshListener {
                // Pulling to refresh reloads through the presenter. The spinner keeps showing
                // until dismissSwipeToRefresh clears it.
                presenter.getSupplies()
            }
        }
    }

    override fun dismissSwipeToRefresh() {
        binding.swipeLayout.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding on to views that have been
        // destroyed.
        _binding = null
    }

    companion object {
        fun getNewInstance(bundle: Bundle) = SuppliesFragment().apply {
            // These arguments are what onViewCreated later passes to the presenter.
            arguments = bundle
        }
    }
}
