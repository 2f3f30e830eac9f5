/*
 * Fills one diagnosis row with its code, description, related status and start date, and wires the
 * edit icon to report the bound diagnosis to the listener. RecyclerView reuses holders, so every
 * visibility is reset on each bind. Otherwise a row with order 1, which shows the badge and hides
 * the related text and edit icon, would carry that look into later rows.
 */
package com.dalmefen.hospice.screen.patientdiagnoseslist.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListRowPatientDiagnosisBinding
import com.dalmefen.hospice.domain.models.Diagnosis

import java.util.Locale

class PatientDiagnosesHolder(
    val binding: ListRowPatientDiagnosisBinding,
    private val onEditDiagnosisClickListener: OnEditDiagnosisClickListener,
    private val isOffline: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

    private val mDiagnosisCode: TextView = binding.diagnosisCode
    private val mDiagnosisDescription: TextView = binding.diagnosisDescription
    private val mBadge: TextView = binding.badge
    private val mRelated: TextView = binding.related
    private val mStartDate: TextView = binding.startDate

    fun bind(diagnosis: Diagnosis) {

        mDiagnosisCode.text = diagnosis.code
        mDiagnosisDescription.text = diagnosis.description
        // Offline mode only swaps the icon to grey; the click listener below is still set.
        if (isOffline)
            binding.editDiagnosisImageView.setImageResource(R.drawable.ic_pencil_grey)
        //Related
        val relatedStatus: String = if (diagnosis.related != null) {
            if (diagnosis.related!!)
                itemView.context.resources.getString(R.string.relatedYes)
            else
                itemView.context.resources.getString(R.string.relatedNo)

        } else {
            itemView.context.resources.getString(R.string.related_status_not_available)
        }
        mRelated.text = relatedStatus

        binding.editDiagnosisImageView.setOnClickListener {
            onEditDiagnosisClickListener.onEditClick(diagnosis)
        }

        mBadge.visibility = View.GONE
        mRelated.visibility = View.VISIBLE
        binding.editDiagnosisImageView.visibility = View.VISIBLE
        // A null order, or any order other than 1, keeps the defaults set just above.
        diagnosis.order?.let {
            if (diagnosis.order == 1)
            {
                mBadge.visibility = View.VISIBLE
                mRelated.visibility = View.GONE
                binding.editDiagnosisImageView.visibility = View.GONE
            }
        }


        // Locale.US keeps the formatting fixed regardless of the device locale, and a null
        // startDate produces "Start Date: null".
        val startDate: String = String.format(
            Locale.US,
            "%s %s",
            "Start Date:",
            diagnosis.startDate
        )
        mStartDate.text = (startDate)
    }
}
