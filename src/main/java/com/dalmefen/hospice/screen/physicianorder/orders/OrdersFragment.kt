/*
 * Lists a patient's physician orders filtered by a chosen benefit period, acting as the OrdersView
 * for OrdersPresenter. Once the view exists, the fragment passes its arguments to the presenter
 * and calls onCreated, and the presenter drives the screen through callbacks such as
 * setBenefitPeriods, setSwipeToRefresh and setPhysicianOrders. Picking a period or pulling to
 * refresh turns the stored selectedBenefitPeriod into a start/end date query for the presenter,
 * and tapping an order asks the presenter to open its detail screen.
 */
package com.dalmefen.hospice.screen.physicianorder.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentOrdersBinding
import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderActivity
import com.dalmefen.hospice.util.DateTimeUtil

class OrdersFragment : BaseFragment(), OrdersView {

    private var _binding: FragmentOrdersBinding? = null
    /**
     * Non-null access to the binding, valid only between onCreateView and onDestroyView; outside
     * that window it throws.
     */
    private val binding get() = _binding!!

    private lateinit var presenter: OrdersPresenter

    private var selectedBenefitPeriod: BenefitPeriod? = null
    /**
     * Backing list for the spinner adapter; setBenefitPeriods rebuilds it with a placeholder at
     * index 0, followed by one label per period.
     */
    private val benefitPeriodDates = arrayListOf("")

    override fun initPresenter(): OrdersPresenter {
        presenter = OrdersPresenter(this, OrdersModel())
        return presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are handed over before onCreated, so the presenter already has them when
        // it starts.
        presenter.setBundle(arguments)
        presenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View {
        return binding.progressBar.hospiceLoading
    }

    override fun navigateToOrderDetail(order: Visit) {
        startActivity(NotesV3FormBuilderActivity.orderIntent(requireContext(), order))
    }

    override fun setBenefitPeriods(benefitPeriods: List<BenefitPeriod>) {
        benefitPeriodDates.clear()
        benefitPeriodDates.add("Select Benefit Period")
        // Each label joins the formatted start and end dates with " - ", so entry i+1 of this list
        // matches benefitPeriods[i].
        benefitPeriodDates.addAll(benefitPeriods.map {
            "${DateTimeUtil.formatLongDate(it.startDate)} - ${DateTimeUtil.formatLongDate(it.endDate)}"
        })
        with(binding.spinnerBenefitPeriod) {
            adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                benefitPeriodDates
            )
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Index 0 is the placeholder, so real periods are offset by one: position 2
                    // selects benefitPeriods[1] and loads its orders, while returning to the
                    // placeholder clears the selection and empties the list.
                    if (position > 0) {
                        selectedBenefitPeriod = benefitPeriods[position - 1]
                        presenter.getPhysicianOrders(getOrdersQuery())
                    } else {
                        selectedBenefitPeriod = null
                        binding.recyclerViewPhysicianOrders.adapter = null
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
    }

    override fun setPhysicianOrders(orders: List<Visit>) {
        binding.swipeLayout.isRefreshing = false
        // An empty result swaps the list for the "no orders" text; otherwise a fresh adapter is
        // built for each new list.
        if (orders.isEmpty()) {
            binding.textViewNoPhysicianOrders.visibility = View.VISIBLE
            binding.recyclerViewPhysicianOrders.visibility = View.GONE
        } else {
            binding.textViewNoPhysicianOrders.visibility = View.GONE
            with(binding.recyclerViewPhysicianOrders) {
                visibility = View.VISIBLE
                adapter = OrderAdapter(requireContext(), orders,
                    OrderAdapter.OnOrderClickListener {
                        // A tap both asks the presenter to navigate and records the tapped visit
                        // as the current order.
                        presenter.navigateToOrderDetail(it)
                        presenter.setCurrentOrder(it)
                    })
                layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }

    override fun setSwipeToRefresh() {
        binding.swipeLayout.setOnRefreshListener {
            // Without a selected period there is nothing to query, so the refresh indicator is
            // stopped at once.
            if (selectedBenefitPeriod != null) {
                presenter.getPhysicianOrders(getOrdersQuery())
            } else {
                dismissSwipeToRefresh()
            }
        }
    }

    override fun dismissSwipeToRefresh() {
        binding.swipeLayout.isRefreshing = false
    }

    /**
     * Builds the query with keys startDate and endDate from the selected period's dates in API
     * format; the callers here reach it only after a period has been set.
     */
    private fun getOrdersQuery(): Map<String, String> {
        val start = DateTimeUtil.formatApiDate(selectedBenefitPeriod?.startDate)
        val end = DateTimeUtil.formatApiDate(selectedBenefitPeriod?.endDate)
        return mapOf(
            "startDate" to start,
            "endDate" to end
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, which onViewCreated later passes to the
         * presenter.
         */
        fun getNewInstance(bundle: Bundle?) = OrdersFragment().apply {
            arguments = bundle
        }
    }
}
