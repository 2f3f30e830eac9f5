package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.domain.interactors.UploadAssetFileUseCase
import com.dalmefen.hospice.domain.models.AssetToken
import com.dalmefen.hospice.domain.requests.UploadFileRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Uploads the file on the IO dispatcher and stores the asset id on the patient;
 * on failure shows a snackbar that offers a retry.
 */
internal suspend fun PatientDetailPresenter.uploadFileCoroutine(
    accessToken: AssetToken,
    filePath: String
) {
    try {
        val uploadFileRequest = UploadFileRequest(
            accessToken.token,
            filePath
        )
        // The upload runs on the IO dispatcher; an exception thrown there escapes withContext and
        // lands in the catch below.
        withContext(appDispatchers.io()) {
            uploadAssetFileUseCase.execute(UploadAssetFileUseCase.Params(uploadFileRequest))
        }
        // Reached only after the upload returns without throwing, so a failed upload never records
        // the asset id.
        putAssetId(
            mModel.patient.id,
            accessToken.id,
            filePath
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showUploadRetry {
            // Retry reuses the same token and path. Loading is shown again because the failure
            // branch hid it.
            mView.showLoading(true)
            uploadFile(accessToken, filePath)
        }
    }
}
