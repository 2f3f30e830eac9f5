package com.dalmefen.hospice.screen.scheduletask.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dalmefen.hospice.databinding.SpinerItemPayerBinding
import com.dalmefen.hospice.domain.models.Payer

/**
 * Spinner rows of the add-task payer picker. Positions are those of the caller's list, which the
 * fragments index with the spinner position. A payer whose payerName (its payer type) is set reads
 * "type : name", as the task detail payer rows do; the placeholder shows its name only.
 */
class PayerAdapter(context: Context, private val payers: List<Payer>) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int = payers.size

    override fun getItem(position: Int): Payer = payers[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { SpinerItemPayerBinding.bind(it) }
            ?: SpinerItemPayerBinding.inflate(inflater, parent, false)
        val payer = getItem(position)
        binding.payerName.text =
            if (payer.payerName.isNotEmpty()) "${payer.payerName} : ${payer.name}" else payer.name
        return binding.root
    }
}
