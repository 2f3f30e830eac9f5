/*
 * Drives the signature screen: once the view is created it configures the screen, and on submit it
 * saves the signature in chained stages. postAssets registers an asset through the model.
 * uploadFile sends the file bytes using the returned token and deletes the local file. It then
 * either records the signature timestamp or marks the visit as missed. On success both routes hide
 * loading and navigate to the note summary. Each failure after postAssets starts loading hides it
 * again and is logged or reported to the view.
 */
package com.dalmefen.hospice.screen.signature

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.MarkTaskAsMissedUseCase
import com.dalmefen.hospice.domain.requests.TaskSignatureRequest
import com.dalmefen.hospice.util.FileUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class SignaturePresenter(
    private val mView: SignatureView,
    val mModel: SignatureModel) : BasePresenter(mView) {

    /**
     * Resolved lazily through Koin on first access, so the use case is only looked up when a
     * missed visit is recorded.
     */
    private val markTaskAsMissedUseCase: MarkTaskAsMissedUseCase by inject()

    override fun onCreated() {
        mView.apply {
            setOrientation()
            setupActionBar()
            setupClickListeners()
            initSignatureUI()
        }
    }

    fun takeBundle(bundle: Bundle) {
        mModel.takeBundle(bundle)
    }

    fun postAssets(fileName: String, fileSize: Int, filePath: String) {
        // With an empty patient id nothing is sent, the loading indicator is left unchanged and no
        // message is shown.
        if(mModel.getPatientId().isNotEmpty()) {

            mView.showLoading(true)

            // The asset returned on success carries two values: the id stored in the signature
            // request, and the token used to upload the file bytes.
            mModel.postAssets(
                fileName,
                fileSize,
                successCallback = {
                    val taskSignatureRequest = TaskSignatureRequest(
                        signature = true,
                        signatureDate = mModel.date,
                        signatureTime = mModel.time,
                        assetId = it.id
                    )

                    uploadFile(mModel.taskId, taskSignatureRequest, it.token, filePath)

                },
                errorCallback = {
                    mView.showLoading(false)
                    mView.showToast("Unknown Error")
                }
            )
        }
    }

    /**
     * Runs in a coroutine started by launch, and any exception from the update is caught here. A
     * failure therefore hides loading and never navigates.
     */
    private fun sendSignatureTime(
        taskId: String,
        taskSignatureRequest: TaskSignatureRequest
    ) = launch {
        try {
            mModel.updateSignatureTimestamp(taskId, taskSignatureRequest)
            mView.showLoading(false)
            mView.navigateToCompleteNoteSummary()
        }catch (e: Exception) {
            e.printStackTrace()

            val message = e.message
            
            // Only messages containing "Conflicting Visits" open a dialog; other errors and null
            // messages are just logged, with no feedback to the user.
            if (message != null && message.contains("Conflicting Visits")) {
                mView.showConflictingVisitsDialog(message)
            }
            
            mView.showLoading(false)
        }
    }

    private fun uploadFile(
        taskId: String,
        taskSignatureRequest: TaskSignatureRequest,
        assetToken: String,
        filePath: String
    ) {
        mModel.uploadFile(
            assetToken,
            filePath,
            successCallback = {
                FileUtil.deleteFile(filePath)

                if (mModel.isMissedVisit()) {
                    // Missed visits skip the timestamp update entirely; the labelled return exits
                    // only this success lambda.
                    markAsMissedVisit()
                    return@uploadFile
                }
                sendSignatureTime(taskId, taskSignatureRequest)
            },
            errorCallback = {
                it.printStackTrace()
                mView.showLoading(false)
                mView.showToast(R.string.upload_signature_failed)
            }
        )
    }

    /**
     * Loading is already on from postAssets; it is set again here because this coroutine turns it
     * off on every outcome.
     */
    private fun markAsMissedVisit() = launch {
        mView.showLoading(true)

        try {
            // Building the parameters and executing the use case run on the io dispatcher, while
            // the view calls after it run in the launching context.
            withContext(appDispatcher.io()) {
                val missedVisitData = mModel.missedVisitData

                // The first matching branch wins. For example, physician true and case manager
                // false picks NotifyPhysician, and both false picks Default. Each !! requires the
                // flagged recipient's id to be set, and a null throws inside the try, ending in a
                // toast.
                val param = when {
                    missedVisitData.shouldNotifyPhysician && missedVisitData.shouldNotifyCaseManager -> MarkTaskAsMissedUseCase.Param.NotifyPhysicianAndRNCaseManager(
                        taskId = missedVisitData.visitId,
                        reasonId = missedVisitData.missedVisitReasonValue(),
                        narrative = missedVisitData.narrative,
                        signatureDate = missedVisitData.signatureDate,
                        signatureTime = missedVisitData.signatureTime,
                        physicianId = missedVisitData.physicianId!!,
                        caseManagerId = missedVisitData.caseManagerId!!
                    )
                    missedVisitData.shouldNotifyPhysician -> MarkTaskAsMissedUseCase.Param.NotifyPhysician(
                        taskId = missedVisitData.visitId,
                        reasonId = missedVisitData.missedVisitReasonValue(),
                        narrative = missedVisitData.narrative,
                        signatureDate = missedVisitData.signatureDate,
                        signatureTime = missedVisitData.signatureTime,
                        physicianId = missedVisitData.physicianId!!
                    )
                    missedVisitData.shouldNotifyCaseManager -> MarkTaskAsMissedUseCase.Param.NotifyRNCaseManager(
                        taskId = missedVisitData.visitId,
                        reasonId = missedVisitData.missedVisitReasonValue(),
                        narrative = missedVisitData.narrative,
                        signatureDate = missedVisitData.signatureDate,
                        signatureTime = missedVisitData.signatureTime,
                        caseManagerId = missedVisitData.caseManagerId!!
                    )
                    else -> MarkTaskAsMissedUseCase.Param.Default(
                        taskId = missedVisitData.visitId,
                        reasonId = missedVisitData.missedVisitReasonValue(),
                        narrative = missedVisitData.narrative,
                        signatureDate = missedVisitData.signatureDate,
                        signatureTime = missedVisitData.signatureTime
                    )
                }

                markTaskAsMissedUseCase.execute(param)
            }

            mView.showLoading(false)

            mView.navigateToCompleteNoteSummary()
        }catch (e: Exception) {
            e.printStackTrace()
            mView.showLoading(false)
            // The exception message may be null and is passed to showToast unchanged.
            mView.showToast(e.message)
        }
    }
}
