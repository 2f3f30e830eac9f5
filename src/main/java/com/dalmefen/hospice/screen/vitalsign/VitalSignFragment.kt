/*
 * Shows vital signs as a date-range spinner above an expandable grouped list. A VitalSignPresenter
 * over a new VitalSignModel drives it. The presenter is built in initPresenter, which must run
 * before onViewCreated because mPresenter is lateinit. Once the view exists, the presenter gets
 * the arguments and then onCreated. It calls back through VitalSignView to fill the spinner and
 * the list and to show or hide the no-records message.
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
import com.dalmefen.hospice.databinding.FragmentVitalSignListBinding

class VitalSignFragment : BaseFragment(), VitalSignView {

    private lateinit var mPresenter: VitalSignPresenter
    private lateinit var spinnerArrayAdapter: ArrayAdapter<String>
    private lateinit var mBinding: FragmentVitalSignListBinding
    private lateinit var mAdapter: VitalSignExpandableAdapter

    companion object {
        /**
         * A null bundle is allowed; onViewCreated then skips setBundle.
         */
        fun getNewInstance(bundle: Bundle?) : VitalSignFragment = VitalSignFragment().also {
            it.arguments = bundle
        }
    }

    override fun inflateHospiceLoaderLayout(): View {
        // Reads mBinding, so this is valid only after onCreateView has inflated the binding.
        return mBinding.hLoader.hospiceLoading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentVitalSignListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments reach the presenter before onCreated, so it starts with them in place.
        arguments?.also { mPresenter.setBundle(it) }
        mPresenter.onCreated()
    }

    override fun initPresenter(): Presenter? {
        mPresenter = VitalSignPresenter(this, VitalSignModel())
        return mPresenter
    }

    /**
     * Rebuilds the spinner adapter on each call. A selection passes only its position, so the
     * presenter must index the same list it sent here. Android also reports the initial selection
     * once the spinner lays out.
     */
    override fun initDateRangeSpinner(dateRanges: ArrayList<String>) {
        spinnerArrayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item,
            dateRanges
        )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.dateRangeSpinner.adapter = spinnerArrayAdapter
        mBinding.dateRangeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>,
                                        view: View, position: Int, id: Long
            ) {
                mPresenter.onDateRangeSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>) { }
        }

        mBinding.toolTipImageView.setOnClickListener {
            showDialog(getString(R.string.app_name), getString(R.string.go_to_website_for_beyond_vital_sign))
        }
    }

    /**
     * Replaces the adapter on each call. The loop opens every group at once, and the adapter opens
     * each again as its header binds.
     */
    override fun initExpandableListView(dataList: ArrayList<VitalSignGroup>) {
        mAdapter = VitalSignExpandableAdapter(requireContext(), dataList)
        mBinding.vitalSignsExpandableListView.setAdapter(mAdapter)
        //expand list
        for (i in 0 until mAdapter.groupCount) mBinding.vitalSignsExpandableListView.expandGroup(i)
    }

    /**
     * Only the message changes; the list keeps its own visibility.
     */
    override fun showNoVitalFound() {
        mBinding.noRecordFoundTextView.visibility = View.VISIBLE
    }

    override fun showVitalList() {
        mBinding.noRecordFoundTextView.visibility = View.GONE
    }
}
