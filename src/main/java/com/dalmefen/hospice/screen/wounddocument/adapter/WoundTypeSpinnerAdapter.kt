package com.dalmefen.hospice.screen.wounddocument.adapter

import android.content.Context
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes
import com.dalmefen.hospice.R

/**
 * Wound type choices (R.array.wound_type) shown in the wound_type_spinner text view; position 0 is
 * the "Select" entry an untouched spinner reports.
 */
class WoundTypeSpinnerAdapter(
    context: Context,
    @LayoutRes resource: Int,
    woundTypes: Array<String>
) : ArrayAdapter<String>(context, resource, R.id.woundTypeSpinnerTextView, woundTypes)
