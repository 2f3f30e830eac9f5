package com.dalmefen.hospice.screen.patientinfo.demographic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListItemVendorBinding
import com.dalmefen.hospice.domain.models.Vendor

/**
 * Holds the caller's list, not a copy. setData rewrites it in place, so the owner sees the same
 * contents. A tap clears the selection across mFullListOfVendor, which includes vendors a search
 * hides.
 */
class VendorAdapter(private val mListOfVendor: ArrayList<Vendor>,
                    private val mFullListOfVendor: List<Vendor> = mListOfVendor) :
    RecyclerView.Adapter<VendorAdapter.VendorViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorViewHolder =
        VendorViewHolder(
            ListItemVendorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: VendorViewHolder, position: Int) {
        holder.bind(mListOfVendor[position])
    }

    override fun getItemCount(): Int = mListOfVendor.size

    /**
     * The argument must be a different list object, because this one is cleared before the copy.
     */
    fun setData(list: List<Vendor>) {
        mListOfVendor.clear()
        mListOfVendor.addAll(list)
        notifyDataSetChanged()
    }

    inner class VendorViewHolder(val binding: ListItemVendorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(vendor: Vendor) {
            binding.apply {
                vendorNameTextview.text = vendor.name
                selectCheckmarkImageView.visibility =
                    if (vendor.isSelected) View.VISIBLE else View.GONE

                // Only one vendor can be selected at a time
                vendorNameTextview.setOnClickListener {
                    val wasSelected = vendor.isSelected
                    mFullListOfVendor.forEach {
                        it.isSelected = false
                    }
                    // Sets the flag on the shared Vendor object, which saveFacility reads to find
                    // the choice.
                    vendor.isSelected = !wasSelected
                    // Full refresh, because any other row may have just lost its checkmark.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
