/*
 * Lists a patient's documents with upload type, name and modified date. Taps on the mime-type icon
 * and taps on the row go to two separate callbacks given at construction. documents is the backing
 * list for binding and counting. deleteDocument swaps it for a copy without the removed item and
 * reports only that position, so the other rows keep their views and move into place.
 */
package com.dalmefen.hospice.screen.patientdocumentlist.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListRowPatientDocumentsBinding
import com.dalmefen.hospice.domain.models.Document
import com.dalmefen.hospice.util.DateTimeUtil

class PatientDocumentListAdapter(
    var context: Context,
    var documents: List<com.dalmefen.hospice.domain.models.Document>,
    private val onDocumentSelected: (com.dalmefen.hospice.domain.models.Document) -> Unit,
    private val onPreview: (com.dalmefen.hospice.domain.models.Document) -> Unit,
) : RecyclerView.Adapter<PatientDocumentListAdapter.DocumentViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DocumentViewHolder {
        val binding = ListRowPatientDocumentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(binding)
    }

    fun deleteDocument(document: Document) {
        // indexOf compares with equals and returns the first match, so only that one entry is
        // removed. A document not in the list leaves the list and the view unchanged.
        val index = documents.indexOf(document)
        if (index != -1) {
            // The list must shrink before notifyItemRemoved, so getItemCount already reports the
            // new size when the view asks. For example, removing index 1 of 3 documents leaves 2
            // rows, and the former index 2 moves up to index 1.
            documents = documents.toMutableList().apply { removeAt(index) }.toList()
            notifyItemRemoved(index)
        }
    }

    override fun onBindViewHolder(
        holder: DocumentViewHolder,
        position: Int,
    ) {
        holder.bind(documents[position])
    }

    override fun getItemCount() = documents.size

    inner class DocumentViewHolder(val binding: ListRowPatientDocumentsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(document: com.dalmefen.hospice.domain.models.Document) {
            binding.patientDocumentUploadType.text = document.uploadType
            binding.patientDocumentName.text = document.documentName

            // A null modifiedDate clears the date view, so it shows no text from an earlier
            // document.
            binding.patientDocumentUploadedDate.text = document.modifiedDate?.let {
                DateTimeUtil.convertDateApitoMM_DD_YYYY(it)
            } ?: ""
            // Both listeners are set again on each bind, so a recycled row reports the document it
            // now shows.
            binding.imgMimetypeIcon.setOnClickListener {
                onDocumentSelected.invoke(document)
            }
            binding.root.setOnClickListener {
                onPreview.invoke(document)
            }
            Intent(Intent.ACTION_VIEW).apply {
                data = document.url?.let { Uri.parse(it) }
                type = document.mimeType
            }
        }
    }
}
