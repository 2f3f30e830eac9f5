/*
 * Shows a document named in the launching intent's extras. onCreate inflates the view binding,
 * then hands the extras to the presenter through takeBundle and only then calls onCreated. The
 * presenter answers through the View methods: it may show one of the toasts during takeBundle, and
 * it sets the title and calls loadDocument during onCreated.
 */
package com.dalmefen.hospice.screen.documentviewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityDocumentViewerBinding
import java.io.File
import java.util.Observable

class DocumentViewerActivity : BaseActivity(), DocumentViewerContract.View {

    companion object {
        /**
         * The presenter reads the "FileName" and "FileUri" keys from the bundle copied in here.
         */
        fun newIntent(context: Context, bundle: Bundle?): Intent {
            val intent = Intent(context, DocumentViewerActivity::class.java)
            if (bundle != null)
                intent.putExtras(bundle)
            return intent
        }
    }

    private lateinit var mPresenter: DocumentViewerPresenter
    private lateinit var mBinding: ActivityDocumentViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDocumentViewerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        enableUpNavigation()
        loadSavedState(savedInstanceState)
        // An intent from newIntent with a null bundle carries no extras, so it fails here.
        val extras = intent.extras ?: throw IllegalStateException("Bundle is null")
        // takeBundle must run before onCreated, because onCreated reads lateinit fields that only
        // takeBundle assigns.
        mPresenter.takeBundle(extras)
        mPresenter.onCreated()
    }

    override fun initPresenter(): Presenter {
        mPresenter = DocumentViewerPresenter(this)
        return mPresenter
    }

    override fun update(o: Observable, arg: Any) {
    }

    override fun loadDocument(fileUri: String) {
        // The string is used as a filesystem path, not parsed as a content URI.
        val file = File(fileUri)
        mBinding.pdfView.fromFile(file)
            .load()
    }

    override fun toastFilenameHasNoValue() {
        Toast.makeText(this, R.string.toast_no_filename, Toast.LENGTH_LONG)
            .show()
    }

    override fun toastFileUriHasNoValue() {
        Toast.makeText(this, R.string.toast_no_fileuri, Toast.LENGTH_LONG)
            .show()
    }
}
