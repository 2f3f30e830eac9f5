/*
 * Shows pharmacies in a RecyclerView, one row per Pharmacy, using view binding. onCreateViewHolder
 * inflates a row and onBindViewHolder hands the pharmacy at that position to the holder's bind.
 * bind fills in the name, the address, the city line and the fax number, and wires the location
 * and call icons to the listener given at construction. The list is a public var and getItemCount
 * reads its size on each call, so a replaced list appears once the adapter is notified.
 */
package com.dalmefen.hospice.screen.patientpharmacylist.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListRowPatientPharmacyBinding
import com.dalmefen.hospice.domain.models.Pharmacy
import com.dalmefen.hospice.util.formatPatientPharmacyFaxNumber

class PatientPharmacyListAdapter(
    var pharmacies: List<Pharmacy>,
    private val mOnPatientPharmacyClickListener: OnPatientPharmacyClickListener) :
    RecyclerView.Adapter<PatientPharmacyListAdapter.PatientPharmacyViewHolder>() {

    interface OnPatientPharmacyClickListener {
        fun onPatientPharmacyLocationClickListener(pharmacy: Pharmacy)
        fun onPatientPharmacyClickListener(pharmacy: Pharmacy)
        fun onPatientPharmacyCallClickListener(pharmacy: Pharmacy)
    }

    inner class PatientPharmacyViewHolder(val binding: ListRowPatientPharmacyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(pharmacy: Pharmacy) {
            binding.patientPharmacyName.text = pharmacy.name
            // A non-empty second address line gets a trailing comma. For example, "12 Main St" and
            // "Suite 4" give "12 Main St, Suite 4,", while an empty second line gives "12 Main St,
            // ".
            val addressLine2 = if (pharmacy.addressLine2.isNotEmpty()) pharmacy.addressLine2+"," else ""
            val addrLine = pharmacy.addressLine1
            binding.patientPharmacyAddress.text = "$addrLine, $addressLine2"
            binding.patientPharmacyCity.text = "${pharmacy.city}, ${pharmacy.state} ${pharmacy.zipCode}"
            // The fax is formatted only when it is both non-null and non-empty; null or "" shows
            // the placeholder text instead.
            val faxNumber = if (pharmacy.faxNumber != null && pharmacy.faxNumber!!.isNotEmpty())
                pharmacy.faxNumber!!.formatPatientPharmacyFaxNumber() else "Not Available"
            binding.patientFaxNumber.text = faxNumber

            // The typeface is set in both branches because holders are recycled, so an italic
            // style left from an earlier row would otherwise carry over.
            if(binding.patientFaxNumber.text == "Not Available") {
                binding.patientFaxNumber.setTypeface(null, Typeface.ITALIC)
            } else {
                binding.patientFaxNumber.setTypeface(null, Typeface.NORMAL)
            }

            // The listeners are reassigned on every bind so that a recycled row reports the
            // pharmacy it currently shows.
            binding.locationIcon.setOnClickListener {
                mOnPatientPharmacyClickListener.onPatientPharmacyLocationClickListener(pharmacy)
            }
            binding.callIcon.setOnClickListener {
                mOnPatientPharmacyClickListener.onPatientPharmacyCallClickListener(pharmacy)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientPharmacyListAdapter.PatientPharmacyViewHolder {
        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because RecyclerView adds the row itself.
        val binding = ListRowPatientPharmacyBinding.inflate(
            LayoutInflater.from(parent.context),parent,
            false)
            return PatientPharmacyViewHolder(binding)

    }

    override fun onBindViewHolder(holder: PatientPharmacyListAdapter.PatientPharmacyViewHolder, position: Int) {
        holder.bind(pharmacies[position])
    }

    override fun getItemCount() = pharmacies.size
}
