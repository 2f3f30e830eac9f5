/*
 * Shows a patient's referral details: the fragment inflates its binding, sets its title, hands its
 * arguments to a PatientReferralInfoPresenter and starts it, and the presenter calls back into
 * setReferralInfo to fill the labels. The presenter and its PatientReferralInfoModel are built in
 * initPresenter and mBinding in onCreateView, so both must exist before onViewCreated runs.
 */
package com.dalmefen.hospice.screen.patientinfo.referralinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentReferralInfoBinding
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.util.Constant

class PatientReferralInfoFragment : BaseFragment() , PatientReferralInfoView{

    private lateinit var mBinding : FragmentReferralInfoBinding
    /**
     * Assigned only in initPresenter; onViewCreated throws for an uninitialised lateinit if that
     * has not run first.
     */
    private lateinit var mPresenter : PatientReferralInfoPresenter


    companion object {

        /**
         * The bundle becomes the fragment's arguments; a null bundle leaves arguments null, so the
         * presenter gets no demographic to show.
         */
        fun getNewInstance(bundle: Bundle?): PatientReferralInfoFragment = PatientReferralInfoFragment().apply {
            arguments = bundle
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        mBinding =  FragmentReferralInfoBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.Referral_info))

        // This first subtitle comes from the PatientName argument; the presenter's onCreated
        // replaces it with "last, first" when the bundle holds a patientDemographic.
        val name : String? = arguments?.getString("PatientName")
        setSubTitle(name)

        // setBundle must come before onCreated, since onCreated reads the model that setBundle
        // fills.
        mPresenter.setBundle(arguments)
        mPresenter.onCreated()
    }


    override fun initPresenter(): PatientReferralInfoPresenter {
        mPresenter = PatientReferralInfoPresenter(this, PatientReferralInfoModel())
        return mPresenter
    }

    override fun setReferralInfo(patient: PatientDemographic?) {

        mBinding.referralDateLabel.text = patient?.referralDate

        // Picks the source label and the matching name field by source type; a null patient, a
        // null source or any other value matches no branch and leaves both labels as they were.
        when (patient?.sourceOfReferral){
            Constant.FACILITY_SOURCE_TYPE ->{
                mBinding.referralSourceLabel.text = getString(R.string.facility)
                mBinding.referralNameLabel.text = patient.facilityReferralSourceName

            }
            Constant.PHYSICIAN_SOURCE_TYPE ->{
                mBinding.referralSourceLabel.text = getString(R.string.physician)
                mBinding.referralNameLabel.text = patient.physicianReferralSourceName

            }
            Constant.OTHER_SOURCE_TYPE ->{
                mBinding.referralSourceLabel.text = getString(R.string.other)
                mBinding.referralNameLabel.text = patient.otherReferralSourceName

            }

            Constant.INTERNAL_SOURCE_TYPE ->{
                mBinding.referralSourceLabel.text = getString(R.string.internal)
                mBinding.referralNameLabel.text = patient.internalReferralSourceName

            }

        }



    }


}
