/*
 * Declares what a presenter can ask of the upload-consent screen: show or hide the image, PDF,
 * message and button areas, render a document from bytes or a file, open the camera, gallery or
 * PDF pickers, and turn chosen images into a PDF.
 */
package com.dalmefen.hospice.screen.consent.uploadconsent

import android.graphics.Bitmap
import android.net.Uri
import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.screen.consent.bottomsheet.SelectFileBottomDialogFragment
import java.io.File

interface UploadConsentView : BaseView{
    fun setMessage(message:Int)
    fun showConsentImageView(show:Boolean)
    fun showNotAbleToLoad(show: Boolean)
    fun disableAttachSignedDocument()
    fun disableRefuseButton()
    /**
     * All three arguments are nullable, so an implementation has to cope with whichever image
     * source is missing.
     */
    fun convertImageToPDF(uriList: List<Uri>?, bitmap: Bitmap?, path:String?)
    fun navigateToCamera()
    fun navigateToGallerySelector()
    fun navigateToPDFSelector()
    fun getPdfFile(uri:Uri)
    fun navigateToElectronicConsent()
    fun initClickListeners()
    fun showPdfView(show:Boolean)
    fun showRefuseButton(show:Boolean)
    fun changeButtonText(strRes:Int)
    fun showReplaceButton(show: Boolean)
    fun renderDocumentFromByteArray(byteArray: ByteArray)
    fun renderDocumentFromFile(file: File)
    fun renderConsentPicture(byteArray: ByteArray)
    /**
     * The listener receives the user's choice from the file-selection bottom sheet.
     */
    fun showAddPhotoBottomDialog(listener: SelectFileBottomDialogFragment.AddFileButtonListener)
    fun removeViewConsent()
}
