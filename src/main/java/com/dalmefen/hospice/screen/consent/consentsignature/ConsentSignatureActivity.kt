/*
 * Captures a handwritten signature on a landscape drawing surface and returns it to the caller as
 * a File result. onCreate inflates the binding and sets the title, then hands control to the
 * presenter, which sets the orientation, attaches the ink listeners and wires the buttons. Drawing
 * and clearing update the presenter's valid-signature flag. Submit encodes the ink bitmap to a
 * file, and the presenter passes that file back through finishWithResult.
 */
package com.dalmefen.hospice.screen.consent.consentsignature

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityCaptureConsentSignatureBinding
import com.dalmefen.hospice.util.FileUtil
import com.simplify.ink.InkView

import java.io.File

class ConsentSignatureActivity : BaseActivity(), ConsentSignatureView {

    private lateinit var mBinding: ActivityCaptureConsentSignatureBinding
    private lateinit var mPresenter: ConsentSignaturePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityCaptureConsentSignatureBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Without any extras, setupActionBar is skipped, so no title or subtitle is set. When
        // extras exist but lack "SignatureTitle", R.string.patient_signature is used.
        intent.extras?.run {
            setupActionBar(getInt("SignatureTitle", R.string.patient_signature))
        }

        // mPresenter is lateinit and only assigned in initPresenter, so that must have run before
        // this call or it throws.
        mPresenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View = mBinding.hLoader.hospiceLoading

    override fun initPresenter(): Presenter = ConsentSignaturePresenter(this, ConsentSignatureModel())
        .also { mPresenter = it }

    override fun setupActionBar(@StringRes resId: Int) {
        setTitle(getString(resId))

        supportActionBar.run {
            // The subtitle and the Up button are shown only when a non-empty "ClinicianName" extra
            // was passed. Null and "" both leave the bar without them.
            intent?.getStringExtra("ClinicianName").let { clinicianName ->
                if (!clinicianName.isNullOrEmpty()) {
                    this?.subtitle = clinicianName
                    this?.setDisplayHomeAsUpEnabled(true)
                }
            }
        }
    }

    override fun initSignatureUI() = mBinding.inkView.addListener(object : InkView.InkListener {
        override fun onInkClear() {
            mPresenter.setHasValidSignature(false)
        }

        override fun onInkDraw() {
            mPresenter.setHasValidSignature(true)
        }
    })

    override fun initClickListeners() {
        with(mBinding) {
            submitSignature.setOnClickListener {
                onSubmitClicked()
            }

            clearSignature.setOnClickListener {
                inkView?.clear()
            }
        }
    }

    private fun onSubmitClicked() {
        val inkView = mBinding.inkView

        try {
            // If encoding throws, nothing is submitted and the screen stays open with an error
            // dialog instead of a result.
            FileUtil.Image.encodeBitmapToFile(this, inkView.bitmap).let {
                mPresenter.submit(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()

            showDialog(R.string.submit_signature_failed, R.string.unable_to_submit_signature)
        }
    }

    override fun setOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun finishWithResult(file: File) {
        Intent().also {
            // File is Serializable, so it is stored as a serializable extra under "Signature" for
            // the caller to read.
            it.putExtra("Signature", file)

            setResult(RESULT_OK, it)
            finish()
        }
    }

    companion object {

        /**
         * Every entry of bundle is copied as an extra, so callers supply "SignatureTitle" and
         * "ClinicianName" here.
         */
        fun getNewInstance(context: Context, bundle: Bundle): Intent =
            Intent(context, ConsentSignatureActivity::class.java)
                .also {
                    it.putExtras(bundle)
                }
    }
}
