/*
 * Shows the consent list last given to setConsents in rows built from ConsentListItemBinding. Each
 * bind fills in the title and status name and sets a row click that reports the consent bound at
 * that moment.
 */
package com.dalmefen.hospice.screen.consent.consentlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ConsentListItemBinding
import com.dalmefen.hospice.domain.models.Consent
import com.dalmefen.hospice.model.enums.PatientConsentStatus

/**
 * Rows of a patient's consents: the document type and its status. A tap on a row reports that
 * row's consent.
 */
class ConsentListAdapter(val onConsentSelected: (Consent) -> Unit) :
        RecyclerView.Adapter<ConsentListAdapter.ConsentViewHolder>() {

    private var consents: List<Consent> = emptyList()

    fun getConsents(): List<Consent> = consents

    fun setConsents(consents: List<Consent>) {
        // The list is replaced, not merged, and notifyDataSetChanged redraws every row because no
        // diff is worked out.
        this.consents = consents
        notifyDataSetChanged()
    }

    inner class ConsentViewHolder(val binding: ConsentListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(consent: Consent) {
            with(binding) {
                consentTitle.text = consent.documentType
                consentStatus.text = PatientConsentStatus.fromStatus(consent.status).statusName
                // The listener is set again on each bind, so a recycled row reports the consent it
                // shows now, not an earlier one.
                root.setOnClickListener {
                    onConsentSelected.invoke(consent)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsentViewHolder {
        // attachToParent is false because the RecyclerView adds the row itself.
        return ConsentViewHolder(ConsentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ConsentViewHolder, position: Int) {
        holder.bind(consents[position])
    }

    override fun getItemCount(): Int = consents.size
}
