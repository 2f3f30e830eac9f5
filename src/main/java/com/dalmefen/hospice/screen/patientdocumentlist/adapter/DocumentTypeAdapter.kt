/*
 * Shows document types as rows, each with its type name, and passes a tapped row's type to the
 * callback given at construction. Rows come from filterList, which starts as a copy of documents.
 * filter rebuilds filterList from documents and then redraws the list, so documents keeps the full
 * set while filterList holds only what is shown.
 */
package com.dalmefen.hospice.screen.patientdocumentlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListRowDocumentTypeBinding
import com.dalmefen.hospice.service.api.models.DocumentTypeResponse
import com.dalmefen.hospice.util.Log

class DocumentTypeAdapter(
    var context: Context,
    var documents: List<DocumentTypeResponse>?,
    private val onDocumentTypeSelected: (DocumentTypeResponse) -> Unit,
) : RecyclerView.Adapter<DocumentTypeAdapter.DocumentViewHolder>() {
    /**
     * Rows index into this list rather than documents, so positions follow the current filter.
     */
    private var filterList: MutableList<DocumentTypeResponse>? = documents?.toMutableList()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DocumentViewHolder {
        val binding = ListRowDocumentTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: DocumentViewHolder,
        position: Int,
    ) {
        // After filter("med"), position 0 is the first type whose name contains "med", not the
        // first type overall.
        holder.bind(filterList!![position])
    }

    override fun getItemCount() = filterList!!.size

    inner class DocumentViewHolder(val binding: ListRowDocumentTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(document: DocumentTypeResponse) {
            binding.apply {
                docTypeName.text = document.type
            }
            // The listener is set again on each bind, so a recycled row reports the type it now
            // shows rather than an earlier one.
            binding.root.setOnClickListener {
                onDocumentTypeSelected.invoke(document)
            }
        }
    }

    /**
     * An empty query restores every type; otherwise types match by case-insensitive substring,
     * e.g. "med" keeps "Medication". A type with no name matches no non-empty query.
     */
    fun filter(query: String) {
        Log.d("QUESRY :: ", query)
        filterList =
            if (query.isEmpty()) {
                documents?.toMutableList()
            } else {
                documents?.filter { it.type?.contains(query, true) == true }?.toMutableList()
            }
        Log.d("FILTER :: ", filterList?.size.toString())
        // The whole list redraws because the filtered set can shrink or grow at any position.
        notifyDataSetChanged()
    }
}
