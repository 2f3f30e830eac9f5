/*
 * Shows payers in a spinner-style list, labelling each row by its payer type. The adapter keeps
 * its own copy of the given list. Both view methods reuse the base drop-down view, then overwrite
 * its text with a "Primary" or "Secondary" prefix before the payer's name.
 */
package com.dalmefen.hospice.screen.taskdetailupdate.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.dalmefen.hospice.domain.models.Payer

class PayerAdapter(context: Context, @LayoutRes private val layoutResourceId: Int, list: ArrayList<Payer>) :
    ArrayAdapter<Payer>(context, layoutResourceId, list) {


    /**
     * Copy made at construction, so later changes to the caller's list are not seen by getCount or
     * getItem.
     */
    private val list: List<Payer> = ArrayList(list)
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Payer {
        return list[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = super.getDropDownView(position, convertView, parent) as TextView
        // payerType 0 gives "Primary : name"; any other value gives "Secondary : name".
        view.text =
            if (getItem(position)?.payerType == 0) "Primary : ${getItem(position)?.name}" else "Secondary : ${getItem(position)?.name}"

        return view
    }


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.text =
            if (getItem(position)?.payerType == 0) "Primary : ${getItem(position)?.name}" else "Secondary : ${getItem(position)?.name}"
        return view
    }

}
