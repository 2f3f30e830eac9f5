/*
 * Screen contract that the presenter drives: it shows the document list or an empty state,
 * controls swipe-to-refresh and opens downloaded files by path.
 */
package com.dalmefen.hospice.screen.patientdocumentlist

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Document

interface PatientDocumentListView : BaseView {
    fun updateDocuments(documents: List<Document>)
    fun setSwipeToRefresh()
    fun dismissSwipeToRefresh()
    fun takePicture()
    fun selectImageFromGallery()
    fun selectFile()
    fun initPatientDocumentsList()
    fun showNoPatientDocumentsFound()
    fun openFile(filePath: String)
    fun onFaceSheetClick()
}
