/*
 * Hosts the add-task screen. It inflates the view binding, connects a ViewPager2 backed by
 * TaskAdapter to a TabLayout so each page gets a titled tab, and marks the mandatory label with a
 * red asterisk. onCreateView sets mBinding before onViewCreated reads it. The presenter built in
 * initPresenter holds this fragment as its view.
 */
package com.dalmefen.hospice.screen.scheduletask.addtask

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentAddNewTasksBinding
import com.dalmefen.hospice.screen.scheduletask.adapter.TaskAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AddNewTasksFragment: BaseFragment(), AddNewTasksView {

    companion object {
        /**
         * Stores the given bundle as the fragment's arguments, so the framework can restore them
         * when it recreates the fragment.
         */
        fun getNewInstance(bundle: Bundle): AddNewTasksFragment {
            val addNewTasksFragment = AddNewTasksFragment()
            addNewTasksFragment.arguments = bundle
            return addNewTasksFragment
        }
    }

    private lateinit var mBinding: FragmentAddNewTasksBinding
    private lateinit var mPresenter: AddNewTasksPresenter
    private lateinit var taskAdapter: TaskAdapter

    override fun initPresenter(): Presenter {
        mPresenter = AddNewTasksPresenter(this)
        return mPresenter
    }

    /**
     * Appends " *" and colours only that suffix red. For "MANDATORY SELECT" (16 characters), the
     * span runs from index 16 to 18.
     */
    private fun getSpannedString(text: String): SpannedString {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(text)
        val colorSpan = ForegroundColorSpan(Color.RED)
        val textLength = spannableStringBuilder.length
        spannableStringBuilder.append(" *")
        spannableStringBuilder.setSpan(
            colorSpan,
            textLength,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Returns an immutable copy that keeps the span, so the view gets styled text that cannot
        // change afterwards.
        return SpannedString(spannableStringBuilder)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentAddNewTasksBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using childFragmentManager and this fragment's lifecycle ties the page fragments to this
        // fragment rather than to the activity.
        taskAdapter = TaskAdapter(childFragmentManager, lifecycle)
        mBinding.taskViewPager.adapter = taskAdapter
        // These titles must follow TaskAdapter's page order: 0 is patient, 1 is infection, and
        // anything else is non-patient. attach() links the tabs to the pager; without it, no tabs
        // are built from the pages.
        TabLayoutMediator(mBinding.taskTabLayout, mBinding.taskViewPager) { tab, position ->
            when(position){
                0 -> {tab.text = "Patient"}
                1 -> {tab.text = "Infection"}
                else -> {tab.text = "Non-Patient"}
            }
        }.attach()

        // Lets the tabs share the available width instead of clustering together.
        mBinding.taskTabLayout.tabGravity = TabLayout.GRAVITY_FILL
        mBinding.mandatoryView.text = getSpannedString("MANDATORY SELECT")
    }
}
