/*
 * Shows a patient's tags as a vertical list. mPresenter is lateinit, so initPresenter must have
 * run before onCreateView uses it. onCreateView inflates the binding, passes any arguments to the
 * presenter, then calls onCreated, which sets the title and subtitle and may call
 * setTagDataToList.
 */
package com.dalmefen.hospice.screen.patienttag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentPatientTagBinding
import com.dalmefen.hospice.domain.models.PatientTags
import com.dalmefen.hospice.screen.patienttag.adapter.PatientTagAdapter

class PatientTagListFragment : BaseFragment(), PatientTagView {

    companion object {
        /**
         * Stores the bundle as the fragment's arguments, which onCreateView later hands to the
         * presenter.
         */
        fun getNewInstance(bundle: Bundle): PatientTagListFragment {
            val fragment = PatientTagListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mBinding: FragmentPatientTagBinding
    private lateinit var mPresenter: PatientTagPresenter

    override fun initPresenter(): Presenter = PatientTagPresenter(this, PatientTagModel()).also {
        mPresenter = it
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated before onCreated runs, because setTagDataToList writes into this binding.
        mBinding = FragmentPatientTagBinding.inflate(layoutInflater)
        // Without arguments the model keeps a null patient, and onCreated then sets no subtitle or
        // tags.
        arguments?.let {
            mPresenter.extractArguments(it)
        }
        mPresenter.onCreated()
        return mBinding.root
    }

    override fun setTagDataToList(tagList: List<PatientTags>) {
        val tagAdapter = PatientTagAdapter(tagList)
        val layoutManager = LinearLayoutManager(context)
        with(mBinding) {
            tagRecyclerView.layoutManager = layoutManager
            tagRecyclerView.adapter = tagAdapter
        }
    }

    override fun showOrHideOfflineBanner(show: Boolean) {
        mBinding.offlineLayout.run {
            offlineBanner.visibility = if (show) View.VISIBLE else View.GONE

            // The grey background, white text and offline message are applied only in work-offline
            // mode. Otherwise only the banner's visibility changes.
            if (mPresenter.isWorkOfflineModeEnabled()) {
                offlineBannerText
                    .background = ContextCompat.getDrawable(requireContext(), R.color.grey_text)
                offlineBannerText.text =
                    if (show) getString(R.string.working_in_offline_mode) else ""
                offlineBannerText.setTextColor(resources.getColor(R.color.white))
            }
        }
    }
}
