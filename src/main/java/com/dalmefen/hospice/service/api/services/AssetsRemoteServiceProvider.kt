/*
 * Sends asset calls to the hospice web services: registering a file by name and size, posting
 * message assets, fetching an asset's URL and uploading a file's bytes. Each call runs inside
 * executeRequest from BaseRemoteService, and any HttpException is turned by handleErrorBody into
 * the exception that is thrown instead. Three calls go through the base-URL asset services, while
 * the upload goes through the asset-URL services and sends the request's accessToken as the target
 * URL.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.models.AssetToken
import com.dalmefen.hospice.domain.requests.UploadFileRequest
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.api.models.AssetFileRaw
import com.dalmefen.hospice.service.api.models.MessageAssetRequest
import com.dalmefen.hospice.service.api.models.MessageAssetResponse
import com.dalmefen.hospice.service.mappers.toDomain

import java.io.File

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.koin.core.component.inject

import retrofit2.HttpException

class AssetsRemoteServiceProvider : BaseRemoteService(), IAssetsRemoteService {

    /**
     * Resolved by Koin on first use, so the dependency must be registered before any call here
     * runs.
     */
    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun postAssets(fileName: String, fileSize: Long): AssetToken {
        return executeRequest {
            try {
                val webServiceAssets =
                    hospiceWebServices.provideBaseUrlAssetsWebServices()
                webServiceAssets.postAssets(
                    request = AssetFileRaw(
                        fileName = fileName,
                        fileSize = fileSize
                    )
                ).toDomain()
            } catch (e: HttpException) {
                throw e.handleErrorBody(defaultSuccessBodyErrorMessage = "Asset uploaded successfully with no response body.")
            }
        }
    }

    @Throws(OfflineException::class)
    override suspend fun postMessageAssets(fileRequest: MessageAssetRequest): MessageAssetResponse {
        return executeRequest {
            try {
                val webServiceAssets =
                    hospiceWebServices.provideBaseUrlAssetsWebServices()
                webServiceAssets.postMessageAssets(request = fileRequest)
            } catch (e: HttpException) {
                throw e.handleErrorBody(defaultSuccessBodyErrorMessage = "Asset uploaded successfully with no response body.")
            }
        }
    }

    override suspend fun getAssetUrl(assetId: String): String {
        return executeRequest {
            try {
                val webServiceAssets =
                    hospiceWebServices.provideBaseUrlAssetsWebServices()
                // A response without a URL throws NullPointerException; it is not an
                // HttpException, so the catch below lets it pass on to executeRequest.
                webServiceAssets.getAssetUrl(assetId = assetId).url
                    ?: throw NullPointerException("Asset URL is null")
            } catch (e: HttpException) {
                throw e.handleErrorBody(defaultSuccessBodyErrorMessage = "GET asset url call failed")
            }
        }
    }

    override suspend fun uploadFile(uploadFileRequest: UploadFileRequest) {
        executeRequest {
            // Built before the try, so a null, empty or missing path fails with
            // IllegalArgumentException before any network call and outside the HttpException
            // handling.
            val multipartBody = generateMultipartBody(uploadFileRequest.filePath)

            try {
                val webServiceAssets =
                    hospiceWebServices.provideAssetUrlAssetsWebServices()
                webServiceAssets.postFile(
                    assetUrl = uploadFileRequest.accessToken,
                    file = multipartBody
                )
            } catch (e: HttpException) {
                throw e.handleErrorBody(defaultSuccessBodyErrorMessage = "Upload file failed")
            }
        }
    }

    private fun generateMultipartBody(filePath: String?): MultipartBody.Part {
        if (filePath.isNullOrEmpty()) {
            throw IllegalArgumentException("File is cannot be found on a null or empty path")
        }
        val file = File(filePath)
        if (!file.exists()) {
            throw IllegalArgumentException("File is not found on ath $filePath")
        }
        // The body is sent with the multipart form-data type and holds the File itself; no bytes
        // are read at this point.
        val requestFile: RequestBody = RequestBody.create(MultipartBody.FORM, file)
        // The part uses the form field name "File" and the file's own name, so /tmp/a.pdf is sent
        // as a.pdf.
        return MultipartBody.Part.createFormData("File", file.name, requestFile)
    }

}
