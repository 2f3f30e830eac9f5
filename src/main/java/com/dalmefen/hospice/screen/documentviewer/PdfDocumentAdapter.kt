/*
 * The file at path is read only in onWrite, so a missing or unreadable file shows up as a failed
 * write, not at layout time. Both steps check for cancellation.
 */
package com.dalmefen.hospice.screen.documentviewer

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Hands the PDF at path to the print framework as it is: the layout step names the document after
 * the file, and the write step copies the file's bytes to the printer's destination.
 */
class PdfDocumentAdapter(private val path: String) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback,
        extras: Bundle?
    ) {
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled()
            return
        }
        // The job takes the bare file name, so /data/docs/plan.pdf gives plan.pdf. The page count
        // stays unknown because the PDF is never parsed.
        val info = PrintDocumentInfo.Builder(File(path).name)
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
            .build()
        // The flag says whether the content changed. It is true whenever the attributes differ,
        // including the first layout, when oldAttributes is null.
        callback.onLayoutFinished(info, oldAttributes != newAttributes)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback
    ) {
        try {
            // The requested pages are ignored and the whole file is copied, hence ALL_PAGES below.
            // use closes both streams even if the copy fails.
            FileInputStream(path).use { input ->
                FileOutputStream(destination.fileDescriptor).use { output ->
                    input.copyTo(output)
                }
            }
            // Cancellation is checked only after the copy ends.
            if (cancellationSignal?.isCanceled == true) {
                callback.onWriteCancelled()
            } else {
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            }
        } catch (e: IOException) {
            // A missing file also lands here, since FileNotFoundException is an IOException.
            callback.onWriteFailed(e.message)
        }
    }
}
