/*
 * Shows a list of Contact objects as RecyclerView rows, each with the contact's name, relationship
 * label, emergency and bereaved markers, and call and location icons. onCreateViewHolder inflates
 * one row binding per holder, and onBindViewHolder passes the contact at each position to
 * ContactViewHolder.bind. Every bind either sets or restores each view, so a reused row never
 * shows an earlier contact's state. Icon taps call the two callbacks given at construction, with
 * the bound contact.
 */
package com.dalmefen.hospice.screen.patientcontactlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListRowPatientContactsBinding
import com.dalmefen.hospice.domain.models.Contact
import com.dalmefen.hospice.domain.models.PatientContactRelationship

class PatientContactListAdapter(
    var contacts: List<Contact>,
    private val onLocationIconClicked: (Contact) -> Unit,
    private val onCallIconClicked: (Contact) -> Unit
) : RecyclerView.Adapter<PatientContactListAdapter.ContactViewHolder>() {

    inner class ContactViewHolder(val binding: ListRowPatientContactsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These four values are read once from the freshly inflated row, before any bind changes
         * it, so they keep the layout defaults that a reused row is reset to.
         */
        private val defaultEmergencyBackground = binding.stateEmergency.background
        private val defaultBereavedBackground = binding.stateBereaved.background
        private val defaultCallIconVisibility = binding.callIcon.visibility
        private val defaultLocationIconVisibility = binding.locationIcon.visibility

        fun bind(contact: Contact) {
            with(binding) {
                patientContactName.text = "${contact.firstName} ${contact.lastName}"
                // A null relationship, or a null label from getRelationshipLabel, gives an empty
                // string instead of the text "null".
                relationship.text =
                    contact.relationship?.let { PatientContactRelationship.getRelationshipLabel(it) }
                        ?.toString().orEmpty()

                if (contact.isEmergencyContact)
                    stateEmergency.background =
                        AppCompatResources.getDrawable(
                            root.context,
                            R.drawable.ic_baseline_check_circle_24
                        )
                else
                    stateEmergency.background = defaultEmergencyBackground

                if (contact.isBereavedContact)
                    stateBereaved.background =
                        AppCompatResources.getDrawable(
                            root.context,
                            R.drawable.ic_baseline_check_circle_24
                        )
                else
                    stateBereaved.background = defaultBereavedBackground

                if (contact.phoneNumbers.isNotEmpty()) {
                    callIcon.visibility = View.VISIBLE
                    callIcon.setOnClickListener { onCallIconClicked(contact) }
                } else {
                    // Restoring the layout default and removing the listener keep a reused row
                    // from showing the icon or calling back with an earlier contact.
                    callIcon.visibility = defaultCallIconVisibility
                    callIcon.setOnClickListener(null)
                }

                if (contact.address != null) {
                    locationIcon.visibility = View.VISIBLE
                    locationIcon.setOnClickListener {
                        onLocationIconClicked(contact)
                    }
                } else {
                    locationIcon.visibility = defaultLocationIconVisibility
                    locationIcon.setOnClickListener(null)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = ListRowPatientContactsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(contacts[position])
    }

    /**
     * Returns the list size, which is 0 for an empty list.
     */
    override fun getItemCount() = if (contacts.isNotEmpty()) contacts.size else 0
}
