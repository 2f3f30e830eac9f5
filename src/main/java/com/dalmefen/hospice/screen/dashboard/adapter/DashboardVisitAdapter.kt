/*
 * Shows a list of visits in a RecyclerView. AsyncListDiffer diffs each new list off the main
 * thread, and each row uses one of two layouts chosen by the visit's status. Setting visits
 * submits a list, and reading it returns the differ's current list, so size, view type and binding
 * all read the same snapshot. Each bind wraps the visit in a VisitListItem with an empty first
 * argument and attaches the three click listeners before binding.
 */
package com.dalmefen.hospice.screen.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListItemQaReturnVisitBinding
import com.dalmefen.hospice.databinding.ListRowVisitBinding
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.user.VisitListItem
import com.dalmefen.hospice.screen.schedulelist.adapter.OnCloudClickListener
import com.dalmefen.hospice.screen.schedulelist.adapter.VisitHolder

class DashboardVisitAdapter(
    private val mOnVisitClickListener: VisitHolder.OnVisitClickListener,
    private val mOnCloudClickListener: OnCloudClickListener,
    private val onMissedVisitClickListener: VisitHolder.OnMissedVisitClickListener,
) :
    RecyclerView.Adapter<VisitHolder>() {
    /**
     * Rows with the same id are treated as the same item and updated in place; a row is rebound
     * only when its hashCode differs.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Visit>() {
        override fun areItemsTheSame(oldItem: Visit, newItem: Visit): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Visit, newItem: Visit): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * submitList diffs in the background, so right after assignment the getter can still return
     * the previous list until the diff is applied.
     */
    var visits: List<Visit>
        get() = differ.currentList
        set(value) { differ.submitList(value) }

    companion object {
        private const val TASK_VIEW_TYPE = 1
        private const val QA_RETURN_TASK_TYPE = 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VisitHolder {
        // Only QA_RETURN_TASK_TYPE gets the QA return layout; every other view type falls back to
        // the regular visit row.
        return if (viewType == QA_RETURN_TASK_TYPE) {
            VisitHolder.QAReturnTaskViewHolder(
                ListItemQaReturnVisitBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), parent.context
            )
        } else {
            VisitHolder.VisitViewHolder(
                ListRowVisitBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), parent.context
            )
        }
    }

    override fun onBindViewHolder(holder: VisitHolder, position: Int) {
        val item = VisitListItem("", visits[position])
        // Listeners are reapplied on every bind, so a recycled holder always carries this
        // adapter's listeners.
        holder.setOnVisitClickListener(mOnVisitClickListener)
        holder.setOnCloudClickListener(mOnCloudClickListener)
        holder.setOnMissedVisitClickListener(onMissedVisitClickListener)
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return visits.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a visit whose status equals TaskActivities.QA_RETURN_TASK.value yields 2 (QA
        // return row); any other status yields 1.
        return if (visits[position].status == TaskActivities.QA_RETURN_TASK.value) {
            QA_RETURN_TASK_TYPE
        } else {
            TASK_VIEW_TYPE
        }
    }
}
