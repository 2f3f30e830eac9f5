package com.dalmefen.hospice.screen.patientlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ItemLoadingBinding
import com.dalmefen.hospice.databinding.ListRowPatientBinding
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.uihelper.pagination.viewholder.BaseViewHolder
import com.dalmefen.hospice.uihelper.pagination.viewholder.ProgressHolder
import java.util.Locale

/**
 * Patient List Adapter - List of Patients
 * @property mPatients The mutable list of patients [Patient]
 * @property mOnPatientClickListener The interface of [OnPatientClickListener] for callbacks.
 */
class PatientListAdapter(
    private var mPatients: MutableList<Patient>,
    private val mOnPatientClickListener: OnPatientClickListener) : RecyclerView.Adapter<BaseViewHolder>() {

    private var mIsLoaderVisible = false
    private var savedPatientList: MutableList<Patient> = mutableListOf()

    /**
     * The rows come from a fresh copy, so later changes to the caller's list do not alter what is
     * shown.
     */
    fun updateList(patients: List<Patient>){
        mPatients.clear()
        val newList: MutableList<Patient> = mutableListOf()
        newList.addAll(patients)
        mPatients = newList
        savedPatientList.clear()
        val savedList: MutableList<Patient> = mutableListOf()
        savedList.addAll(mPatients)
        savedPatientList = savedList
        val callback = PatientListDiffCallback(savedPatientList, mPatients)
        val result = DiffUtil.calculateDiff(callback)
        result.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    /**
     * Rows match by id. Contents count as unchanged while the medical record number is equal, even
     * if other fields such as names differ.
     */
    open class PatientListDiffCallback(private val oldPatientList:MutableList<Patient>,
                                  private val newPatientList:MutableList<Patient>):
        DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldPatientList.size

        override fun getNewListSize(): Int = newPatientList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldPatientList[oldItemPosition].id==newPatientList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldPatientList[oldItemPosition].medicalRecordNumber==newPatientList[newItemPosition].medicalRecordNumber
        }

    }

    /**
     * An interface for patient related events received from the adapter.
     */
    interface OnPatientClickListener {
        /**
         * Called when a patient is clicked from the patient list.
         */
        fun onPatientClickListener(patient: Patient)
    }

    companion object {
        /**
         * This constant will be used to differentiate the Patient Type created
         * while instantiating.
         */
        private const val VIEW_TYPE_PATIENT = 1

        /**
         * This constant will be used to differentiate the Loading Type created
         * while instantiating.
         */
        private const val VIEW_TYPE_LOADING = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_LOADING) {
            val binding = ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ProgressHolder(binding)
        } else {
            val binding = ListRowPatientBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PatientListHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    /**
     * While the flag is set, only a position past the patients reports the loading type; every
     * patient row keeps binding a patient holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mIsLoaderVisible && position >= mPatients.size) VIEW_TYPE_LOADING else VIEW_TYPE_PATIENT
    }

    /**
     * The count is the patient list size only, and the loading state adds no extra row.
     */
    override fun getItemCount(): Int {
        return mPatients.size
    }

    /**
     * Marks the loader as visible.
     */
    fun showLoading() {
        if (!mIsLoaderVisible) {
            mIsLoaderVisible = true
        }
    }

    /**
     * Marks the loader as hidden.
     */
    fun hideLoading() {
        if (mIsLoaderVisible) {
            mIsLoaderVisible = false
        }
    }

    /**
     * To clear the patient data
     */
    fun clearPatients() {
        mPatients.clear()
    }

    /**
     * Patient List Holder - View holder for each patient.
     * @property binding The [ListRowPatientBinding] generated from the layout
     * ```
     * R.layout.list_row_patient
     * ```
     */
    inner class PatientListHolder(
        val binding: ListRowPatientBinding) : BaseViewHolder(binding.root) {
        /**
         * Called by the adapter to display the data items.
         * @param position The position of the current Patient in the adapter list.
         */
        override fun onBind(position: Int) {
            super.onBind(position)
            val patient = mPatients[position]
            patient?.let {
                // This shows, for example, "Smith, John". A null or empty name part shows as an
                // empty string on its side of the comma.
                binding.patientName.text = String.format ("%s, %s",capitalize(patient.lastName), capitalize(patient.firstName))
                binding.MRN.text = String.format ("(MRN: %s)",patient.medicalRecordNumber)
                // This is set on every bind because holders are recycled, so a tap always reports
                // the patient last bound to this row.
                itemView.setOnClickListener {
                    mOnPatientClickListener.onPatientClickListener(patient)
                }
            }
        }
        /**
         * Locale.ROOT keeps the case mapping independent of the device language. For example,
         * "mCDONALD" becomes "Mcdonald", and both null and "" give "".
         */
        private fun capitalize(str: String?): String {
            val sbf = StringBuilder()
            sbf.append(str)
            return if (str.isNullOrEmpty())
                ""
            else sbf.substring(0, 1).uppercase(Locale.ROOT) + sbf.substring(1)
                .lowercase(Locale.ROOT)
        }
    }
}
