package com.dalmefen.hospice.screen.wounddocument.adapter

import android.content.Context
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes
import com.dalmefen.hospice.R

/**
 * Pressure ulcer stages (R.array.pressure_ulcer_stage) shown in the wound_type_spinner text view;
 * position 0 is the "Select" entry an untouched spinner reports.
 */
class PressureUlcerSpinnerAdapter(
    context: Context,
    @LayoutRes resource: Int,
    stages: Array<String>
) : ArrayAdapter<String>(context, resource, R.id.woundTypeSpinnerTextView, stages)
