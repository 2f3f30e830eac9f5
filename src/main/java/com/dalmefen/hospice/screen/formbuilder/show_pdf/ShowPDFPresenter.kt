/*
 * Loads and shows a PDF for a task. On creation it sets the view's title and checks the task id
 * held by the model. With a non-empty id it shows a loading indicator and asks the model for the
 * PDF bytes, passing onSuccess and onFailure as callbacks. With an empty id it shows a toast and
 * sends the user to the complete note summary.
 */
package com.dalmefen.hospice.screen.formbuilder.show_pdf

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil

class ShowPDFPresenter(
    private val mView: ShowPDFView,
    private val mModel: ShowPDFModel
) : BasePresenter(mView) {

    override fun onCreated() {
        mView.setTitle()
        loadPdfDocument()
    }

    /**
     * Hands the bundle to the model, which supplies the task id and type read below.
     */
    fun setExtras(bundle: Bundle) {
        mModel.setExtras(bundle)
    }

    private fun loadPdfDocument() {
        // Firstly to check whether task id exists or not
        if (getTaskId().isNotEmpty()) {
            mView.showLoading(true)
            // Either callback is expected to end the loading state.
            mModel.getPDFDocumentData(::onSuccess, ::onFailure)
        } else {
            mView.showToast(R.string.unable_to_load_pdf)
            mView.navigateToCompleteNoteSummary()
        }
    }

    fun onSuccess(byteArray: ByteArray) {
        mView.showLoading(false)
        mView.loadPDF(byteArray)
    }

    /**
     * The exception is logged and the spinner hidden, but the user gets no message or navigation.
     */
    fun onFailure(throwable: Exception) {
        FirebaseCrashlyticsUtil.logCrashlyticsException(throwable)
        mView.showLoading(false)
    }

    fun getTaskId(): String = mModel.taskId

    fun getTaskType(): TaskActivities = mModel.taskType
}
