/*
 * Searches and pages through physician names so the user can pick one for an add or edit physician
 * flow hosted by EditPhysicianActivity. When the view is created, it registers with an
 * activity-scoped EditPhysicianViewModel, stores the edit and type arguments there, and requests
 * the first unfiltered page. Results arrive through the view model's physician-names LiveData.
 * With an empty search box they are appended for endless scrolling; otherwise they replace the
 * list. Tapping a row passes the choice back through the shared view model and pops the back
 * stack.
 */
package com.dalmefen.hospice.screen.patientphysicianlist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentSearchBinding
import com.dalmefen.hospice.domain.models.PhysicianName
import com.dalmefen.hospice.screen.search.physicians.SearchAdapter

class SearchPhysicianListFragment : BaseFragment(), PhysicianView {

    private var _binding: FragmentSearchBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the activity and its other fragments, so a selection made here is still visible
     * after popping back.
     */
    private val editPhysicianVM: EditPhysicianViewModel by activityViewModels()
    private var adapter: SearchAdapter? = null
    private var physicianType: Int? = null
    /**
     * Next page to request while browsing. It advances on each result delivered while resumed, so
     * the initial page 1 load leaves it at 2 for the first scroll fetch.
     */
    private var pageNo = 1
    /**
     * Blocks repeat page requests until the observer receives the pending result.
     */
    private var isLoadingPage = false

    override fun initPresenter(): Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun inflateHospiceLoaderLayout(): View {
        return binding.hLoader.hospiceLoading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        // If arguments exist but lack these keys, getBoolean gives false and getInt gives 0; with
        // no arguments at all, the type is null.
        val isEdit = arguments?.getBoolean("edit") ?: false
        physicianType = arguments?.getInt("type")
        editPhysicianVM.setEditPhysicianType(physicianType)
        editPhysicianVM.setFromEdit(isEdit)
        editPhysicianVM.setFromSearch(true)
        val activity = (activity as? EditPhysicianActivity)
        if (isEdit) {
            activity?.supportActionBar?.title = getString(R.string.edit_physicians)
            // In edit mode the final title depends on the view model's hospice-versus-attending
            // flag.
            if (editPhysicianVM.getFromHosClickForHOSAndAttending()) {
                activity?.supportActionBar?.title =
                    getString(R.string.edit_hospice_physician)
            } else {
                activity?.supportActionBar?.title =
                    getString(R.string.edit_attending_physician)
            }
        } else {
            activity?.supportActionBar?.title = getString(R.string.add_additional_physician)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }


    fun setSearchAdapter() {
        val adapterList = arrayListOf<Any>()


        adapter = SearchAdapter(
            adapterList,
            R.layout.search_physician_item,

            { item ->
                val name = item as PhysicianName
                // Shows the combined name and NPI text for each PhysicianName row.
                findViewById<TextView>(R.id.tvPhysicianInfo)!!
                    .text = name.physicianNameAndNPI
            },
            {
                editPhysicianVM.onPhysicianNameSelected(it as PhysicianName)
                // The choice reaches the previous destination through the activity-scoped view
                // model.
                findNavController().popBackStack()
            }
        )
    }

    private fun setUpView() {
        editPhysicianVM.takeView(this)
        setSearchAdapter()
        // The empty query loads the first unfiltered page before any typing.
        editPhysicianVM.searchPhysicianByName("", 1)
        binding.rvResults.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires only when the list cannot scroll further down, no page is in flight, and
                // the search box is empty, so filtered results never page.
                if (!recyclerView.canScrollVertically(1) && !isLoadingPage &&
                    binding.etSearch.text?.isEmpty() == true
                ) {
                    isLoadingPage = true
                    editPhysicianVM.searchPhysicianByName("", pageNo)
                }
            }
        })
        with(binding) {
            toolbar.visibility = View.GONE
            rvResults.layoutManager = LinearLayoutManager(context)
            rvResults.adapter = adapter
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    p0?.let {
                        // Every edit restarts at page 1 with the current text.
                        editPhysicianVM.searchPhysicianByName(p0.toString(), 1)
                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })
            editPhysicianVM.getPhysicianNames().observe(viewLifecycleOwner) {
                isLoadingPage = false
                // Results that arrive while the view is not resumed only clear the loading flag;
                // they neither advance pageNo nor reach the adapter.
                if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    pageNo += 1
                    adapter?.let { adapter ->
                        if (binding.etSearch.text?.isEmpty() == true) {
                            val list = arrayListOf<PhysicianName>()
                            list.addAll((adapter.physicians as ArrayList<PhysicianName>))
                            list.addAll(it as ArrayList<PhysicianName>)
                            adapter.physicians = list
                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.physicians = it as ArrayList<PhysicianName>
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting here makes a recreated view start paging from page 1 again.
        pageNo = 1
        isLoadingPage = false
        _binding = null
    }

    companion object {
        fun getInstance(bundle: Bundle? = null): SearchPhysicianListFragment {
            return SearchPhysicianListFragment().apply {
                // The bundle supplies the edit and type keys read in onViewCreated.
                arguments = bundle
            }
        }
    }
}
