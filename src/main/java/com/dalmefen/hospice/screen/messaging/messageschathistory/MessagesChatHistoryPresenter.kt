/*
 * Drives the chat history screen: it loads and pages a conversation's messages, sends text,
 * attachments and new conversations through the model, and tells the view what to show.
 * setArguments must run before onCreated, because onCreated loads messages only when an Id
 * argument was stored and otherwise shows an empty list. Sending with attachments runs in two
 * phases: first the asset records are created and the message is posted, then, once the refreshed
 * message list loads, each file is uploaded and counted in mFileUploadCnt until all have reported.
 * The view reads paging state through isLastPage and isLoading to decide when to call
 * loadMoreMessages.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.domain.requests.NewConversationRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.screen.messaging.base.BaseMessagingPresenter
import com.dalmefen.hospice.service.api.models.AssetData
import com.dalmefen.hospice.service.api.models.AssetResponse
import com.dalmefen.hospice.service.api.models.MessageAssetRequest
import com.dalmefen.hospice.service.api.services.IMessageRemoteService
import com.dalmefen.hospice.util.FileUtil
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.net.NetworkState
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * PAGE and PAGE_LENGTH only drive the user search in getUsers; PAGE_SIZE drives message paging.
 */
private const val PAGE = 1
private const val PAGE_LENGTH = 25

private const val PAGE_SIZE = 25

class MessagesChatHistoryPresenter(private val mView: MessagesChatHistoryView,
                                   private val mModel: MessagesChatHistoryModel)
  : BaseMessagingPresenter(mView, mModel), KoinComponent {

  private val mLoadEnumsByTypeUseCase by inject<LoadEnumsByTypeUseCase>()
  private val mMessageRemoteService by inject<IMessageRemoteService>()
  private val appDispatchers by inject<IAppDispatchers>()

  /**
   * Null until setArguments supplies an Id or composeNewMessage receives the new conversation's
   * id. While it is null, plain sends do nothing and getMessages throws.
   */
  private var mConversationId: String? = null
  private var mConversationIds: ArrayList<String>? = null
  /**
   * Counts upload replies for the current mListOfAssets and is reset to 0 before each upload
   * round.
   */
  private var mFileUploadCnt = 0

  private var mCurrentPage = 1
  private var mIsLastPage = false
  private var mIsLoading = false
  private var mNextCursor = ""
  /**
   * Set when the attached image came from the camera, so refreshMessages can delete the temporary
   * image whose path is kept in mTemporaryImagePath.
   */
  private var mIsFromCamera = false
  private var mTemporaryImagePath = ""

  override fun onCreated() {
    super.onCreated()

    if(mConversationId != null)
      getMessages()
    else {
      mView.initMessages(arrayListOf())
      setClickListeners()
    }

    mView.setTitle()
    showUserSubtitle()
  }

  /**
   * Fetches the user's title code on the IO dispatcher, loads the usertitles enum as a
   * value-to-name map, and shows the name whose value equals that code; the first match ends the
   * coroutine. If nothing matches, the subtitle stays unchanged. Any exception is logged instead
   * of thrown.
   */
  private fun showUserSubtitle() = launch {
    val userId = mModel.getArguments()?.getString("UserId")

    userId?.let { id ->
      if(id.isNotEmpty()) {
        try {
          val userTitleEnum = withContext(appDispatcher.io()) {
            mMessageRemoteService.getUserTitleEnum(id)
          }

          val titles = withContext(appDispatcher.io()) {
            mLoadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("usertitles"))
              .hospiceEnum.map {
                Pair(it.value, it.name)
              }.toMap()
          }

          titles.forEach {
            if(it.key == userTitleEnum.title) {
              mView.setSubtitle(it.value)
              return@launch
            }
          }
        } catch(e: Exception) {
          e.printStackTrace()
          Log.e(javaClass.simpleName, "error fetching user title")
        }
      }
    }
  }

  override fun onMessageNotification(conversationId: String) {
    // Notifications for other conversations are ignored.
    if(mConversationId == conversationId)
      getUnreadMessages(conversationId)
  }

  override fun onNetworkStateChanged(state: NetworkState) {
    super.onNetworkStateChanged(state)

    // Coming back online fetches the messages that arrived while offline, starting after the last
    // one shown.
    if(state == NetworkState.DISCONNECTED)
      mView.toggleOfflineIndicator(true)
    else {
      mView.toggleOfflineIndicator(false)
      getUnreadMessages()
    }
  }

  private fun setClickListeners() {
    mView.setMessageTextField()
    mView.setImageClickListener()
    mView.setFileClickListener()
    mView.setMapClickListener()
    mView.setHrefClickListener()
    mView.setMessageSendClickListener()
    mView.setMessageAttachClickListener()
    mView.setMessageImportantClickListener()
    mView.setRetryClickListener()
  }

  fun getConversationId() = mConversationId
  fun getConversationsIds() = mConversationIds

  fun getUsers(term: String,
               successCallback: ObjectCallback<List<User>>,
               errorCallback: ObjectCallback<Exception>) {
    mModel.getUsers(PAGE, PAGE_LENGTH, term, successCallback, errorCallback)
  }

  /**
   * Stores the Bundle in the model and caches the conversation id and the recipient ids read from
   * it; onCreated depends on this having run.
   */
  fun setArguments(bundle: Bundle) {
    mModel.setArguments(bundle)
    mConversationId = mModel.getArguments()?.getString("Id")
    mConversationIds = mModel.getArguments()?.getStringArrayList("ConversationIds")
  }

  fun handleAttachImageRequest(uri: Uri?, bitmap: Bitmap?, isFromCamera: Boolean) {
    mView.showLoading(true)
    mIsFromCamera = isFromCamera

    // The first callback hands over the temporary camera image path kept for later deletion, the
    // second the path to attach, and the third reports failure. Sending is enabled only once that
    // file is found on disk.
    mView.getImagePathFromCamera(uri, bitmap, {
      mTemporaryImagePath = it
    }, {
      mModel.setAttachedFilePath(it)
      val file = File(it)
      if(file.exists()) {
        mView.showAttachedImage(Uri.fromFile(file), file.name)
        mView.enableSendMessage(true)
        mView.showLoading(false)
      } else {
        mView.showLoading(false)
        mView.showDialog(R.string.error_attaching_photo, R.string.image_not_found)
      }
    }, {
      mView.showLoading(false)
      mView.enableSendMessage(false)
      mView.showDialog(R.string.error_attaching_photo, R.string.image_attach_field)
    })
  }

  fun handleAttachFileRequest(uris: List<Uri?>?) {
    if(uris != null) {
      // Only the first Uri is used. An empty list or a null first entry leaves the state as it is,
      // while a null list shows the not-found dialog; an empty resolved path also counts as not
      // found.
      if(uris.isNotEmpty() && uris[0] != null) {
        mView.enableSendMessage(true)
        val filePath = mView.getAttachedFilePath(uris[0]!!)

        if(filePath.isNotEmpty()) {
          mModel.setAttachedFilePath(filePath)
          FileUtil.getFileName(filePath)?.let {
            mView.showAttachedFileName(it)
          }
          mView.enableSendMessage(true)
        } else {
          mView.enableSendMessage(false)
          mView.showDialog(R.string.error_attach_file, R.string.file_not_found)
        }
      }
    } else {
      mView.showDialog(R.string.error_attach_file, R.string.file_not_found)
    }
  }

  fun composeNewMessage(newConversation: NewConversationRequest) {
    // On success the returned id becomes mConversationId, so later sends go to this conversation
    // and refreshMessages can load it. On failure the pending file and asset lists are dropped,
    // and the attachments have to be picked again.
    mModel.composeNewMessage(newConversation, {
      mView.showLoading(false)
      mConversationId = it
      mView.clearTextField()
      mView.notifySentMessage()
      refreshMessages()
    }, {
      mModel.mListOfFile.clear()
      mModel.mListOfAssets.clear()
      mView.showLoading(false)
      mView.showDialog(R.string.message_error, R.string.message_api_fail_error)
    })
  }

  fun isFileForUpload(isFile: Boolean) {
      mModel.hasFileForUpload = isFile
  }

  /**
   * Starts a new conversation. With files pending it goes through sendMessageWithAttachment with
   * isFirstMsg set to true; otherwise it needs non-empty text and calls composeNewMessage
   * directly.
   */
  fun postAsset(msg: String, isImportant: Boolean) {

    if (mModel.hasFileForUpload) {
      mView.showLoading(true)
      sendMessageWithAttachment(true, isImportant, msg,
        MessageAssetRequest(mModel.mListOfFile))
    } else {
      mModel.hasFileForUpload = false

      if (msg.isEmpty()) {
        mView.showTypeMessage()
      } else {
        mView.showLoading(true)
        composeNewMessage(NewConversationRequest(isImportant, msg, getConversationsIds(), null))
      }
    }
  }

    /**
     * Keeps only the assets not yet marked uploaded and resets the counter, so the completion
     * check in postAssets compares against the smaller list. For example, with 3 assets of which 2
     * succeeded, 1 remains and the round ends when the counter reaches 1.
     */
    fun retryFileUpload() {
    mView.showFileUploadingLoading(true)
    mView.showRetryUI(false)
    val newList = arrayListOf<AssetResponse>()

    mModel.mListOfAssets.forEach {
      if (!it.isUploaded)
        newList.add(it)
    }
    mModel.mListOfAssets.clear()
    mModel.mListOfAssets.addAll(newList)
    mFileUploadCnt = 0
    uploadActualFile()
  }

  /**
   * Branches the same way as postAsset but posts to the existing conversation through
   * sendPlainTextMessage, which does nothing while mConversationId is null.
   */
  fun sendMessage(message: String, isImportant: Boolean) {

    if (mModel.hasFileForUpload) {
      mView.showLoading(true)
      sendMessageWithAttachment(false, isImportant, message,
        MessageAssetRequest(mModel.mListOfFile))
    } else {
      mModel.hasFileForUpload = false

      if (message.isEmpty()) {
        mView.showTypeMessage()
      } else {
        mView.showLoading(true)
        sendPlainTextMessage(NewConversationRequest(isImportant, message, getConversationsIds(),
          listOf()))
      }
    }
  }

  private fun sendPlainTextMessage(postConversationsRequest: NewConversationRequest) {
    mConversationId?.let {
      mModel.sendMessage(it, postConversationsRequest, {
        mView.showLoading(false)
        mView.clearTextField()
        mView.notifySentMessage()
        refreshMessages()
      }, {
        mView.showLoading(false)
        mView.showDialog(R.string.message_error, R.string.message_api_fail_error)
      })
    }
  }

  /**
   * First phase of an attachment send. The model registers the files, and each returned asset is
   * marked not uploaded, given the path of the mListOfFile entry with the same attachmentNumber,
   * and queued in mListOfAssets. Every asset needs such a matching entry, or fileList[0] throws.
   * The asset ids go into the message, whose text is null when empty. The file bytes themselves
   * are sent later by uploadActualFile, after the message list reloads.
   */
  fun sendMessageWithAttachment(isFirstMsg: Boolean, isImportant: Boolean, message: String, assetRequest: MessageAssetRequest) {
    val listOfAssetIds = arrayListOf<String>()

    mModel.postAssets(assetRequest, {
      it.assetDetails.forEach {

        it.isUploaded = false
        val fileList =
          mModel.mListOfFile.filter { fileData ->
            fileData.attachmentNumber == it.attachmentNumber
          }

        it.filePath = fileList[0].filePath
        mModel.mListOfAssets.add(it)
      }

      it.assetDetails.forEach { assets ->
        listOfAssetIds.add(assets.assetId)
      }

      val newConversationRequest = if (message.isEmpty()) {
        NewConversationRequest(isImportant, null, getConversationsIds(), listOfAssetIds)
      } else {
        NewConversationRequest(isImportant, message, getConversationsIds(), listOfAssetIds)
      }

      if (isFirstMsg)
        composeNewMessage(newConversationRequest)
      else
        sendPlainTextMessage(newConversationRequest)
    }, {
      mView.showLoading(false)
      mModel.mListOfFile.clear()
      mModel.mListOfAssets.clear()
      mView.showToast(getString(R.string.message_api_fail_error))
    })
  }

  /**
   * Second phase: starts one upload per queued asset, and the replies come back through the
   * callbacks in postAssets.
   */
  private fun uploadActualFile() {
    mView.showFileUploadingLoading(true)
    mView.showRetryUI(false)

    for (asset in mModel.mListOfAssets) {
      postAssets(asset)
    }
  }

  private fun postAssets(asst: AssetResponse) {

    // Each success marks its asset as uploaded by matching assetId, so the asset must still be in
    // mListOfAssets or the [0] lookup throws.
    mModel.postAssets(asst.token, asst.filePath, {

      mModel.cleanAttachedFilePath()
      mFileUploadCnt++

      val uploadedAssetInstance = mModel.mListOfAssets.filter { asset ->
        asset.assetId == asst.assetId
      }
      uploadedAssetInstance[0].isUploaded = true

      // This counter grows on success and on failure, so the summary below runs once every asset in the
      // current list has reported back.
      if (mFileUploadCnt == mModel.mListOfAssets.size) {
        mView.showFileUploadingLoading(false)

        val uploadedAssets =
          mModel.mListOfAssets.filter { asset ->
            asset.isUploaded
          }

        // Worked example: with 3 queued assets all succeeding, the third reply brings the counter
        // to 3 and all 3 are marked uploaded, so temporary files are deleted and hasFileForUpload
        // is cleared. If one had failed earlier, the count would still reach 3 but only 2 would be
        // uploaded, so the retry UI would be shown.
        if (uploadedAssets.size == mModel.mListOfAssets.size) {
          mView.showRetryUI(false)
          deleteAllFile()
          mModel.hasFileForUpload = false
        } else
          mView.showRetryUI(true)
      } else {
        mView.showFileUploadingLoading(true)
        mView.showRetryUI(false)
      }
    }, {
      // A failure counts toward the round and shows the retry UI at once; retryFileUpload then
      // re-sends only the assets not marked uploaded.
      mFileUploadCnt++
      mView.showRetryUI(true)
      mView.showFileUploadingLoading(false)
    })
  }

  /**
   * Deletes from disk only the files flagged isTempFile, so files the user picked stay in place.
   * Both lists are cleared even if a deletion throws.
   */
  fun deleteAllFile() {
    mFileUploadCnt = 0
    try {
      for (file in mModel.mListOfFile) {
        if (file.isTempFile) {
          val path = file.filePath
          File(path).delete()
        }
      }
    } catch (e : Exception) {
      e.message?.let { Log.e("Error_Tag", it) }
    }

    mModel.mListOfFile.clear()
    mModel.mListOfAssets.clear()
  }

  /**
   * Runs after every successful send: the camera image is deleted first, then page 1 reloads,
   * which also starts any pending file upload.
   */
  private fun refreshMessages() {
    deleteImageTakenByCamera()
    getMessages()
  }

  fun deleteImageTakenByCamera() {
    if(mIsFromCamera) {
      mView.deleteImageFromCamera(mTemporaryImagePath)
      mTemporaryImagePath = ""
      mIsFromCamera = false
    }
  }

  private fun getMessages() {
    mView.showLoading(true)
    mConversationId?.let {
      // Always reloads page 1 and resets paging. For example, a reply of 25 messages leaves
      // mIsLastPage false so scrolling may load more, while 18 sets it true.
      mModel.getMessages(it, 1, PAGE_SIZE, {
        mView.showLoading(false)
        mIsLoading = false

        mCurrentPage = 1
        mIsLastPage = it.size < PAGE_SIZE

        mView.initMessages(it)
        setClickListeners()

        if(mModel.hasFileForUpload)
          uploadActualFile()
      }, {
        mView.showLoading(false)
        mIsLoading = false

        mView.initMessages(arrayListOf())
        setClickListeners()
      })
    } ?: kotlin.run {
      throw Exception("Conversation ID cannot be null")
    }
  }

  /**
   * Returns one second after the createdOn of the last shown message, so that message is not
   * fetched again; for example, 10:15:30 yields 10:15:31. With no messages it returns the current
   * time. createdOn must follow this same pattern, or parse throws.
   */
  private fun getUnreadMessageStartDate(): String {
    val c = Calendar.getInstance()
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    mView.getLastMessage()?.let { lastMessage ->
      c.time = sdf.parse(lastMessage.createdOn)
      c.add(Calendar.SECOND, 1)
    }

    return sdf.format(c.time)
  }

  /**
   * The upper bound is the current time plus one day.
   */
  private fun getUnreadMessageEndDate(): String {
    val c = Calendar.getInstance()
    c.add(Calendar.DAY_OF_WEEK, 1)

    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    return sdf.format(c.time)
  }

  private fun getUnreadMessages() {
    mConversationId?.let {
      getUnreadMessages(it)
    }
  }

  private fun getUnreadMessages(conversationId: String) {
    val startDate = getUnreadMessageStartDate()
    val endDate = getUnreadMessageEndDate()

    mModel.getUnreadMessages(conversationId, startDate, endDate, {
      mView.appendMessages(it)
    }, {
      it.printStackTrace()
      mView.showToast("Error loading unread messages => ${it.message}")
    })
  }

  /**
   * Advances mCurrentPage before the request. A page shorter than PAGE_SIZE, or an error, marks
   * the last page so that no further loads are requested.
   */
  fun loadMoreMessages() {
    mIsLoading = true
    mCurrentPage++
    mNextCursor = getNextCursor()

    mConversationId?.let {
      mModel.getMessages(it, mCurrentPage, PAGE_SIZE, {
        mIsLoading = false

        if(it.size < PAGE_SIZE) mIsLastPage = true
        mView.updateMessages(it)
      }, {
        mIsLastPage = true
      })
    } ?: kotlin.run {
      throw Exception("Conversation ID cannot be null")
    }
  }

  /**
   * Uses the id of the first visible message, or an empty string when no message is visible or its
   * id is null.
   */
  private fun getNextCursor(): String {
    mView.getFirstVisibleMessage()?.let {
      val cursor = it.id
      if(cursor != null) return cursor
    }

    return ""
  }

  fun getConversationTitle() : String {
    val conversationTitle = StringBuilder()
    // With no ConversationNames argument the title is an empty string.
    val conversationArguments = mModel.getArguments()?.getStringArrayList("ConversationNames")
    // Keeps each name's first word and joins them with commas. For example, ["A B", "C D"] becomes
    // "A,C". The trailing comma is removed when the element is the last one.
    conversationArguments?.forEachIndexed { index, name ->
      val extractedName = if (name.contains(' '))
        name.substring(0, name.indexOf(' '))
      else
        name

      conversationTitle.append(extractedName)
      conversationTitle.append(",")

      if (index == conversationArguments.size - 1)
        conversationTitle.deleteCharAt(conversationTitle.length - 1)
    }

    return conversationTitle.toString()
  }

  fun isLastPage(): Boolean {
    return mIsLastPage
  }

  fun isLoading(): Boolean {
    return mIsLoading
  }

  /**
   * Replaces the pending files; postAsset and sendMessage read them through mModel.mListOfFile.
   */
  fun setAttachedFileList(list: ArrayList<AssetData>) {
    mModel.mListOfFile.clear()
    mModel.mListOfFile.addAll(list)
  }

  fun getPageSize(): Int {
    return PAGE_SIZE
  }
}
