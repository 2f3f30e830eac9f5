/*
 * Shows a patient's DME list. The fragment hands its arguments to a presenter, which calls back
 * through PatientDmeListView to show the list or an empty message and to control pull-to-refresh.
 * mPresenter exists only after initPresenter runs, and mBinding only after onCreateView, so both
 * must happen before onViewCreated or the loader lookup reads them.
 */
package com.dalmefen.hospice.screen.patientdmelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientDmeBinding
import com.dalmefen.hospice.domain.models.DME
import com.dalmefen.hospice.screen.patientdmelist.adapter.PatientDmeListAdapter

class PatientDmeListFragment : BaseFragment(), PatientDmeListView {

    private lateinit var mBinding: FragmentPatientDmeBinding

    private lateinit var mPresenter: PatientDmeListPresenter

    companion object {
        /**
         * The bundle is attached as given, so a null bundle leaves the fragment without arguments.
         */
        fun getNewInstance(bundle: Bundle?): PatientDmeListFragment {
            val fragment = PatientDmeListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This reads mBinding, so it works only after onCreateView has run.
     */
    override fun inflateHospiceLoaderLayout(): View {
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
        mBinding = FragmentPatientDmeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.dme))
        // A missing bundle or a missing "PatientName" key gives a null subtitle.
        setSubTitle(arguments?.getString("PatientName"))
        // setBundle comes before onCreated so that whatever onCreated does can already read the
        // arguments.
        mPresenter.setBundle(arguments)
        mPresenter.onCreated()
    }

    override fun initPresenter(): PatientDmeListPresenter {
        mPresenter = PatientDmeListPresenter(this, PatientDmeListModel())
        return mPresenter
    }

    override fun showNoPatientDmeFound() {
        mBinding.apply {
            noPatientDmeFoundText.visibility = View.VISIBLE
            patientDmeRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Each call builds a new adapter and layout manager, hides the empty message and also stops
     * any refresh spinner.
     */
    override fun initPatientDmeList(DMEList: List<DME>) {
        val adapter = PatientDmeListAdapter(DMEList)
        val layoutManager = LinearLayoutManager(activity)

        mBinding.patientDmeRecyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
            visibility = View.VISIBLE
        }
        mBinding.noPatientDmeFoundText.visibility = View.GONE
        mBinding.patientDmeListSwipeToRefresh.isRefreshing = false
    }

    override fun setSwipeToRefresh() {
        with(mBinding.patientDmeListSwipeToRefresh) {
            // Each pull asks the presenter to reload; the spinner stops through initPatientDmeList
            // or dismissSwipeToRefresh.
            setOnRefreshListener {
                mPresenter.getPatientDme()
            }
        }
    }

    override fun dismissSwipeToRefresh() {
        mBinding.patientDmeListSwipeToRefresh.isRefreshing = false
    }
}
