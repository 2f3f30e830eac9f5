/*
 * Runs the screen that collects the agency signature and the patient signature, leaving the
 * decisions to CollectSignaturesPresenter. onCreate inflates the layout, hands the intent extras
 * to the presenter and then calls onCreated. Button clicks go to the presenter, which calls back
 * through the CollectSignaturesView methods. navigateToSignature maps a request code to one of two
 * result launchers. A returned signature is passed back to the presenter.
 * navigateToConsentConsentDetail reports RESULT_OK and closes the screen.
 */
package com.dalmefen.hospice.screen.consent.collectsignature

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View


import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentConsentSignaturesBinding
import com.dalmefen.hospice.screen.activityresultcontracts.CollectAgencySignatureContract
import com.dalmefen.hospice.screen.activityresultcontracts.CollectPatientSignatureContract
import com.dalmefen.hospice.util.Constant

class CollectSignaturesActivity : BaseActivity(), CollectSignaturesView {

    private lateinit var mBinding: FragmentConsentSignaturesBinding
    /**
     * This is assigned in initPresenter and is already used in onCreate right after
     * super.onCreate, so it must be set before then.
     */
    private lateinit var mPresenter: CollectSignaturesPresenter

    /**
     * The launcher is registered as a property initializer, which runs before the activity starts,
     * as the Activity Result API requires. A null result skips the presenter, so it hears nothing
     * back.
     */
    private val openCollectAgencySignature =
        registerForActivityResult(CollectAgencySignatureContract()) { it?.let { result ->
            mPresenter.setAgencySignature(result.signature)
        } }

    private val openCollectPatientSignature =
        registerForActivityResult(CollectPatientSignatureContract()) { it?.let { result ->
            mPresenter.setPatientSignature(result.signature)
        } }

    override fun initPresenter(): Presenter {
        mPresenter = CollectSignaturesPresenter(this, CollectSignaturesModel())
        return mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = FragmentConsentSignaturesBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The extras must reach the presenter before onCreated. If the intent has no extras,
        // setArguments is not called.
        intent.extras?.let { mPresenter.setArguments(it) }
        setTitle(getString(R.string.signatures))
        mPresenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    override fun initClickListeners() {
        mBinding.agencySignature.setOnClickListener { mPresenter.agencySignatureClicked() }
        mBinding.collectPatientSignature.setOnClickListener { mPresenter.patientSignatureClicked() }
        mBinding.complete.setOnClickListener { mPresenter.onCompleteClicked() }
    }

    /**
     * The id is a string resource id, which the Int overload of setText resolves to text.
     */
    override fun updatePatientSignatureButtonText(id: Int) {
        mBinding.collectPatientSignature.setText(id)
    }

    override fun navigateToSignature(requestCode: Int, bundle: Bundle) {
        // Any request code other than these three launches nothing.
        when (requestCode) {
            // agency signature
            Constant.AGENCY_REPRESENTATIVE_SIGNATURE_REQUEST -> openCollectAgencySignature.launch(bundle)
            // patient or representative signature
            Constant.PATIENT_REPRESENTATIVE_SIGNATURE_REQUEST, Constant.PATIENT_SIGNATURE_REQUEST -> openCollectPatientSignature.launch(bundle)
        }
    }

    override fun navigateToConsentConsentDetail() {
        // RESULT_OK lets the caller know the signatures are complete before this screen finishes.
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        /**
         * The caller's bundle is copied into the intent extras, and onCreate hands those extras to
         * the presenter through setArguments.
         */
        fun getNewInstance(context: Context, bundle: Bundle): Intent {
            val intent = Intent(context, CollectSignaturesActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }
}
