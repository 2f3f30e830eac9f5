/*
 * Drives a task's document screen: it loads the document types, uploads a new document, edits an
 * existing one and deletes one. Upload is a chain of three steps. postAsset creates an asset from
 * uploadFileName and fileLength and keeps its id in assesstId. uploadFile sends the bytes at
 * filePath using the asset's token. uploadDocOnServer then attaches assesstId, documentTypeId and
 * documentName to taskId. The screen must set these mutable fields before it calls these methods,
 * and results and error texts come back through LiveData.
 */
package com.dalmefen.hospice.screen.taskdetailupdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalmefen.hospice.domain.interactors.CreateAssetFileUseCase
import com.dalmefen.hospice.domain.interactors.DeleteTaskDocumentUseCase
import com.dalmefen.hospice.domain.interactors.DocumentTypeUseCase
import com.dalmefen.hospice.domain.interactors.EditDocumentsUseCase
import com.dalmefen.hospice.domain.interactors.SentTaskDocumentsUseCase
import com.dalmefen.hospice.domain.interactors.UploadAssetFileUseCase
import com.dalmefen.hospice.domain.models.AssetToken
import com.dalmefen.hospice.domain.models.DocSentRes
import com.dalmefen.hospice.domain.models.Document
import com.dalmefen.hospice.domain.models.EditDocumentRequest
import com.dalmefen.hospice.domain.requests.TaskDocUploadReq
import com.dalmefen.hospice.domain.requests.UploadFileRequest
import com.dalmefen.hospice.service.api.models.DocumentTypeRequest
import com.dalmefen.hospice.service.api.models.DocumentTypeResponse
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TaskDocUploadViewModel : ViewModel(), KoinComponent {

    var uri: String? = null
    /**
     * fileLength, uploadFileName and filePath feed the upload chain. taskId, documentTypeId and
     * documentName are also read by the edit call, and taskId by the delete call.
     */
    var fileLength: Int? = null
    var fileName: String? = null
    var uploadFileName: String? = null
    var documentName: String? = null
    var filePath: String? = null
    var taskId: String? = null
    var documentTypeId: String? = null
    /**
     * Written by postAsset and read by uploadDocOnServer; it is null when asset creation returned
     * no token.
     */
    var assesstId: String? = null
    var document: Document? = null
    var fromEditDocument: Boolean = false

    val docTypeId: LiveData<String>
        get() = _docTypeId
    // passing selected  doctypeId name data to VM
    val _docTypeId = MutableLiveData<String>()

    val docTypeName: LiveData<String>
        get() = _docTypeName
    // passing selected  doctypeName name data to VM
    var _docTypeName = MutableLiveData<String>()

    private val documentTypeUseCase: DocumentTypeUseCase by inject()
    val listDocType: LiveData<List<DocumentTypeResponse>>
        get() = _listDocType
    private val _listDocType = MutableLiveData<List<DocumentTypeResponse>>()

    val responseDocSent: LiveData<DocSentRes>
        get() = _responseDocSent
    private val _responseDocSent = MutableLiveData<DocSentRes>()

    val responseTaskDocSent: LiveData<Unit>
        get() = _responseTaskDocSent
    private val _responseTaskDocSent = MutableLiveData<Unit>()

    private val _errorMessage = MutableLiveData<String?>(null)
    /**
     * Starts as null. Every failure path except getDocumentType sets a fixed message here.
     */
    var errorMessage: LiveData<String?> = _errorMessage

    /**
     * These are resolved from Koin lazily, on first access, through the KoinComponent interface.
     */
    internal val createAssetFileUseCase: CreateAssetFileUseCase by inject()
    internal val uploadAssetFileUseCase: UploadAssetFileUseCase by inject()
    private val sentDocumentsUseCase: SentTaskDocumentsUseCase by inject()
    private val editDocumentsUseCase: EditDocumentsUseCase by inject()
    internal val deleteDocumentUseCase: DeleteTaskDocumentUseCase by inject()
    private val appDispatchers: IAppDispatchers by inject()

    /**
     * Publishes the use case's responseModel to listDocType. If the call fails, the failure is
     * only logged, so listDocType keeps its previous value and no error message is shown.
     */
    fun getDocumentType(providerIds: List<String>, category: Int?) {
        viewModelScope.launch {
            try {
                _listDocType.value =
                    documentTypeUseCase.execute(DocumentTypeUseCase.Params(DocumentTypeRequest(providerIds, category))).responseModel
            } catch (e: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
            }
        }
    }

    fun postAsset() {
        viewModelScope.launch {
            try {

                // The use case runs on the IO dispatcher. The response is null, and nothing is
                // created, when uploadFileName or fileLength is null. For example, "a.pdf" with
                // 2048 becomes Params("a.pdf", 2048L).
                val response = withContext(Dispatchers.IO) {
                    uploadFileName?.let {
                        fileLength?.let {
                            CreateAssetFileUseCase.Params(uploadFileName!!, fileLength!!.toLong())
                        }
                    }?.let {
                        createAssetFileUseCase.execute(
                            it
                        )
                    }

                }

                // Assigned even when the response is null, so an older asset id is cleared and no
                // upload or error follows.
                assesstId = response?.assetToken?.id
                // uploadFile launches its own coroutine, so its failures are not caught by this
                // try block; uploadFile handles them itself.
                response?.assetToken?.let { uploadFile(it) }


            } catch (e: Exception) {
                // Failures are logged to Crashlytics and reported through errorMessage.
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                _errorMessage.value = "Error uploading document"
            }

        }
    }

    private fun uploadFile(assetToken: AssetToken) {
        viewModelScope.launch {
            try {
                // An empty token id skips the upload silently, and errorMessage is not set.
                if (assetToken.id.isNotEmpty() && assetToken.id.length > 0) {
                    filePath?.let {

                        val request = UploadFileRequest(assetToken.token, filePath!!)
                        //Upload started
                        withContext(Dispatchers.IO)  { uploadAssetFileUseCase.execute(
                            UploadAssetFileUseCase.Params(request)
                        ) }
                        // Runs only after the upload use case returns without throwing, so the
                        // task is linked only to an asset whose bytes were sent. It also launches
                        // a separate coroutine.
                        uploadDocOnServer()
                    } ?: run {
                        // A missing filePath is turned into an exception, so it is logged and
                        // reported like a failed upload.
                        throw Exception("File is not found")
                    }


                }

            } catch (e: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                // Covers both upload failures and the missing-file case, and uses the same text as
                // postAsset.
                _errorMessage.value = "Error uploading document"
            }
        }
    }

    fun uploadDocOnServer() {
        viewModelScope.launch {
            try {
                // Any of the three values may be null; they are passed as they are.
                val req = TaskDocUploadReq(assesstId, documentTypeId, documentName)
                if (_responseTaskDocSent == null) return@launch

                // When taskId is null, observers receive null instead of Unit and no request is
                // sent. A Unit value signals a successful send.
                _responseTaskDocSent.value = taskId?.let {
                    sentDocumentsUseCase.execute(
                        SentTaskDocumentsUseCase.Params(
                            it,
                            req
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                _errorMessage.value = "Error uploading document"
            }
        }
    }

    //edit doc
    fun editDocument() {
        viewModelScope.launch {
            try {
                // The request carries documentTypeId, an empty string and documentName.
                val request = EditDocumentRequest(documentTypeId, "", documentName)
                if (_responseDocSent == null) return@launch

                // Both taskId and the document's id are needed. If either is null, responseDocSent
                // is set to null without a call. On success it holds the documents field of the
                // result.
                _responseDocSent.value = taskId?.let {
                    document?.id?.let { it1 ->
                        editDocumentsUseCase.execute(
                            EditDocumentsUseCase.Params(
                                it,
                                it1, request
                            )
                        ).documents
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                _errorMessage.value = "Error saving document"
            }
        }
    }

    fun updateDocTypeId(docId: String) {
        // LiveData.value must be set on the main thread, so call this from the UI.
        _docTypeId.value = docId
    }

    fun updateDocTypeName(name: String) {
        _docTypeName.value = name
    }
    /**
     * Deletion runs on appDispatchers.io(). onSuccessListener runs after that block returns, which
     * includes the case where taskId is null and nothing was deleted. On an exception, the stack
     * trace is printed, the error message is set and the callback is skipped.
     */
    fun deleteDocument(documentId: String, onSuccessListener: () -> Unit) {
        viewModelScope.launch {
            try {
                withContext(appDispatchers.io()) {
                    Log.d("task ID :: ", taskId.toString())
                    taskId?.let {
                        deleteDocumentUseCase.execute(
                            DeleteTaskDocumentUseCase.Params(it, documentId)
                        )
                    }
                }
                onSuccessListener()
            } catch (e: Exception) {
                e.printStackTrace()
                // Delete failures are reported through errorMessage, as upload and edit failures are.
                _errorMessage.value = "Error deleting document"
            }
        }
    }

}
