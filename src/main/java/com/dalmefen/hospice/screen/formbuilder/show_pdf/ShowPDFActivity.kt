/*
 * Screen that shows a PDF passed in as bytes, with ShowPDFPresenter handling the data. onCreate
 * hands the intent extras to the presenter and then calls onCreated. The presenter talks back
 * through the ShowPDFView callbacks: loadPDF, setTitle and navigateToCompleteNoteSummary. The task
 * id and task type are saved on state loss and fed back through the same setExtras path.
 */
package com.dalmefen.hospice.screen.formbuilder.show_pdf

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityShowPdfBinding
import com.dalmefen.hospice.util.Utility

class ShowPDFActivity : BaseActivity(), ShowPDFView {

    private lateinit var mBinding: ActivityShowPdfBinding
    /**
     * Assigned only in initPresenter. onCreate reads it right after super.onCreate, so
     * initPresenter must have run by then or a lateinit error is thrown.
     */
    private lateinit var mPresenter: ShowPDFPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are locked to portrait; tablets keep free rotation.
        if (!Utility.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The binding must exist before inflateHospiceLoaderLayout reads hLoader from it.
        mBinding = ActivityShowPdfBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // With no extras, setExtras is skipped but onCreated still runs.
        intent.extras?.let {
            mPresenter.setExtras(it)
        }

        mPresenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    override fun initPresenter(): Presenter {
        mPresenter = ShowPDFPresenter(this, ShowPDFModel())
        return mPresenter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The task type is stored as its value string. onRestoreInstanceState passes this same
        // bundle to setExtras.
        outState.putString("taskId", mPresenter.getTaskId())
        outState.putString("taskType", mPresenter.getTaskType().value)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mPresenter.setExtras(savedInstanceState)
    }

    override fun loadPDF(byteArray: ByteArray) {
        mBinding.pdfView.fromBytes(byteArray).enableSwipe(true).load()
    }

    override fun navigateToCompleteNoteSummary() {
        // Finishing simply closes this screen.
        finish()
    }

    override fun setTitle() {
        supportActionBar?.apply {
            setTitle(getString(R.string.view_document))
            setDisplayHomeAsUpEnabled(true)
        }
    }

    companion object {

        /**
         * The bundle's entries become the intent extras that onCreate forwards to the presenter.
         */
        fun newIntent(context: Context, bundle: Bundle): Intent {
            val intent = Intent(context, ShowPDFActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }
}
