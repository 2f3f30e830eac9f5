/*
 * Lists vital sign records in an ExpandableListView, with one header per VitalSignGroup and the
 * group's first records as children. Each group's isShowMore flag is flipped by the header's
 * view-more label. It raises the child cap from 3 to 7, and notifyDataSetChanged makes the list
 * ask getChildrenCount again. Each header bind also expands its group. The adapter keeps the
 * caller's ArrayList reference, so changes to that list show after the next redraw.
 */
package com.dalmefen.hospice.screen.vitalsign

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalmefen.hospice.R

class VitalSignExpandableAdapter(
    private val context: Context,
    private val dataList: ArrayList<VitalSignGroup>
) : BaseExpandableListAdapter() {

    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        return dataList[listPosition].recordList[expandedListPosition]
    }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // Children always come from the group's recordList, so the cast holds.
        val record = getChild(listPosition, expandedListPosition) as VitalSignRecord
        var convertView = convertView
        // Inflates only when the list offers no recycled row; otherwise the old row is refilled.
        if (convertView == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.list_item_vital_child, null)
        }

        val valueTextView = convertView!!.findViewById<TextView>(R.id.vitalValueTextView)!!
        val dateTextView = convertView.findViewById<TextView>(R.id.dateTextView)!!
        val dummyIconImageView = convertView.findViewById<ImageView>(R.id.dummyIconImageView)!!

        valueTextView.text = record.value

        // A value matching the unable-to-obtain text, in any letter case, is drawn grey and others
        // black. Both colours are set because a recycled row may still carry the other one.
        if (record.value.equals(context.getString(R.string.unable_to_obtain), ignoreCase = true))
            valueTextView.setTextColor(ContextCompat.getColor(context, R.color.greyDisabled))
        else valueTextView.setTextColor(ContextCompat.getColor(context, R.color.black))

        dateTextView.text = record.date
        // Visibility is set in both branches for the same reason, since a recycled row may keep
        // the icon state of a different record.
        if (record.isVital) dummyIconImageView.visibility = View.VISIBLE
        else dummyIconImageView.visibility = View.GONE
        return convertView
    }

    /**
     * Caps the visible records at 3, or at 7 while isShowMore is set. For example, 10 records give
     * 3 and then 7, while 2 records give 2 either way.
     */
    override fun getChildrenCount(listPosition: Int): Int {
        val recordListSize = dataList[listPosition].recordList.size
        return if (dataList[listPosition].isShowMore) {
            if (recordListSize > 7) 7 else recordListSize
        } else if (recordListSize > 3) 3 else recordListSize
    }

    override fun getGroup(listPosition: Int): Any {
        return dataList[listPosition]
    }

    override fun getGroupCount(): Int {
        return dataList.size
    }

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val group = getGroup(listPosition) as VitalSignGroup
        var convertView = convertView
        if (convertView == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.list_item_vital_title, null)
        }
        val titleTextView = convertView!!.findViewById<TextView>(R.id.titleTextView)!!
        val iconImageView = convertView.findViewById<ImageView>(R.id.imageView)!!
        val viewMoreTextView = convertView.findViewById<TextView>(R.id.viewMoreTextView)!!

        titleTextView.text = group.title

        // The label names the action the next tap will take.
        if (group.isShowMore) viewMoreTextView.text = context.getString(R.string.view_less)
        else viewMoreTextView.text = context.getString(R.string.view_more)

        // Groups without an icon hide the image, so a recycled header shows no stale icon.
        if (group.icon != null) {
            iconImageView.setImageResource(group.icon!!)
            iconImageView.visibility = View.VISIBLE
        } else iconImageView.visibility = View.GONE

        // A new listener replaces the old one on each bind, so a recycled header toggles the group
        // it currently shows. The redraw updates both the label and the child count.
        viewMoreTextView.setOnClickListener {
            group.isShowMore = !group.isShowMore
            notifyDataSetChanged()
        }
        // The parent is cast to ExpandableListView. Expanding on every bind means a group
        // collapsed by a tap opens again when its header is next bound.
        val mExpandableListView = parent as ExpandableListView
        mExpandableListView.expandGroup(listPosition)
        return convertView
    }

    /**
     * Ids are positions, not record identities, which matches hasStableIds returning false.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }
}
