/*
 * Lists what the chat history screen must provide for its presenter: showing and paging messages,
 * wiring its input controls, picking and previewing attachments, and reporting upload progress.
 * The presenter reads state back through getFirstVisibleMessage, getLastMessage and
 * getAttachedFilePath. It treats an empty string from getAttachedFilePath as a file that could not
 * be found.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory

import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.ConversationMessage
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback

interface MessagesChatHistoryView : BaseView {
  fun setTitle()
  fun setSubtitle(subTitle: String)

  /**
   * initMessages receives page 1 or an empty list, appendMessages the unread messages fetched
   * after the last one, and updateMessages each further page.
   */
  fun initMessages(messages: List<ConversationMessage>)
  fun appendMessages(messages: List<ConversationMessage>)
  fun updateMessages(messages: List<ConversationMessage>)
  /**
   * The first visible message supplies the paging cursor, and the last message's createdOn sets
   * where the unread fetch starts.
   */
  fun getFirstVisibleMessage(): ConversationMessage?
  fun getLastMessage(): ConversationMessage?
  fun getOnScrollListener(linearLayoutManager: LinearLayoutManager): RecyclerView.OnScrollListener

  fun setMessageTextField()
  fun showTypeMessage()
  fun setHrefClickListener()
  fun setMessageSendClickListener()
  fun setMessageImportantClickListener()
  fun setMessageAttachClickListener()
  fun setFileClickListener()
  fun setImageClickListener()
  fun setRetryClickListener()
  fun setMapClickListener()

  fun showFileListDialogFragment()
  fun showImageAttachmentPreview(imageView: ImageView)
  fun selectFile()
  fun selectImageFromGallery()
  fun getAttachedFilePath(uri: Uri): String

  fun startPlacePicker()
  fun handlePlacePickerRequest(data: Intent?)
  fun handleIntentFromOtherApp()

  fun toggleOfflineIndicator(show: Boolean)
  fun changePriorityState(priority: Boolean)
  fun clearTextField()
  fun openFile(filePath: String)
  fun enableSendMessage(enable: Boolean)
  fun notifySentMessage()
  fun takePicture()

  fun showAttachedFileName(fileName: String)
  fun showAttachedImage(photoUri: Uri, fileName: String)
  fun setRemoveImageClickListener(removeImageView: ImageView)
  fun deleteImageFromCamera(path: String)
  /**
   * imgDeletedCallBack hands over the temporary camera image path that deleteImageFromCamera later
   * receives, successCallback gives the path to attach, and errorCallBack reports failure.
   */
  fun getImagePathFromCamera(
    uri: Uri?,
    bitmap: Bitmap?,
    imgDeletedCallBack: ObjectCallback<String>,
    successCallback: ObjectCallback<String>,
    errorCallBack: SimpleCallback
  )

  /**
   * The presenter sets these two together: loading is shown while uploads are outstanding, and
   * retry is shown when an upload failed.
   */
  fun showRetryUI(isRetry: Boolean)
  fun showFileUploadingLoading(isUpload: Boolean)
}
