/*
 * Captures a clinician's handwritten signature in landscape, writes it to an image file and hands
 * that file to the presenter for upload. Draw and clear events from the ink view keep a flag that
 * gates submission; with no ink, an alert asks for a signature instead. mPresenter is assigned
 * only in initPresenter, so that must run before onCreate reaches takeBundle. The presenter calls
 * back through the view methods to open the note summary or report conflicting visits, and each
 * path finishes with a result for the caller.
 */
package com.dalmefen.hospice.screen.signature

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityCaptureSignatureBinding
import com.dalmefen.hospice.screen.activityresultcontracts.CompleteVisitContract
import com.dalmefen.hospice.screen.activityresultcontracts.OpenNoteSummaryContract
import com.dalmefen.hospice.util.FileUtil
import com.simplify.ink.InkView
import java.util.Observable

class SignatureActivity : BaseActivity(), SignatureView {

    private lateinit var mBinding: ActivityCaptureSignatureBinding
    private lateinit var mPresenter: SignaturePresenter
    /**
     * Becomes true after any stroke and false after a clear; this flag is the only check submit
     * makes before encoding.
     */
    private var mHasValidSignature: Boolean = false

    /**
     * A Success result closes this screen with RESULT_OK, and Unhandled shows a toast and closes
     * without setting a result here. Any other result leaves the screen open.
     */
    private val openNoteSummaryContract = registerForActivityResult(OpenNoteSummaryContract()) { result ->
        if (result == OpenNoteSummaryContract.Result.Success) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (result == OpenNoteSummaryContract.Result.Unhandled) {
            Toast.makeText(
                this,
                "Unsupported operation in Signature screen.",
                Toast.LENGTH_LONG
            ).show()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCaptureSignatureBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Extras are optional: without them the presenter receives no bundle, but onCreated still
        // runs.
        intent?.extras?.let { bundle ->
            mPresenter.takeBundle(bundle)
        }

        mPresenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View = mBinding.hLoader.hospiceLoading

    override fun initPresenter(): Presenter = SignaturePresenter(this, SignatureModel()).also {
        mPresenter = it
    }

    override fun setupActionBar() {
        title = getString(R.string.clinician_sign)
        // The subtitle and the up arrow appear only when the clinician name is non-empty.
        intent?.getStringExtra("ClinicianName")?.let {
            if (it.isNotEmpty()) {
                supportActionBar?.subtitle = it
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    override fun setupClickListeners() {
        onSubmitClicked()
        onClearClicked()
    }

    override fun setOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Back, and the up arrow routed here, always report RESULT_CANCELED to the caller.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun initSignatureUI() {
        mBinding.inkView.addListener(object : InkView.InkListener {
            override fun onInkClear() {
                mHasValidSignature = false
            }
            override fun onInkDraw() {
                mHasValidSignature = true
            }
        })
    }

    private fun onSubmitClicked() {
        mBinding.submitSignature.setOnClickListener {
            submit()
        }
    }

    private fun onClearClicked() {
        mBinding.clearSignature.setOnClickListener {
            mBinding.inkView.clear()
        }
    }

    private fun submit() {
        if (mHasValidSignature) {
            try {
                // A failure while encoding or posting is caught and shown as an error dialog
                // instead of propagating.
                val signatureImageFile = FileUtil.Image.encodeBitmapToFile(
                    this,
                    mBinding.inkView.bitmap
                )
                // Sends a fixed file name together with the file's byte length and path.
                mPresenter.postAssets(
                    "signature.png",
                    signatureImageFile.length().toInt(),
                    signatureImageFile.path
                )
            } catch (e: Exception) {
                e.printStackTrace()
                showDialog(
                    R.string.send_signature_error,
                    R.string.unable_to_send_signature
                )
            }
        } else {
            showSignatureAlert()
        }
    }

    private fun showSignatureAlert() {
        // Does not show the dialog while the activity is finishing or destroyed, because its
        // window is going away.
        if (!isFinishing && !isDestroyed) {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.signature_required))
                .setMessage(getString(R.string.sign_required_for_submission))
                .setPositiveButton(getString(R.string.ok), null)
                .show()
        }
    }

    override fun navigateToCompleteNoteSummary() {
        // Reuses the extras this screen was launched with; if there are none, nothing is launched.
        intent?.extras?.let { bundle ->
            openNoteSummaryContract.launch(bundle)
        }
    }

    override fun showConflictingVisitsDialog(message: String) {
        // Returns the message under error_message with the conflicting-visit result code, then
        // closes.
        val intent = Intent().apply { putExtra("error_message", message) }
        setResult(CompleteVisitContract.CONFLICTING_VISIT_TIME, intent)
        finish()
    }

    override fun update(o: Observable, arg: Any) {}
}
