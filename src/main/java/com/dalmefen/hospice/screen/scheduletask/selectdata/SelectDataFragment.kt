/*
 * Shows a searchable, paged list of Parcelable items and returns the item the user taps. The
 * arguments bundle configures mPresenter first, and only then is onCreated called. After that the
 * presenter drives the view through callbacks that refresh the list, toggle loaders, and set the
 * not-found text and search hint. The loading flag is written by the presenter and read by the
 * scroll listener. A tap goes back as a fragment result followed by navigateUp when the parent is
 * a NavHostFragment, and to the listener passed to getNewInstance otherwise.
 */
package com.dalmefen.hospice.screen.scheduletask.selectdata

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.databinding.FragmentListBinding
import com.dalmefen.hospice.screen.scheduletask.listener.OnDataSelectedListener
import com.dalmefen.hospice.screen.scheduletask.selectdata.adapter.ListAdapter
import com.dalmefen.hospice.screen.scheduletask.selectdata.listitem.ListItem
import com.dalmefen.hospice.service.api.models.NonPatientActivityRequest
import com.dalmefen.hospice.uihelper.pagination.scrolllistener.PaginationScrollListener

/**
 * Same text as the "SELECTED" key used below, both to read the preselected item and to write the
 * result.
 */
const val TASK_SELECTED_ITEM = "SELECTED"

class SelectDataFragment<T : Parcelable> : BaseFragment(), SelectDataView<T> {
    companion object {

        const val TAG = "SelectDataFragment"

        /**
         * Creates an instance that reports the selected item to the given listener
         * when it is not hosted by a NavHostFragment
         */
        fun <G : Parcelable> getNewInstance(
            bundle: Bundle,
            onDataSelectedListener: OnDataSelectedListener<G>
        ): Fragment {
            val selectDataFragment = SelectDataFragment<G>()
            selectDataFragment.mOnDataSelectedListener = onDataSelectedListener
            selectDataFragment.arguments = bundle
            return selectDataFragment
        }
    }

    /**
     * Assigned in onCreateView, so every view callback below assumes that has already run.
     */
    private lateinit var mBinding: FragmentListBinding
    private lateinit var mAdapter: ListAdapter<T>
    /**
     * Assigned only in initPresenter, which must run before onViewCreated reads it.
     */
    internal lateinit var mPresenter: SelectDataPresenter<T>

    /**
     * Set through changeListLoadingState and read by the pagination listener via isLoading().
     */
    private var mIsLoading = false

    // used instead of a fragment result when not hosted by a NavHostFragment

    private var mOnDataSelectedListener: OnDataSelectedListener<T>? = null


    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The value from super is ignored, and the binding root becomes the fragment view;
        // attachToRoot is false so the container is not added to here.
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Needed for the untyped getParcelable(String) calls below.
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "dataType" reaches setDataType as null, while the other keys are forwarded
        // only when present.
        arguments?.let { bundle ->
            mPresenter.setDataType(bundle.getString("dataType"))
            // startDates are read only inside this branch, so a "startDates" array without
            // "patientId" is ignored.
            if (bundle.containsKey("patientId")) {
                bundle.getString("patientId")?.let { mPresenter.setPatientId(it) }
                bundle.getStringArray("startDates")?.let {
                    mPresenter.setStartDates(ArrayList(it.toList()))
                }
            }
            if (bundle.containsKey("taskId")) {
                bundle.getString("taskId")?.let { mPresenter.setTaskId(it) }
            }
            if (bundle.containsKey("npa_request")) {
                bundle.getParcelable<NonPatientActivityRequest>("npa_request")?.let {
                    mPresenter.setNPARequest(it)
                }
            }
            bundle.getParcelable<T>("SELECTED")?.let { mPresenter.setSelectedItem(it) }

        }

        // Runs after every setter, so the presenter starts with its full configuration.
        mPresenter.onCreated()
    }

    /**
     * True only when the direct parent is a NavHostFragment, meaning this was opened through
     * navigation.
     */
    private fun isFromNavHostFragment(): Boolean = parentFragment is NavHostFragment

    override fun initPresenter(): BasePresenter {
        mPresenter = SelectDataPresenter(this, SelectDataModel())
        return mPresenter
    }

    override fun setSwipeListener() {
        mBinding.swipeLayout.setOnRefreshListener {
            // Hides any not-found message before reloading, since the reload result decides it
            // again.
            showDataNotFound(false)
            mPresenter.loadData()
        }
    }

    override fun setSearchTextChangeListener() {
        mBinding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // nothing to be done here:
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // nothing to be done here:
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each edit sends the whole current text, not only the changed part.
                mPresenter.search(s.toString())
            }
        })
    }

    override fun initRecyclerView() {
        // The adapter gets its own mutable copy of the presenter's list, along with the current
        // selected item.
        mAdapter = ListAdapter(
            mPresenter.getList().toMutableList(), mPresenter.getSelectedItem(), object :
                ListAdapter.ListItemSelectListener<T> {

                override fun onSelect(item: T) {
                    if (isFromNavHostFragment()) {
                        // The result uses request key "task" and item key "SELECTED". navigateUp
                        // then leaves this screen.
                        setFragmentResult("task", Bundle().apply {
                            putParcelable("SELECTED", item)
                        })
                        findNavController().navigateUp()
                    } else {
                        mOnDataSelectedListener?.onDataSelected(item)
                    }
                }
            }
        )
        mBinding.agencyListRecyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.agencyListRecyclerView.adapter = mAdapter

        // Clears any refresh spinner once the list is attached.
        dismissRefresh()
    }

    override fun setListScrollListener() {

        // Works only if initRecyclerView already set a LinearLayoutManager; otherwise nothing is
        // attached, and another manager type would fail the cast.
        mBinding.agencyListRecyclerView.layoutManager?.let {
            with(it as LinearLayoutManager) {

                mBinding.agencyListRecyclerView.addOnScrollListener(object :
                    PaginationScrollListener(this) {

                    override fun loadMore() {
                        mPresenter.loadMore()
                    }

                    // Paging stops on the last page, while a load is running, or while the
                    // presenter reports a filter.
                    override fun isLastPage() = mPresenter.isLastPage()

                    // The qualified this points at the fragment, because a bare call would resolve
                    // to this listener's own isLoading.
                    override fun isLoading() = this@SelectDataFragment.isLoading()

                    override fun ignoreLoad() = mPresenter.isFilter()

                    override fun changeIgnoreLoadState(ignore: Boolean) {
                        mPresenter.changeFilterState(ignore)
                    }
                })
            }
        }
    }

    override fun changeListLoadingState(isLoading: Boolean) {
        mIsLoading = isLoading
    }

    fun isLoading(): Boolean {
        return mIsLoading
    }

    /**
     * Shows the message when the argument is true. updateList passes list.isEmpty(), so an empty
     * list shows it, while swipe refresh passes false to hide it.
     */
    override fun showDataNotFound(dataFound: Boolean) {
        mBinding.notDataFound.visibility = if (dataFound) View.VISIBLE else View.GONE
    }

    /**
     * These methods set only the text; visibility is left to showDataNotFound.
     */
    override fun showPatientNotFound() {
        mBinding.notDataFound.text = getString(R.string.no_patients_found)
    }

    override fun showEmployeeNotFound() {
        mBinding.notDataFound.text = getString(R.string.no_employees_found)
    }

    override fun showTaskNotFound() {
        mBinding.notDataFound.text = getString(R.string.no_tasks_found)
    }

    override fun showNonPatientTaskNotFound() {
        mBinding.notDataFound.text = getString(R.string.non_patient_task_found)
    }

    override fun showBranchNotFound() {
        mBinding.notDataFound.text = getString(R.string.no_branch_found)
    }

    override fun updateList(list: List<ListItem<T>>) {
        mAdapter.updateList(list)
        // For example, a search that matches nothing yields an empty list, which makes the message
        // visible.
        showDataNotFound(list.isEmpty())
    }

    override fun dismissRefresh() {
        mBinding.swipeLayout.isRefreshing = false
    }


    override fun setSearchTextHint(type: String) {
        // Any other type leaves the hint as it was, since there is no else branch.
        when (type) {
            "branch" -> mBinding.search.hint = getString(R.string.hint_enter_branch)
            "patient" -> mBinding.search.hint = getString(R.string.hint_enter_patient_name)
            "task" -> mBinding.search.hint = getString(R.string.hint_enter_task)
            "nonPatientActivities" -> mBinding.search.hint =
                getString(R.string.hint_enter_non_patient_task)
            "employee" -> mBinding.search.hint = getString(R.string.hint_enter_user_name)
        }
    }

    override fun showRecyclerViewLoader() {
        // Posting defers the adapter change to a later UI turn instead of running it inside the
        // current call, such as a scroll callback.
        mBinding.agencyListRecyclerView.post { mAdapter.showLoading() }
    }

    override fun hideRecyclerViewLoader() {
        mBinding.agencyListRecyclerView.post { mAdapter.hideLoading() }
    }

}
