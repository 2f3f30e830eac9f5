/*
 * Shows a patient's additional measures as an expandable list filtered by a date-range spinner, as
 * a passive view driven by AdditionalMeasuresPresenter. initPresenter creates the presenter and
 * onCreateView inflates the binding. onViewCreated then hands the arguments bundle to the
 * presenter and calls onCreated. From there the presenter calls back through the
 * AdditionalMeasuresView methods to fill the spinner and the list, and to switch between the list
 * and the empty message. Spinner choices go back to the presenter as list positions.
 */
package com.dalmefen.hospice.screen.vitalsign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentAdditionalMeasuresListBinding

class AdditionalMeasuresFragment : BaseFragment(), AdditionalMeasuresView {

    private lateinit var mBinding: FragmentAdditionalMeasuresListBinding
    private lateinit var mPresenter: AdditionalMeasuresPresenter
    private lateinit var mAdapter: VitalSignExpandableAdapter
    private lateinit var spinnerArrayAdapter: ArrayAdapter<String>

    companion object {
        // Passes the bundle through as arguments unchanged, so a null bundle leaves the fragment
        // with no arguments and onViewCreated skips setBundle.
        fun getNewInstance(bundle: Bundle?): AdditionalMeasuresFragment {
            val additionalMeasuresFragment = AdditionalMeasuresFragment()
            additionalMeasuresFragment.arguments = bundle
            return additionalMeasuresFragment
        }
    }

    /**
     * Reads mBinding, so it only works after onCreateView has inflated the layout; called earlier,
     * it throws UninitializedPropertyAccessException.
     */
    override fun inflateHospiceLoaderLayout(): View? =
        mBinding.hLoader.hospiceLoading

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
        mBinding = FragmentAdditionalMeasuresListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mPresenter must already be set by initPresenter at this point; the bundle reaches the
        // presenter before onCreated, so it is available during that call.
        arguments?.let { mPresenter.setBundle(it) }
        mPresenter.onCreated()
    }

    override fun initPresenter(): Presenter {
        mPresenter = AdditionalMeasuresPresenter(this, AdditionalMeasuresModel())
        return mPresenter
    }

    override fun initDateRangeSpinner(dateRanges: ArrayList<String>) {
        spinnerArrayAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            dateRanges
        )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.dateRangeSpinner.adapter = spinnerArrayAdapter

        mBinding.dateRangeSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            // position is an index into dateRanges as passed in; for a list in getDateRanges
            // order, 0 is the offset-7 range and 1 is the offset-14 range.
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                mPresenter.onDateRangeSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        mBinding.toolTipImageView.setOnClickListener {
            showDialog(
                getString(R.string.app_name),
                getString(R.string.go_to_website_for_beyond_vital_sign)
            )
        }
    }

    override fun initExpandableListView(dataList: ArrayList<VitalSignGroup>) {
        mAdapter = VitalSignExpandableAdapter(requireContext(), dataList)
        mBinding.additionalMeasuresExpandableListView.setAdapter(mAdapter)
        // Expands every group so all children show without tapping; each call builds a new adapter
        // that replaces the previous one.
        val groupCount = mAdapter.getGroupCount()
        var i = 0
        while (i < groupCount) {
            mBinding.additionalMeasuresExpandableListView.expandGroup(i)
            i++
        }
    }

    override fun showNoMeasuresFound() {
        mBinding.noRecordFoundTextView.visibility = View.VISIBLE
        mBinding.additionalMeasuresExpandableListView.visibility = View.GONE
    }

    override fun showAdditionalList() {
        mBinding.noRecordFoundTextView.visibility = View.GONE
        mBinding.additionalMeasuresExpandableListView.visibility = View.VISIBLE
    }
}
