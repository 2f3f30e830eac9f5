/*
 * Renders one physician in an editable row: name, NPI, a PECOS badge, address, phone and fax, with
 * each label set in bold through Utility.spannableStringBold. bind sets every one of these views
 * on each call, so a recycled row keeps no data from its earlier physician. It also sets a click
 * listener on the row's icon that passes this physician to the delete callback. An
 * isDialogCancelled flag is read by updateMenuIcon to pick that icon's image.
 */
package com.dalmefen.hospice.screen.patientphysicianlist.adapter

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.RowEditAdditionalPhysicianBinding
import com.dalmefen.hospice.domain.models.Physician
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.Utility

class EditPhysicianListHolder(
    val context: Context,
    val binding: RowEditAdditionalPhysicianBinding,
    private val onEditClickListner: (Physician) -> Unit,
    private val onDeleteClickListner: (Physician) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    private val editAdditionalPhysician: ImageView = binding.editAdditionalPhysician
    private var isDialogCancelled = false

    fun bind(physician: Physician) {
        // Last name comes first, joined to the first name by a comma and a space.
        binding.tvPhysicianName.text = physician.lastName + ", " + physician.firstName
        binding.npiNumber.text =
            binding.root.resources.getString(R.string.npi) + " " + physician.npiNumber

        // Both branches set a drawable, so a recycled row never keeps the previous physician's
        // badge.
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

        val addressLines = StringBuilder()
        addressLines.append(physician.addressLine1).append(" ")
        addressLines.append(physician.addressLine2).append(", ")
        addressLines.append(physician.city).append(", ")
        addressLines.append(physician.state).append(" ")
        // Splits the zip code into groups of five joined by "-" (e.g. ZIP+4)
        addressLines.append(
            (physician.zipCode?.chunked(5))?.joinToString("-") ?: ""
        ).append(" ")

        // The contact-info label plus ": " is set in bold, followed by the built address, and the
        // result is written into tvContactInfo.
        Utility.spannableStringBold(
            context.getString(R.string.contact_info) + ": ", addressLines.toString(),
            binding.tvContactInfo
        )

        // Each non-empty number is written to tvPhone in turn and replaces the one before, so the
        // last non-empty number in the list is the one that stays shown; if there is none, tvPhone
        // shows the not-available text.
        if (physician.phoneNumbers.any { !it.number.isNullOrEmpty() }) {
            for (numbers in physician.phoneNumbers) {
                if (numbers.number != null && numbers.number!!.isNotEmpty()) {
                    Utility.spannableStringBold(
                        context.getString(R.string.phone) + ": ",
                        Utility.formatPhoneNumber(numbers.number!!),
                        binding.tvPhone
                    )
                }
            }
        } else {
            Utility.spannableStringBold(
                context.getString(R.string.phone) + ": ",
                context.getString(R.string.not_available),
                binding.tvPhone
            )
        }
        // A null or empty fax shows the not-available text after the fax label, so tvFax is
        // rewritten on every bind.
        if (physician.faxNumber != null && physician.faxNumber!!.isNotEmpty()) {
            Utility.spannableStringBold(
                context.getString(R.string.fax) + " ", Utility.formatPhoneNumber(
                    physician.faxNumber!!
                ), binding.tvFax
            )
        } else {
            Utility.spannableStringBold(
                context.getString(R.string.fax) + " ", context.getString(
                    R.string.not_available
                ), binding.tvFax
            )
        }

        // The listener is replaced on each bind, so a tap logs and then sends the physician bound
        // now to the delete callback.
        binding.editAdditionalPhysician.setOnClickListener {
            Log.d("click :: ", "delete")
            onDeleteClickListner(physician)
        }
    }

    /**
     * Picks the more-menu icon when isDialogCancelled is true and the close icon otherwise,
     * loading each one from the item view's context.
     */
    private fun updateMenuIcon() {
        if (isDialogCancelled) {
            val drawable =
                ContextCompat.getDrawable(this.itemView.context, R.drawable.ic_more_menu)
            editAdditionalPhysician.setImageDrawable(drawable)
        } else {
            val drawable =
                ContextCompat.getDrawable(
                    this.itemView.context,
                    R.drawable.ic_close_edittext
                )
            editAdditionalPhysician.setImageDrawable(drawable)
        }
    }
}
