/*
 * Declares what the consent-viewing screen must offer its caller. It shows status, icon and
 * message from Int ids and renders a consent as a document or an image from raw bytes. It also
 * toggles the document, image and message areas, navigates to three destinations, two of them with
 * Bundle arguments, and opens a bottom sheet or a warning dialog.
 */
package com.dalmefen.hospice.screen.consent.viewconsent

import android.content.DialogInterface
import android.os.Bundle
import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.model.enums.PatientConsentStatus
import com.dalmefen.hospice.screen.consent.bottomsheet.UpdateStatusBottomDialogFragment

interface ViewConsentView : BaseView {
    fun setStatusIcon(iconDrawableId: Int)
    fun setStatus(statusResourceId: Int)
    fun setMessage(messageResourceId: Int)
    fun initClickListeners()
    fun renderDocumentFromByteArray(document: ByteArray)
    fun renderConsentPicture(image: ByteArray)
    fun showConsentPdfView(show: Boolean)
    fun showConsentImageView(show: Boolean)
    fun showMessageLayout(show: Boolean)
    fun navigateToUploadConsent(args: Bundle)
    fun navigateToElectronicConsent()
    fun navigateToConsentDetail(args: Bundle)
    fun showAddPhotoBottomDialog(
        buttonClickListener: UpdateStatusBottomDialogFragment.UpdateStatusButtonListener,
        patientConsentStatus: PatientConsentStatus
    )

    /**
     * Either button listener may be passed as null.
     */
    fun showWarningDialog(
        titleResId: Int,
        messageResId: Int,
        negativeClicked: DialogInterface.OnClickListener?,
        positiveClicked: DialogInterface.OnClickListener?
    )
}
