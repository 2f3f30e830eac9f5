/*
 * Binds a fixed list of supplies to RecyclerView rows, each showing labelled name, unit cost,
 * formulary, start date, end date and related fields. onCreateViewHolder inflates one row binding
 * per holder, and onBindViewHolder passes the supply at that position to bind. The edit icon is
 * shown only when the adapter is not read-only. Taps on it go to the optional click listener.
 */
package com.dalmefen.hospice.screen.physicianorder.supplies

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListRowSupplyBinding
import com.dalmefen.hospice.domain.models.Supply
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.extensions.prependWithColumn
import com.dalmefen.hospice.util.extensions.toYesOrNo

class SuppliesAdapter(
    private val context: Context,
    private val supplyList: List<Supply>,
    private val isReadOnly: Boolean = true,
    private val clickListener: OnSupplyClickListener? = null
) : RecyclerView.Adapter<SuppliesAdapter.PatientSuppliesListHolder>() {

    /**
     * Wraps a lambda so callers can pass a click handler as an object. onSupplyClicked calls the
     * lambda with the tapped supply.
     */
    class OnSupplyClickListener(val clickListener: (supply: Supply) -> Unit) {
        fun onSupplyClicked(supply: Supply) = clickListener(supply)
    }

    inner class PatientSuppliesListHolder(val binding: ListRowSupplyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(supply: Supply) {
            // Visibility is set on every bind because holders are recycled. The icon shows only
            // when isReadOnly is false, and false is not the default.
            binding.imgEditSupply.isVisible = !isReadOnly

            binding.supplyName.text = supply.name.prependWithColumn("Equipment")
            binding.unitCostText.text = supply.unitCost.toString().prependWithColumn(context.getString(R.string.unit_cost))
            binding.formularyText.text = supply.isFormulary.toYesOrNo().prependWithColumn(context.getString(R.string.formulary))
            // startDate is force-unwrapped, so it must be non-null, or bind throws
            // NullPointerException.
            binding.startDate.text = DateTimeUtil.formatIncomingDate(supply.startDate!!).prependWithColumn(
                context.getText(R.string.start_date).toString()
            )

            // A missing end date or the far-future placeholder means the supply is open-ended
            val endDate =
                if (supply.endDate.isNullOrEmpty() || supply.endDate == "9999-12-31T23:59:59")
                    "N/A"
                else
                    DateTimeUtil.formatIncomingDate(supply.endDate)

            // For example, a null, empty or 9999-12-31T23:59:59 end date shows N/A after the end
            // date label. Any other value is formatted by DateTimeUtil.formatIncomingDate.
            binding.endDate.text = endDate.prependWithColumn(
                context.getText(R.string.end_date).toString()
            )

            // The listener is set again on each bind so it captures the current supply. With no
            // clickListener, a tap does nothing.
            binding.imgEditSupply.setOnClickListener {
                clickListener?.onSupplyClicked(supply)
            }
            binding.tvRelated.text = supply.isRelated.toYesOrNo().prependWithColumn(
                context.getText(R.string.related).toString()
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientSuppliesListHolder {
        val binding = ListRowSupplyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PatientSuppliesListHolder(binding)
    }

    /**
     * RecyclerView passes positions from 0 up to getItemCount minus one, and getItemCount is
     * supplyList.size, so the index stays in range.
     */
    override fun onBindViewHolder(holder: PatientSuppliesListHolder, position: Int) =
        holder.bind(supplyList[position])

    override fun getItemCount() = supplyList.size
}
