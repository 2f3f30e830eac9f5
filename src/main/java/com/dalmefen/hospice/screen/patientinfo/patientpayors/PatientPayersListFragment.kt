/*
 * Shows a patient's payers in a vertical list. initPresenter builds the presenter with this
 * fragment as its view. onViewCreated then passes it the fragment arguments and calls onCreated.
 * The view callbacks below set up an empty adapter, replace its list with payers, or show the
 * no-payers text.
 */
package com.dalmefen.hospice.screen.patientinfo.patientpayors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPayorListBinding
import com.dalmefen.hospice.domain.models.CurrentPayer

class PatientPayersListFragment : BaseFragment(), PatientPayersView {

    companion object {
        fun getNewInstance(bundle: Bundle?) = PatientPayersListFragment().apply {
            arguments = bundle
        }
    }

    private lateinit var mBinding: FragmentPayorListBinding
    /**
     * Assigned only inside initPresenter, so that must run before onViewCreated, or reading this
     * lateinit field there throws.
     */
    private lateinit var mPresenter: PatientPayerPresenter
    private lateinit var mAdapter: PatientPayerListAdapter
    private var mListOfPayer = emptyList<CurrentPayer>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentPayorListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.payer_info))

        // The bundle is handed over only when arguments exist, and before onCreated, so the
        // presenter can read it on start.
        arguments?.let {
            mPresenter.setBundle(it)
        }
        mPresenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View = mBinding.hLoader.hospiceLoading

    /**
     * Returns the new presenter and also stores it in mPresenter as a side effect.
     */
    override fun initPresenter() = PatientPayerPresenter(this, PatientPayerListModel()).apply {
        mPresenter = this
    }

    override fun initPayorList() {
        mListOfPayer = emptyList()
        // The adapter starts empty, and updatePayors writes to mAdapter, so this must be called
        // before any update.
        mAdapter = PatientPayerListAdapter(mListOfPayer)
        mBinding.patientPayorRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
    }

    override fun showNoPatientPayorsFound() {
        mBinding.noPatientPayorFoundText.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the list's layout space while the message is shown.
        mBinding.patientPayorRecyclerView.visibility = View.INVISIBLE
    }

    override fun updatePayors(items: List<CurrentPayer>) {
        mListOfPayer = items
        // The adapter gets the new list reference, and notifyDataSetChanged redraws every row
        // because no per-item changes are worked out.
        mAdapter.listPayer = mListOfPayer
        mAdapter.notifyDataSetChanged()
    }
}
