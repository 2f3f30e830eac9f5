/*
 * Adapts a list of plan-of-care groups for an `ExpandableListView`. Each group shows its name and
 * each child shows one problem statement. Views are inflated fresh on every call rather than
 * recycled. Each child row wires its own buttons, passing the group name as the area. The update
 * callback also receives the group id.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListRowProblemStatementBinding
import com.dalmefen.hospice.databinding.ListRowProblemStatementNameBinding
import com.dalmefen.hospice.model.patient.POCProblemStatement
import com.dalmefen.hospice.model.patient.ProblemStatement
import com.dalmefen.hospice.util.DateTimeUtil

class ProblemStatementAdapter(
    val context: Context,
    private val statementList: List<POCProblemStatement>,
    val onViewStatementClickListener: (ProblemStatement, String) -> Unit,
    val onUpdateStatementClickListener: (ProblemStatement, String, String) -> Unit,
    private val shouldEnableUpdate: Boolean = false
) :
    BaseExpandableListAdapter() {
    override fun getGroupCount(): Int {
        return statementList.size
    }

    /**
     * A group whose `statements` is null reports zero children, so `getChild` is never asked for
     * its rows.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        val list = statementList[groupPosition].statements
        return list?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return statementList[groupPosition].name
    }

    override fun getChild(
        groupPosition: Int,
        childPosition: Int
    ): Any {
        val list = statementList[groupPosition].statements
        // The `Any()` fallback is reached only for a null list. The cast in `getChildView` would
        // fail on it.
        return list?.let {
            return@let it[childPosition]
        } ?: Any()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Ids are positions, not data keys, which matches `hasStableIds` returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return (childPosition).toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        position: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // The cast throws if the adapter is attached to anything other than an
        // `ExpandableListView`.
        val mExpandableListView: ExpandableListView = parent as ExpandableListView
        val binding = ListRowProblemStatementNameBinding.inflate(
            LayoutInflater.from(mExpandableListView.context), parent, false
        )

        binding.textViewName.text = getGroup(position) as String
        // The arrow shows up when the group is expanded and down when it is collapsed.
        val img = if (mExpandableListView.isGroupExpanded(position)) R.drawable.ic_arrow_up
        else R.drawable.ic_arrow_down

        binding.imgExpand.setImageResource(img)
        return binding.root
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int,
        isLastChild: Boolean, convertView: View?, parent: ViewGroup?
    ): View {
        val area = getGroup(groupPosition) as String
        val pocId = statementList[groupPosition].id
        val data: ProblemStatement = getChild(groupPosition, childPosition) as ProblemStatement

        val binding =
            ListRowProblemStatementBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        binding.textViewName.text = data.statement
        // An empty effective date shows the "not available" text instead of being passed to the
        // date formatter.
        binding.textViewEffectiveDate.text =
            if (data.effectiveDate.isEmpty()) context.getString(R.string.not_available) else DateTimeUtil.formatApiDate(
                data.effectiveDate
            )

        binding.textViewView.setOnClickListener {
            onViewStatementClickListener(data, area)
        }

        // Since every row is freshly inflated, hiding the button here never has to be undone for a
        // reused view.
        if (shouldEnableUpdate) {
            binding.textViewUpdate.setOnClickListener {
                // The update callback gets the group id as well, identifying which plan of care
                // the statement belongs to.
                onUpdateStatementClickListener(data, area, pocId)
            }
        } else {
            binding.textViewUpdate.visibility = View.GONE
        }

        return binding.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
