/*
 * Shows a patient's active frequencies for the current benefit period, with a header line and
 * either a list or an empty-state message. initPresenter creates the presenter with a new
 * PatientFrequencyModel, and onViewCreated hands it the fragment arguments and starts it. The
 * presenter reports back through the PatientFrequencyView methods below. setBenefitPeriod writes
 * the header and then asks the presenter for active frequencies, so frequencies are only requested
 * after a benefit period is known.
 */
package com.dalmefen.hospice.screen.patientfrequency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentPatientFrequencyListBinding
import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.Frequency
import com.dalmefen.hospice.screen.patientfrequency.adapter.PatientFrequencyAdapter
import com.dalmefen.hospice.util.DateTimeUtil

class PatientFrequencyFragment : BaseFragment(), PatientFrequencyView {

    private lateinit var mBinding: FragmentPatientFrequencyListBinding
    private lateinit var mPresenter: PatientFrequencyPresenter

    companion object {
        fun getNewInstance(bundle: Bundle?) = PatientFrequencyFragment().apply {
            arguments = bundle
        }
    }

    /**
     * The base result is discarded; the view-binding root becomes the fragment's view, so mBinding
     * is set before onViewCreated or the loader lookup reads it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = super.onCreateView(
            inflater, container, savedInstanceState
    ).also {
        mBinding = FragmentPatientFrequencyListBinding.inflate(inflater, container, false)
    }.run {
        mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must reach the presenter before onCreated starts it.
        mPresenter.setBundle(arguments)
        mPresenter.onCreated()
    }

    override fun onResume() {
        // The title is set before the base resume runs.
        setTitle(getString(R.string.frequency))
        super.onResume()
    }

    override fun initPresenter(): Presenter {
        // mPresenter is lateinit, so this must run before onViewCreated uses it.
        mPresenter = PatientFrequencyPresenter(this, PatientFrequencyModel())
        return mPresenter
    }

    /**
     * Depends on mBinding, so it is only valid after onCreateView.
     */
    override fun inflateHospiceLoaderLayout() = mBinding.hLoader.hospiceLoading

    override fun setBenefitPeriod(benefitPeriod: BenefitPeriod) {
        // Both dates go through DateTimeUtil.formatLongDate into "This Benefit Period (start -
        // end)". Requesting frequencies here chains the second load onto the first.
        mBinding.benefitPeriodText.text = "This Benefit Period (${DateTimeUtil.formatLongDate(benefitPeriod.startDate)} - ${DateTimeUtil.formatLongDate(benefitPeriod.endDate)})"
        mPresenter.getActiveFrequencies()
    }

    override fun showNoActiveFrequencies() {
        mBinding.run {
            textViewEmptyList.visibility = View.VISIBLE
            patientFrequencyRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Each call builds a new adapter and layout manager, replacing any earlier list instead of
     * updating it.
     */
    override fun showActiveFrequencies(frequencies: List<Frequency>) {
        mBinding.run {
            val adapter = PatientFrequencyAdapter(frequencies)
            textViewEmptyList.visibility = View.GONE
            patientFrequencyRecyclerView.visibility = View.VISIBLE
            patientFrequencyRecyclerView.adapter = adapter
            patientFrequencyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
    }
}
