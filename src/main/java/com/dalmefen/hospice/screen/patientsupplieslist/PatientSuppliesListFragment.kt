/*
 * Shows a patient's supplies as a vertical list with swipe-to-refresh, acting as the view half of
 * a presenter pair. onViewCreated hands the fragment arguments to the presenter and starts it. The
 * presenter then calls back through the PatientSuppliesListView methods to fill the list, show the
 * empty message or stop the refresh spinner. A swipe asks the presenter to fetch again, so the
 * same callbacks run on every refresh.
 */
package com.dalmefen.hospice.screen.patientsupplieslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientSuppliesBinding
import com.dalmefen.hospice.domain.models.Supply
import com.dalmefen.hospice.screen.patientsupplieslist.adapter.PatientSuppliesListAdapter

class PatientSuppliesListFragment : BaseFragment(), PatientSuppliesListView {

    private lateinit var mBinding: FragmentPatientSuppliesBinding
    /**
     * Set only in initPresenter, so that must have run before onViewCreated or a swipe refresh,
     * otherwise the lateinit access throws.
     */
    private lateinit var mPresenter: PatientSuppliesListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets this fragment take part in the host's options menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        mBinding = FragmentPatientSuppliesBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.supplies))

        // The order matters: the bundle is handed over before onCreated starts the presenter.
        mPresenter.setBundle(arguments)
        mPresenter.onCreated()
    }

    override fun initPresenter(): PatientSuppliesListPresenter {
        mPresenter = PatientSuppliesListPresenter(
            mView = this,
            mModel = PatientSuppliesListModel()
        )

        return mPresenter
    }

    override fun inflateHospiceLoaderLayout(): View = mBinding.hLoader.hospiceLoading

    override fun initPatientSuppliesList(supplyList: List<Supply>) {
        // A new adapter is built on every call, so the previous list is replaced rather than
        // updated. The empty message is hidden and any running refresh is stopped.
        val patientSuppliesAdapter = PatientSuppliesListAdapter(supplyList)
        val patientSuppliesLayoutManager = LinearLayoutManager(activity)

        mBinding.patientSupplyRecyclerView?.run {
            layoutManager = patientSuppliesLayoutManager
            adapter = patientSuppliesAdapter
            visibility = View.VISIBLE
        }
        mBinding.noPatientSupplyFoundText?.visibility = View.GONE

        mBinding.patientSupplyListSwipeToRefresh?.isRefreshing = false
    }

    override fun showNoPatientSuppliesFound() {
        mBinding.noPatientSupplyFoundText?.visibility = View.VISIBLE
        mBinding.patientSupplyRecyclerView?.visibility = View.GONE
    }

    override fun setSwipeToRefresh() {
        mBinding.patientSupplyListSwipeToRefresh.setOnRefreshListener {
            mPresenter.getPatientSupplies()
        }
    }

    override fun dismissSwipeToRefresh() {
        mBinding.patientSupplyListSwipeToRefresh?.isRefreshing = false
    }

    companion object {
        fun getNewInstance(bundle: Bundle?): PatientSuppliesListFragment {
            val frag = PatientSuppliesListFragment()
            frag.arguments = bundle
            return frag
        }
    }
}
