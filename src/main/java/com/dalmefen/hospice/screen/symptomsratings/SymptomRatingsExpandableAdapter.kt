/*
 * Feeds an expandable list: each Symptoms entry is a group row showing its date and "task by
 * author", and each of its Rating entries is a child row showing a title and score. Rows are
 * recycled through convertView, so every styling property is set again on each bind. Ids are plain
 * positions and are not stable.
 */
package com.dalmefen.hospice.screen.symptomsratings

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalmefen.hospice.R
import com.dalmefen.hospice.util.DateTimeUtil

/**
 * This class extends parent class BaseExpandableListAdapter and implements required abstract methods
 */
class SymptomRatingsExpandableAdapter(
    private val context: Context,
    private val symptomsRatingsList: List<Symptoms>
) : BaseExpandableListAdapter() {
    /**
     * Holds the title colors of the first inflated child row, used to undo the black given to high
     * scores when a row is recycled. It is null until a child row is inflated.
     */
    private var defaultTitleColors: ColorStateList? = null

    override fun getGroupCount(): Int {
        return symptomsRatingsList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return symptomsRatingsList[groupPosition].listOfSymptoms.size
    }

    override fun getGroup(groupPosition: Int): Symptoms{
        return symptomsRatingsList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return symptomsRatingsList[groupPosition].listOfSymptoms[childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Child ids are positions within a group, so id 0 repeats in every group.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * It will provide the view for group item of the expandable list
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val symptomRating = getGroup(groupPosition)
        var row = convertView
        if(row == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // With a null parent, layout params from a parent are not applied. The row is then
            // reused through convertView.
            row = inflater.inflate(R.layout.list_item_symptom_rating, null)
        }
        val tvDate = row?.findViewById(R.id.tvDate) as TextView?
        val tvEnteredBy = row?.findViewById(R.id.tvVisitByUser) as TextView?
        tvDate?.text = DateTimeUtil.dateToString(symptomRating.scheduledDate)
        // Splitting on commas and joining with no separator just drops the commas: "A,B" becomes
        // "AB", shown as "Visit by AB" for the task "Visit".
        val enteredBy = symptomRating.enteredBy.split(",")
        tvEnteredBy?.text = symptomRating.taskName + " by " + enteredBy.joinToString(separator = "")
        return row!!
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        // getChild returns Any, so this cast relies on listOfSymptoms being typed as a list of
        // Rating.
        val child = getChild(groupPosition, childPosition) as Rating

        var row = convertView
        if(row == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            row = inflater.inflate(R.layout.list_child_item_symptom_rating, null)
            // Read right after inflation, before any branch recolors the title, so it keeps the
            // layout's own colors.
            defaultTitleColors = (row.findViewById(R.id.tvTitle) as TextView?)?.textColors
        }
        val tvTitle = row?.findViewById(R.id.tvTitle) as TextView?
        val tvRating = row?.findViewById(R.id.tvRatingValue) as TextView?
        tvTitle?.text = child.title
        // Each branch sets typeface and color on both views, because a recycled row may still
        // carry bold or black text from a score of 5 or more.
        if(child.ratingValue == null) {
            tvRating?.text = "-"
            defaultTitleColors?.let { tvTitle?.setTextColor(it) }
            tvTitle?.setTypeface(null, Typeface.NORMAL)
            tvRating?.setTypeface(null, Typeface.NORMAL)
            tvRating?.setTextColor(ContextCompat.getColor(context, R.color.symptoms_ratings_label_grey))
        } else {
            tvRating?.text = child.ratingValue.toString()
            // A score of 5 gives a bold black title and score; a score of 4 gives normal text with
            // a grey score and the default title color.
            if(child.ratingValue!! >= 5) {
                tvTitle?.setTypeface(null, Typeface.BOLD)
                tvRating?.setTypeface(null, Typeface.BOLD)
                tvTitle?.setTextColor(ContextCompat.getColor(context, R.color.black))
                tvRating?.setTextColor(ContextCompat.getColor(context, R.color.black))
            } else {
                tvTitle?.setTypeface(null, Typeface.NORMAL)
                tvRating?.setTypeface(null, Typeface.NORMAL)
                tvRating?.setTextColor(ContextCompat.getColor(context, R.color.symptoms_ratings_label_grey))
                defaultTitleColors?.let { tvTitle?.setTextColor(it) }
            }
        }
        return row!!
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}
