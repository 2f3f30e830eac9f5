/*
 * Shows a fixed list of ICD-10 codes in a RecyclerView and passes a tapped code to the supplied
 * listener. onCreateViewHolder inflates a row binding, and onBindViewHolder gives the code at that
 * position to the holder's bind, which fills in the row.
 */
package com.dalmefen.hospice.screen.physicianorder.diagnoses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListIcdItemBinding
import com.dalmefen.hospice.domain.models.Icd10Code

class ICDAdapter(
    private val context: Context,
    private val icdCodes: List<Icd10Code>,
    private val onClickListener: OnICDClickListener
) : RecyclerView.Adapter<ICDAdapter.ICDViewHolder>() {

    inner class ICDViewHolder(
        private val binding: ListIcdItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(icdCode: Icd10Code) {
            binding.apply {
                IcdTextView.text = icdCode.formatCode + " " + icdCode.shortDescription
                // The arrow is shown only for codes that are not billable.
                if (icdCode.billable) arrowImageView.visibility = View.GONE else arrowImageView.visibility = View.VISIBLE

                // The click handler is set again on every bind, so a recycled row reports the code
                // it now shows.
                rootLayout.setOnClickListener {
                    onClickListener.onClick(icdCode)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ICDViewHolder, position: Int): Unit =
        holder.bind(icdCodes[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ICDViewHolder(
        ListIcdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * The row count follows the size of the list passed in.
     */
    override fun getItemCount() = icdCodes.size
}
