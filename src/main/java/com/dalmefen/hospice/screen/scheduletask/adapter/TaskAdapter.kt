/*
 * Supplies the three pages of the add-task pager. FragmentStateAdapter asks for a fragment by
 * position when it needs one: position 0 gives the patient task screen, 1 gives the infection task
 * screen, and any other position gives the non-patient screen. Each page starts with an empty
 * argument bundle.
 */
package com.dalmefen.hospice.screen.scheduletask.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalmefen.hospice.screen.scheduletask.addtask.addinfectiontask.InfectionTaskFragment
import com.dalmefen.hospice.screen.scheduletask.addtask.addnonpatientTask.NonPatientTaskFragment
import com.dalmefen.hospice.screen.scheduletask.addtask.addpatientTask.AddPatientTaskFragment

class TaskAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> { AddPatientTaskFragment.getNewInstance(Bundle()) }
            1 -> { InfectionTaskFragment.getNewInstance(Bundle())}
            else -> { NonPatientTaskFragment.getNewInstance(Bundle()) }

        }
    }

    override fun getItemCount(): Int {
        // This count must stay in step with the branches of createFragment and the tab titles in
        // AddNewTasksFragment. A larger count would repeat the non-patient page.
        return 3
    }

}
