package com.dalmefen.hospice.util

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.messaging.attachmentpreview.AttachmentPreview
import com.dalmefen.hospice.service.api.models.AssetData
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * The app's UI helpers: dialogs, snackbars, date pickers, the soft keyboard, required-field labels
 * and the attachments of a message.
 */
object Ui {

    /**
     * Shows an AlertDialog; a null [negativeTitle] leaves out the negative button. Each button
     * dismisses the dialog before its listener runs. Returns null (and shows nothing) when the
     * context is null or its Activity is finishing.
     */
    fun showDialog(
        context: Context?,
        title: String,
        message: String,
        cancelable: Boolean,
        negativeTitle: String?,
        positiveTitle: String,
        negativeClick: DialogInterface.OnClickListener?,
        positiveClick: DialogInterface.OnClickListener?,
        cancel: DialogInterface.OnCancelListener?
    ): AlertDialog? {
        if (context == null || (context is Activity && context.isFinishing)) return null
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
        if (negativeTitle != null) {
            builder.setNegativeButton(negativeTitle) { dialog, which ->
                dialog.dismiss()
                negativeClick?.onClick(dialog, which)
            }
        }
        if (cancel != null) {
            builder.setOnCancelListener(cancel)
        }
        builder.setPositiveButton(positiveTitle) { dialog, which ->
            dialog.dismiss()
            positiveClick?.onClick(dialog, which)
        }
        return builder.create().also { it.show() }
    }

    /**
     * True on tablet layouts (the is_tablet bool of the screen's resource qualifiers).
     */
    fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.is_tablet)

    /**
     * Shows [message] in a short Snackbar on [view]; nothing when the view is gone.
     */
    fun showSnackBar(view: View?, @StringRes message: Int, context: Context) {
        view ?: return
        Snackbar.make(view, context.getString(message), Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Opens a date picker on today; the chosen day (at the current time of day) goes to
     * [onDateSelected]. [minDate] (epoch millis) keeps earlier days from being picked.
     */
    fun getDatePicker(context: Context, minDate: Long? = null, onDateSelected: (Date) -> Unit) {
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                onDateSelected(calendar.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        minDate?.let { dialog.datePicker.minDate = it }
        dialog.show()
    }

    /**
     * Opens a date picker on today and hands the chosen day to [onDateSelected] as an API request
     * date (MM/dd/yyyy).
     */
    fun getStringDatePicker(context: Context, onDateSelected: (String) -> Unit) {
        getDatePicker(context) { date -> onDateSelected(DateTimeUtil.toString(date)) }
    }

    /**
     * Hides the soft keyboard of the activity's focused view (or its window).
     */
    fun dismissKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Hides the soft keyboard whenever [view] is touched; the touch still reaches the view.
     */
    fun dismissKeyboardOnTouch(view: View, context: Context) {
        view.setOnTouchListener { v, _ ->
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
            view.requestFocus()
            false
        }
    }

    /**
     * Focuses [view] and shows the soft keyboard for it.
     */
    fun showSoftKeyBoard(activity: Activity, view: View) {
        view.requestFocus()
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun getPxFromDp(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /**
     * The label of a required field: [text] followed by a red " *".
     */
    fun addAsterisksAsSpannedString(text: String): SpannedString {
        val builder = SpannableStringBuilder(text)
        val start = builder.length
        builder.append(" *")
        builder.setSpan(ForegroundColorSpan(Color.RED), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(builder)
    }

    /**
     * A preview for each picked file: images by their image/ mime type, anything else as a
     * document with its mime type.
     */
    fun getAttachmentPreview(context: Context, uris: List<Uri>): List<AttachmentPreview> =
        uris.map { uri ->
            val mimeType = FileUtil.getMimeType(context, uri).orEmpty()
            if (mimeType.startsWith(IMAGE_MIME_PREFIX)) {
                AttachmentPreview.Image(uri)
            } else {
                AttachmentPreview.Document(uri, mimeType)
            }
        }

    /**
     * The files to upload for the previewed attachments, numbered from 1 in preview order. Images
     * picked from the gallery or camera are sent compressed; a document, or anything picked with
     * the document option ([isDocType]), is sent as a copy of the file under its own name. Both
     * are temporary files of the app.
     */
    fun getAttachmentsFromPreview(context: Context, items: List<AttachmentPreview>, isDocType: Boolean): List<AssetData> {
        val attachments = ArrayList<AssetData>()
        items.forEachIndexed { index, item ->
            val file: File? = if (item is AttachmentPreview.Image && !isDocType) {
                FileUtil.Image.createImageFileFromUri(context, item.uri)?.file
            } else {
                val fileName = FileUtil.getFileDisplayName(item.uri, context)
                    ?: item.uri.lastPathSegment
                    ?: "attachment_${index + 1}"
                FileUtil.PdfDoc.getTempDocFile(context, item.uri, fileName)
            }
            file?.let {
                attachments.add(
                    AssetData(
                        fileName = it.name,
                        fileSize = it.length(),
                        attachmentNumber = index + 1,
                        filePath = it.absolutePath,
                        isTempFile = true
                    )
                )
            }
        }
        return attachments
    }

    private const val IMAGE_MIME_PREFIX = "image/"
}
