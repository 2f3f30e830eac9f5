/*
 * Calls the PDF presenter makes on its screen.
 */
package com.dalmefen.hospice.screen.formbuilder.show_pdf

import com.dalmefen.hospice.base.BaseView

interface ShowPDFView : BaseView {
    fun setTitle()

    fun loadPDF(byteArray: ByteArray)

    fun navigateToCompleteNoteSummary()
}
