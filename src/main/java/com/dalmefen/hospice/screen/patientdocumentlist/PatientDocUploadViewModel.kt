/*
 * Drives a patient document upload or edit screen: it loads document types for a picker, then
 * either creates an asset, uploads the local file to it and registers the document for the
 * patient, or edits an existing document's details. The screen fills the public var fields before
 * calling postAsset or editDocument, because every request reads them at call time. postAsset
 * hands off to uploadFile, which hands off to uploadDocOnServer, each in its own coroutine on
 * viewModelScope. Uploads and edits both publish into responseDocSent, and every failure is only
 * logged to Crashlytics, so observers get no value on error.
 */
package com.dalmefen.hospice.screen.patientdocumentlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalmefen.hospice.domain.interactors.CreateAssetFileUseCase
import com.dalmefen.hospice.domain.interactors.DocumentTypeUseCase
import com.dalmefen.hospice.domain.interactors.EditDocumentsUseCase
import com.dalmefen.hospice.domain.interactors.SentDocumentsUseCase
import com.dalmefen.hospice.domain.interactors.UploadAssetFileUseCase
import com.dalmefen.hospice.domain.models.AssetToken
import com.dalmefen.hospice.domain.models.DocSentRequest
import com.dalmefen.hospice.domain.models.DocSentRes
import com.dalmefen.hospice.domain.models.Document
import com.dalmefen.hospice.domain.models.EditDocumentRequest
import com.dalmefen.hospice.domain.requests.UploadFileRequest
import com.dalmefen.hospice.service.api.models.DocumentTypeRequest
import com.dalmefen.hospice.service.api.models.DocumentTypeResponse
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PatientDocUploadViewModel : ViewModel(), KoinComponent {
    /**
     * Set by postAsset from the created asset and read by uploadDocOnServer, so it is null if no
     * asset was created.
     */
    var assesstId: String? = null
    var patientId: String? = null
    var fileName: String? = null
    var fileLength: Int? = null
    var filePath: String? = null
    var uri: String? = null
    var uploadFileName: String? = null
    var documentTypeId: String? = null
    var documentName: String? = null
    var document: Document? = null
    var fromEditDocument = false

    /**
     * docTypeId and docTypeName only mirror the picker; requests read documentTypeId, which
     * updateDocTypeId does not change.
     */
    val _docTypeId = MutableLiveData<String>()
    val docTypeId: LiveData<String> get() = _docTypeId

    var _docTypeName = MutableLiveData<String>()
    val docTypeName: LiveData<String> get() = _docTypeName

    private val documentTypeUseCase by inject<DocumentTypeUseCase>()

    private val _listDocType = MutableLiveData<List<DocumentTypeResponse>>()
    val listDocType: LiveData<List<DocumentTypeResponse>> = _listDocType

    private val _responseDocSent = MutableLiveData<DocSentRes>()
    val responseDocSent: LiveData<DocSentRes> = _responseDocSent

    private val createAssetFileUseCase by inject<CreateAssetFileUseCase>()
    private val uploadAssetFileUseCase by inject<UploadAssetFileUseCase>()
    private val sentDocumentsUseCase by inject<SentDocumentsUseCase>()
    private val editDocumentsUseCase by inject<EditDocumentsUseCase>()

    fun getDocumentType(providerIds: List<String>?, category: Int?) {
        viewModelScope.launch {
            try {
                val response = documentTypeUseCase.execute(
                    DocumentTypeUseCase.Params(DocumentTypeRequest(providerIds, category))
                )

                // On failure the catch below logs the exception and the previous list stays in
                // place.
                _listDocType.value = response.responseModel
            } catch (ex: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(ex)
            }
        }
    }

    fun postAsset() {
        viewModelScope.launch {
            try {
                // Returns null without calling the use case when uploadFileName or fileLength is
                // missing; the Int length is widened to Long.
                val asset = withContext(Dispatchers.IO) {
                    val params = CreateAssetFileUseCase.Params(
                        uploadFileName ?: return@withContext null,
                        fileLength?.toLong() ?: return@withContext null
                    )
                    createAssetFileUseCase.execute(params)
                }

                // Stored before uploading because uploadDocOnServer reads this field; a null asset
                // leaves it null and skips the upload.
                assesstId = asset?.assetToken?.id

                asset?.assetToken?.let {
                    uploadFile(it)
                }
            } catch (ex: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(ex)
            }
        }
    }

    private fun uploadFile(asset: AssetToken) {
        viewModelScope.launch {
            try {
                // An empty asset id ends the chain silently, and a missing filePath throws into
                // the catch, so in neither case is the document sent.
                if (asset.id.isNotEmpty()) {
                    val file = filePath ?: throw Exception("File is not found")

                    val params = UploadFileRequest(asset.token, file)

                    withContext(Dispatchers.IO) {
                        uploadAssetFileUseCase.execute(UploadAssetFileUseCase.Params(params))
                    }

                    // Reached only after the IO upload call returns without throwing, so the
                    // document is registered only after that call completes.
                    uploadDocOnServer()
                }
            } catch (ex: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(ex)
            }
        }
    }

    fun uploadDocOnServer() {
        viewModelScope.launch {
            try {
                val request = DocSentRequest(
                    assesstId,
                    documentTypeId,
                    "",
                    documentName,
                )
                // With no patientId the use case is skipped and null is posted to responseDocSent.
                val response = patientId?.let {
                    sentDocumentsUseCase.execute(
                        SentDocumentsUseCase.Params(
                            it, request
                        )
                    ).documents
                }

                _responseDocSent.value = response
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
            }
        }
    }

    fun editDocument() {
        viewModelScope.launch {
            try {
                val request = EditDocumentRequest(
                    documentTypeId,
                    "",
                    documentName,
                )
                // Both patientId and the existing document's id are needed; if either is null
                // nothing is sent and null is posted.
                val response = patientId?.let {
                    document?.id?.let { docId ->
                        editDocumentsUseCase.execute(
                            EditDocumentsUseCase.Params(
                                it, docId, request
                            )
                        ).documents
                    }
                }

                // Shares responseDocSent with uploadDocOnServer, so an observer cannot tell an
                // edit result from a new upload by the LiveData alone.
                _responseDocSent.value = response
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
            }
        }
    }

    /**
     * Must be called on the main thread, since it sets LiveData.value directly rather than
     * posting.
     */
    fun updateDocTypeId(docId: String) {
        _docTypeId.value = docId
    }

    fun updateDocTypeName(name: String) {
        _docTypeName.value = name
    }
}
