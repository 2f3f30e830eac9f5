/*
 * Shows a patient's care team, with a name label and a call icon for each role, and lets the user
 * pick a number to dial. The presenter is created in initPresenter, receives the fragment
 * arguments, and has onCreated called once the view exists. Its callback setInfoData fills the
 * labels and keeps the ClinicalInfo in mInfo, which the call icons' listeners read when tapped. A
 * tap goes through openDialer, which either opens the number picker at once or hands the number to
 * the presenter. The permission result returns through onRequestPermissionsResult, which asks the
 * presenter for contact details again.
 */
package com.dalmefen.hospice.screen.patientinfo.clinicalinfo

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientClinicalInfoBinding
import com.dalmefen.hospice.domain.models.ClinicalInfo
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.Utility

class PatientCareTeamFragment : BaseFragment(), PatientCareTeamView {

    /**
     * Null until setInfoData runs, so an icon tapped before then passes a null number, which on
     * the direct path ends in the no-number toast.
     */
    private var mInfo: ClinicalInfo? = null
    private lateinit var mBinding: FragmentPatientClinicalInfoBinding
    private lateinit var mPresenter: PatientCareTeamPresenter


    companion object {
        /**
         * A null bundle leaves arguments null, so the subtitle is null and the presenter receives
         * null.
         */
        fun getNewInstance(bundle: Bundle?): PatientCareTeamFragment {
            return PatientCareTeamFragment().apply {
                arguments = bundle
            }
        }
    }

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
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentPatientClinicalInfoBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Reads mBinding, so it works only after onCreateView has assigned it; an earlier call throws
     * for the uninitialized lateinit.
     */
    override fun inflateHospiceLoaderLayout(): View? {
        return mBinding.hLoader.hospiceLoading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.care_team))
        setSubTitle(arguments?.getString("PatientName"))
        // The presenter gets the arguments before onCreated so it can read them when it starts;
        // initPresenter must already have set mPresenter here, or the lateinit access throws.
        mPresenter.setBundle(arguments)
        mPresenter.onCreated()
    }

    /**
     * Besides returning the presenter, apply stores it in mPresenter, which every other presenter
     * call in this class relies on.
     */
    override fun initPresenter() =
        PatientCareTeamPresenter(this, PatientCareTeamModel()).apply { mPresenter = this }

    /**
     * Sets the click listener for call option to the phone.
     *
     **/
    override fun setOnCallClickListener() {
        // Each listener reads mInfo when tapped, not when attached, so it uses the latest model
        // passed to setInfoData.
        mBinding.clinicalManagerCallImageView.setOnClickListener {
            openDialer(mInfo?.clinicalManagerContact)
        }
        mBinding.caseManagerCallImageView.setOnClickListener {
            openDialer(mInfo?.caseManagerContact)
        }
        mBinding.rnCallImageView.setOnClickListener {
            openDialer(mInfo?.admittingRNContact)
        }
        mBinding.spiritualCounselorCallImageView.setOnClickListener {
            openDialer(mInfo?.spiritualCounselorContact)
        }
        mBinding.socialWorkerCallImageView.setOnClickListener {
            openDialer(mInfo?.socialWorkerContact)
        }
        mBinding.hospieAideCallImageView.setOnClickListener {
            openDialer(mInfo?.hospiceAideContact)
        }
        mBinding.volunteerCallImageView.setOnClickListener {
            openDialer(mInfo?.volunteerCoordinatorContact)
        }
        mBinding.bereavementCallImageView.setOnClickListener {
            openDialer(mInfo?.bereavementCoordinatorContact)
        }
    }

    /**
     * Opens the dialer screen.
     *
     * @param contactNumber <p>Phone number to call.</p>
     **/
    private fun openDialer(contactNumber: String?) {
        // With READ_PHONE_STATE held the picker opens at once; otherwise the number is handed to
        // the presenter instead of being shown.
        if (hasPermission(Manifest.permission.READ_PHONE_STATE))
            showContactDetails(contactNumber) else {
            mPresenter.showContactDetailsUponPermission(contactNumber)
        }
    }

    override fun setInfoData(model: ClinicalInfo) {
        // Stored first so the call listeners see this model.
        mInfo = model
        mBinding.careTeamNameLabel.text = model.careTeam
        mBinding.clinicalManagerLabel.text = model.clinicalManager
        mBinding.caseManagerLabel.text = model.caseManager
        mBinding.admittingRnLabel.text = model.admittingRN
        mBinding.spiritualCounselorLabel.text = model.spiritualCounselor
        mBinding.socialWorkerLabel.text = model.socialWorker
        mBinding.hospiceAideLabel.text = model.hospiceAide
        mBinding.volunteerCoordinatorLabel.text = model.volunteerCoordinator
        mBinding.bereavementCoordinatorLabel.text = model.bereavementCoordinator

        // Icons follow the name fields, not the contact fields. A role with a name but a null
        // contact shows an icon whose tap, on the direct path, gives the no-number toast. Only
        // VISIBLE is set here.
        if (!model.clinicalManager.isNullOrEmpty()) {
            mBinding.clinicalManagerCallImageView.visibility = View.VISIBLE
        }
        if (!model.caseManager.isNullOrEmpty()) {
            mBinding.caseManagerCallImageView.visibility = View.VISIBLE
        }
        if (!model.admittingRN.isNullOrEmpty()) {
            mBinding.rnCallImageView.visibility = View.VISIBLE
        }
        if (!model.spiritualCounselor.isNullOrEmpty()) {
            mBinding.spiritualCounselorCallImageView.visibility = View.VISIBLE
        }
        if (!model.socialWorker.isNullOrEmpty()) {
            mBinding.socialWorkerCallImageView.visibility = View.VISIBLE
        }
        if (!model.hospiceAide.isNullOrEmpty()) {
            mBinding.hospieAideCallImageView.visibility = View.VISIBLE
        }
        if (!model.volunteerCoordinator.isNullOrEmpty()) {
            mBinding.volunteerCallImageView.visibility = View.VISIBLE
        }
        if (!model.bereavementCoordinator.isNullOrEmpty()) {
            mBinding.bereavementCallImageView.visibility = View.VISIBLE
        }


    }

    /**
     * Shows the list of numbers to call.
     *
     * @param contactNumber <p>Phone number to offer for calling.</p>
     **/
    override fun showContactDetails(contactNumber: String?) {
        // Checked before building the list; if calling is not enabled, no picker appears, only the
        // unsupported dialog.
        if (Utility.isCallingEnabled(activity)) {
            // The list holds at most one entry. A null number gives an empty list and the toast,
            // while a number gives one formatted item, so the tapped index i is always 0.
            val numbersList = ArrayList<String?>()
            contactNumber?.let {
                numbersList.add(Utility.getPhoneFormat(it))
            }
            if (numbersList.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    R.string.no_number_found,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val builder = AlertDialog.Builder(context)
                builder.setTitle(getString(R.string.contacts))
                builder.setItems(
                    numbersList.toTypedArray()
                ) { _: DialogInterface, i: Int ->
                    val intent = Intent(Intent.ACTION_DIAL)
                    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in and
                    // does not place the call.
                    intent.data = Uri.parse("tel:${numbersList[i]}")
                    // The dialog can outlive the fragment's attachment, so activity is checked
                    // before requireActivity, which throws when the fragment is detached. Both
                    // failure paths show the same unsupported dialog.
                    if (activity != null) {
                        // Calling support is checked again at tap time, since it may have changed
                        // while the dialog was open.
                        if (Utility.isCallingEnabled(requireActivity())) {
                            requireActivity().startActivity(intent)
                        } else {
                            showDialog(
                                getString(
                                    R.string.
                                    call_unsupported
                                ),
                                getString(
                                    R.string.
                                    call_unsupported_message
                                )
                            )
                        }
                    } else {
                        showDialog(
                            getString(
                                R.
                                string.call_unsupported
                            ),
                            getString(
                                R.
                                string.call_unsupported_message
                            )
                        )
                    }
                }
                builder.create().show()
            }
        } else {
            showDialog(
                getString(R.string.call_unsupported),
                getString(R.string.call_unsupported_message)
            )
        }
    }

    /**
     * Check permission callback.
     *
     **/
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Contacts reload only for REQUEST_PERMISSION_READ_PHONE_CONTACT with READ_PHONE_STATE now
        // granted. Any other result, including another request code, shows the permission-denied
        // toast. The tapped number is not kept, so the presenter is asked for contact details
        // instead.
        if (
            requestCode == Constant.REQUEST_PERMISSION_READ_PHONE_CONTACT &&
            hasPermission(Manifest.permission.READ_PHONE_STATE)
        ) {
            mPresenter.getContactDetails()
        } else {
            showToast(getString(R.string.call_permission_denied))
        }
    }
}
