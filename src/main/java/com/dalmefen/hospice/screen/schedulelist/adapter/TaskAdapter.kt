/*
 * Renders a mixed list of section labels and visit rows, choosing one of four row layouts per item
 * and binding each through a TaskHolder subtype. The list is held by an AsyncListDiffer. Assigning
 * visitListItems submits it for background diffing with TaskDiffCallback, and reads return the
 * differ's current list, so counts and binds follow the last applied list. Visit rows receive the
 * three click listeners on every bind; label rows only get their item.
 */
package com.dalmefen.hospice.screen.schedulelist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.LayoutUserNonTaskActivitiesBinding
import com.dalmefen.hospice.databinding.LayoutUserTaskActivitiesBinding
import com.dalmefen.hospice.databinding.ListItemQaReturnVisitBinding
import com.dalmefen.hospice.databinding.ListRowLabelBinding
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.user.VisitListItem

class TaskAdapter(
    private val mOnVisitClickListener: TaskHolder.OnVisitClickListener,
    private val mOnCloudClickListener: OnCloudClickListener,
    private val mOnMissedVisitClickListener : VisitHolder.OnMissedVisitClickListener
) : RecyclerView.Adapter<TaskHolder>() {

    private val diffCallback = TaskDiffCallback()
    /**
     * The differ is given this adapter so it sends the computed insert, remove, move and change
     * updates to it directly.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    companion object {
        // View type codes returned by getItemViewType and matched in onCreateViewHolder; they only
        // need to differ from each other.
        private const val LABEL_VIEW_TYPE = 0
        private const val TASK_VIEW_TYPE = 1
        private const val NON_TASK_VIEW_TYPE = 2
        private const val QA_RETURN_TASK_TYPE = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHolder {
        // TASK_VIEW_TYPE has no branch of its own, so it and any unmatched code fall to else and
        // get the task layout.
        return when (viewType) {
            LABEL_VIEW_TYPE -> {
                val binding =
                    ListRowLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TaskHolder.LabelViewHolder(binding)
            }
            NON_TASK_VIEW_TYPE -> {
                val binding =
                    LayoutUserNonTaskActivitiesBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                TaskHolder.NonTaskViewHolder(binding, parent.context)
            }
            QA_RETURN_TASK_TYPE -> {
                val binding =
                    ListItemQaReturnVisitBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                TaskHolder.QAReturnTaskViewHolder(binding, parent.context)
            }
            else -> {
                val binding =
                    LayoutUserTaskActivitiesBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                TaskHolder.TaskViewHolder(binding, parent.context)
            }
        }
    }

    override fun onBindViewHolder(holder: TaskHolder, position: Int) {
        val dataModel = visitListItems[position]
        // A holder of neither type is not bound here.
        when (holder) {
            is TaskHolder.VisitItemTaskHolder -> {
                holder.setOnVisitClickListener(mOnVisitClickListener)
                holder.setOnCloudClickListener(mOnCloudClickListener)
                holder.setOnMissedVisitClickListener(mOnMissedVisitClickListener)
                holder.bind(dataModel)
            }
            is TaskHolder.LabelTaskHolder -> {
                holder.bind(dataModel)
            }
        }
    }

    override fun getItemCount(): Int {
        return visitListItems.size
    }

    // Items without a visit are section labels.
    override fun getItemViewType(position: Int): Int {
        // The checks run in order, so a visit whose status equals QA_RETURN_TASK gets the QA
        // layout even when its taskType equals TASK.
        return when {
            visitListItems[position].visit == null -> {
                LABEL_VIEW_TYPE
            }
            visitListItems[position].visit?.status == TaskActivities.QA_RETURN_TASK.value -> {
                QA_RETURN_TASK_TYPE
            }
            visitListItems[position].visit?.taskType ==
                    TaskActivities.TASK.value -> TASK_VIEW_TYPE
            else -> NON_TASK_VIEW_TYPE
        }
    }

    /**
     * Setting this does not change the rows at once: the getter keeps returning the previous list
     * until the background diff is applied. Submitting the same list instance again is ignored.
     */
    var visitListItems: List<VisitListItem>
        get() = differ.currentList
        set(value) = differ.submitList(value)
}
