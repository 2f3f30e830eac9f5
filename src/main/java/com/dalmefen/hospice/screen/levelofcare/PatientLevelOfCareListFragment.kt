/*
 * Fragment that shows a patient's level-of-care history in a RecyclerView as a PatientLOCView.
 * initPresenter builds mPresenter with a fresh PatientLevelOfCareModel. onViewCreated then passes
 * the arguments bundle to it and starts it. The presenter reports back through showNoRecordFound
 * or initPatientLevelOfCareList.
 */
package com.dalmefen.hospice.screen.levelofcare

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientBenefitPeriodBinding
import com.dalmefen.hospice.domain.models.AssociatedLevelOfCare

class PatientLevelOfCareListFragment : BaseFragment(), PatientLOCView {


    private lateinit var mBinding: FragmentPatientBenefitPeriodBinding
    private lateinit var mPresenter: PatientLevelOfCarePresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container,
                savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = FragmentPatientBenefitPeriodBinding.inflate(
                inflater, container, false)
        return mBinding.root
    }

    /**
     * Reads from mBinding, so this only works after onCreateView has inflated the binding.
     */
    override fun inflateHospiceLoaderLayout(): View? {
        return mBinding.hLoader.hospiceLoading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.level_of_care_history))
        val bundle = arguments
        // If there are no arguments or no "PatientName" entry, the subtitle is set to null.
        setSubTitle(bundle?.getString("PatientName"))
        // The bundle is set before onCreated so the presenter has its arguments when it starts.
        mPresenter.setBundle(bundle)
        mPresenter.onCreated()
    }

    /**
     * mPresenter is lateinit, so this must run before onViewCreated uses it, or access throws.
     */
    override fun initPresenter(): PatientLevelOfCarePresenter? {
        mPresenter = PatientLevelOfCarePresenter(this,
                PatientLevelOfCareModel())
        return mPresenter
    }

    override fun showNoRecordFound() {
        mBinding.nopatientBenefitPeriodFoundText.visibility = View.VISIBLE
        mBinding.nopatientBenefitPeriodFoundText.text = getString(R.string
                .no_level_of_care_found)

    }

    override fun initPatientLevelOfCareList(levelofcares: List<AssociatedLevelOfCare>) {
        // Skips setup when detached, since requireActivity would throw then.
        if (activity != null) {
            val context : Context = requireActivity()
            val periodAdapter =
                    PatientLevelOfCareAdapter(context, levelofcares)
            val layoutManager = LinearLayoutManager(activity)
            mBinding.patientBenefitPeriodRecyclerView.layoutManager = layoutManager
            mBinding.patientBenefitPeriodRecyclerView.adapter = periodAdapter
        }
    }



    companion object {
        /**
         * A null bundle leaves the fragment with no arguments.
         */
        fun getNewInstance(bundle: Bundle?): PatientLevelOfCareListFragment {
            val patientBenefitPeriodFragment = PatientLevelOfCareListFragment()
            patientBenefitPeriodFragment.arguments = bundle
            return patientBenefitPeriodFragment
        }
    }

}
