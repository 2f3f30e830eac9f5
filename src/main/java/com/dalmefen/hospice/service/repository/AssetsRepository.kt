/*
 * Wraps the remote asset endpoints: generateAssetFile posts a name and size and maps the reply to
 * an AssetToken, fetchUrl reads the URL of an asset by id, and uploadAssetFile sends a local file
 * as multipart form data. Each call runs inside executeRequest from BaseRemoteService, and any
 * HttpException is replaced by the exception that handleErrorBody builds, with a fallback message
 * for each call. The web service client is resolved lazily through Koin injection.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.AssetsGateway
import com.dalmefen.hospice.domain.models.AssetToken
import com.dalmefen.hospice.domain.requests.UploadFileRequest
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.api.models.AssetFileRaw
import com.dalmefen.hospice.service.mappers.toDomain
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class AssetsRepository : BaseRemoteService(), AssetsGateway,
    KoinComponent {
    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun generateAssetFile(fileName: String, fileSize: Long): AssetToken =
        executeRequest {
            try {
                hospiceWebServices.provideBaseUrlAssetsWebServices()
                    .postAssets(AssetFileRaw(fileName, fileSize))
                    .toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(
                    e = e,
                    genericMessage = "Asset uploaded successfully with no response body."
                )
            }
        }

    @Throws(OfflineException::class)
    override suspend fun fetchUrl(assetId: String): String = executeRequest {
        try {
            // A null url is raised as a NullPointerException, which the HttpException handler
            // below does not catch, so it leaves the lambda unchanged.
            return@executeRequest hospiceWebServices.provideBaseUrlAssetsWebServices()
                .getAssetUrl(assetId = assetId)
                .url ?: throw NullPointerException("Asset URL is null")
        } catch (e: HttpException) {
            throw handleErrorBody(
                e = e,
                genericMessage = "GET asset url call failed"
            )
        }
    }

    override suspend fun uploadAssetFile(uploadFileRequest: UploadFileRequest) {
        executeRequest {
            // The body is built before the try, so a missing path or file fails with an
            // IllegalArgumentException before any request is sent and never passes through
            // handleErrorBody.
            val file = generateMultipartBody(uploadFileRequest.filePath)
            try {
                hospiceWebServices.provideAssetUrlAssetsWebServices()
                    .postFile(
                        assetUrl = uploadFileRequest.accessToken,
                        file = file
                    )
            } catch (e: HttpException) {
                throw handleErrorBody(
                    e = e,
                    genericMessage = "Upload file failed"
                )
            }
        }
    }

    private fun generateMultipartBody(filePath: String?): MultipartBody.Part {
        require(!filePath.isNullOrEmpty()) { "File is cannot be found on a null or empty path" }
        val file = File(filePath)
        require(file.exists()) { "File is not found on ath $filePath" }
        val requestFile = RequestBody.create(MultipartBody.FORM, file)
        // The server gets the part under the field name File, with only the last path segment as
        // the file name, so /tmp/a/scan.pdf is sent as scan.pdf.
        return MultipartBody.Part.createFormData("File", file.name, requestFile)
    }
}
