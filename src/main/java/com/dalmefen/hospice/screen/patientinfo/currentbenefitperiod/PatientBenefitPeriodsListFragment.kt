/*
 * Shows a patient's benefit periods as a vertical list, or an empty-state message instead.
 * getNewInstance attaches the caller's bundle as the fragment's arguments. onViewCreated sets the
 * title and a subtitle from the "PatientName" argument, passes the arguments to the presenter and
 * then calls its onCreated. The presenter is built in initPresenter with a new model. The two
 * PatientBenefitPeriodView methods switch the screen between the list and the empty state.
 */
package com.dalmefen.hospice.screen.patientinfo.currentbenefitperiod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientBenefitPeriodBinding
import com.dalmefen.hospice.domain.models.AssociateBenefitPeriod

class PatientBenefitPeriodsListFragment: BaseFragment(), PatientBenefitPeriodView {

    /**
     * Created in onCreateView; every method that reads it must run after that, or the lateinit
     * access throws.
     */
    private lateinit var mBinding: FragmentPatientBenefitPeriodBinding
    /**
     * Assigned only in initPresenter, which therefore must run before onViewCreated reads it.
     */
    private lateinit var mPresenter: PatientBenefitPeriodPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentPatientBenefitPeriodBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.benefit_period))
        setSubTitle(arguments?.getString("PatientName"))
        // The arguments are handed over before onCreated is called; keep this order.
        mPresenter.setBundle(arguments)
        mPresenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View? {
        return mBinding.hLoader.hospiceLoading
    }

    override fun initPresenter(): PatientBenefitPeriodPresenter? {
        mPresenter = PatientBenefitPeriodPresenter(this, PatientBenefitPeriodModel())
        return mPresenter
    }

    companion object {

        fun getNewInstance(bundle: Bundle?): PatientBenefitPeriodsListFragment {
            val fragment = PatientBenefitPeriodsListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun showNoPatientBenefitPeriodNoFound() {
        // Hides the list and shows the no-periods text in its place.
        mBinding.nopatientBenefitPeriodFoundText.visibility = View.VISIBLE
        mBinding.patientBenefitPeriodRecyclerView.visibility = View.GONE
    }

    override fun initPatientBenefitPeriodList(periods: List<AssociateBenefitPeriod>) {
        // Does nothing when the fragment has no activity, so requireActivity inside the block
        // cannot throw.
        activity?.let {
            val patientBenefitPeriodAdapter = PatientBenefitPeriodAdapter(requireActivity(), periods, object : PatientBenefitPeriodAdapter.OnPatientBenefitPeriodClick {
                override fun onPatientBenefitPeriodClickListener(position: Int) {
                    // Clicks on a benefit period are ignored
                }
            })
            // Each call builds a fresh adapter and layout manager, replacing whatever list was
            // shown before.
            val linearLayoutManager = LinearLayoutManager(it)
            mBinding.patientBenefitPeriodRecyclerView.setLayoutManager(linearLayoutManager)
            mBinding.patientBenefitPeriodRecyclerView.adapter = patientBenefitPeriodAdapter
        }
    }
}
