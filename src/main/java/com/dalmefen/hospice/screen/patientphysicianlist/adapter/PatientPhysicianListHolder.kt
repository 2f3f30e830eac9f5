/*
 * Renders one physician in a patient's list: name, physician type, an optional NPI, a PECOS badge
 * and a call icon, and makes the whole row clickable. bind rewrites each of these views on every
 * call, so a recycled row keeps nothing from earlier data. A tap sends the bound physician to
 * onPhysicianSelected.
 */
package com.dalmefen.hospice.screen.patientphysicianlist.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListRowPatientPhysiciansBinding
import com.dalmefen.hospice.domain.models.Physician

class PatientPhysicianListHolder(
    val context: Context,
    val binding: ListRowPatientPhysiciansBinding,
    private val onPhysicianSelected: (Physician) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {


    fun bind(physician: Physician) {
        // First name comes before last name here, joined by a comma and a space.
        binding.patientPhysicianName.text =
            physician.firstName + ", " + physician.lastName
        binding.physicianDesignationName.text = physician.physicianTypeName
        // The NPI is made visible only when present. A null NPI hides the field.
        if (physician.npiNumber != null) {
            binding.npiNumber.visibility = View.VISIBLE
            binding.npiNumber.text =
                binding.root.resources.getString(R.string.npi) + " " + physician.npiNumber
        } else {
            binding.npiNumber.visibility = View.GONE
            binding.npiNumber.text = ""
        }

        // The badge is set in both branches, so a recycled row does not keep the previous image.
        if (physician.isPecosVerified) {
            binding.imgPcos.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pecos))
        } else {
            binding.imgPcos.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.pecos_disable
                )
            )
        }

        // The call icon shows if any number is non-empty and hides otherwise.
        binding.callIcon.visibility = View.GONE
        // Resetting the icon to GONE before the loop means a recycled row that showed it hides it
        // again when this physician has only null or empty numbers.
        if (physician.phoneNumbers.isNotEmpty()) {
            for (phone in physician.phoneNumbers) {
                if (phone.number != null && phone.number!!.isNotEmpty()) {
                    binding.callIcon.visibility = View.VISIBLE
                }
            }
        }else {
            binding.callIcon.visibility = View.GONE
        }

        // The listener is set anew on each bind, so a tap always reports the physician bound now
        // and not an earlier one.
        binding.root.setOnClickListener {
            onPhysicianSelected.invoke(physician)
        }
    }
}
