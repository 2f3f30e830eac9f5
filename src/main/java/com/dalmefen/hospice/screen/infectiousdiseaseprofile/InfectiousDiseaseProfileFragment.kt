/*
 * Lists Screening records in a swipe-to-refresh RecyclerView, shows an empty-state text when there
 * are none, and offers an add-screening menu action. InfectiousDiseaseProfilePresenter makes the
 * loading and navigation decisions and calls back showScreenings, showNoScreeningsMessage,
 * launchNote and dismissSwipeToRefresh; the fragment only forwards user events to it. In
 * onViewCreated the presenter gets onCreated and then the fragment's arguments. Back navigation,
 * from the toolbar arrow or the back-pressed listener, pops the navigation back stack.
 */
package com.dalmefen.hospice.screen.infectiousdiseaseprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentInfectiousDiseaseProfileBinding
import com.dalmefen.hospice.domain.models.Screening
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderActivity
import com.dalmefen.hospice.screen.infectiousdiseaseprofile.adapter.ScreeningAdapter
import com.dalmefen.hospice.uihelper.backpressedlistener.OnBackPressedListener
import com.dalmefen.hospice.util.Utility

class InfectiousDiseaseProfileFragment : BaseFragment(), InfectiousDiseaseProfileView, OnBackPressedListener {

    private lateinit var mBinding: FragmentInfectiousDiseaseProfileBinding
    /**
     * Set only by initPresenter, which has to have run before onViewCreated reads it.
     */
    private lateinit var mPresenter: InfectiousDiseaseProfilePresenter

    companion object {
        /**
         * The bundle is stored unchanged as arguments and handed to the presenter in
         * onViewCreated.
         */
        fun getNewInstance(bundle: Bundle) = InfectiousDiseaseProfileFragment()
            .apply {
                arguments = bundle
            }
    }

    override fun initPresenter(): Presenter {
        mPresenter = InfectiousDiseaseProfilePresenter(
            mView = this,
            mModel = InfectiousDiseaseProfileModel(),
        )
        return mPresenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBinding = FragmentInfectiousDiseaseProfileBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onCreated runs before setArguments, so work the presenter does in onCreated cannot rely
        // on the arguments yet.
        mPresenter.onCreated()
        mPresenter.setArguments(arguments)

        if (activity != null) {
            // With no previous back-stack entry the label is null, so the comparison fails and the
            // toolbar is hidden.
            val previousDestinationLabel =
                findNavController().previousBackStackEntry?.destination?.label
            if (previousDestinationLabel == "MyProfileFragment") {
                (activity as DashboardActivity).setSupportActionBar(mBinding.toolbar)
            } else {
                mBinding.toolbar.visibility = View.GONE
            }
        }

        setTitle(getString(R.string.infectious_disease_profile))

        // Adds the menu with the add-screening action
        requireActivity().addMenuProvider(
            object : MenuProvider {
                // Offline taps show a toast instead of navigating; the internet check needs a
                // context, so a tap while detached does nothing.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    activity?.let {
                        when (menuItem.itemId) {
                            R.id.action_add_screening -> {
                                if (Utility.hasInternet(it)) {
                                    mPresenter.navigateToAddScreening()
                                } else {
                                    showToast(R.string.unable_add_screening)
                                }
                            }
                        }
                    }

                    // Returns true only for action_add_screening.
                    return menuItem.itemId == R.id.action_add_screening
                }

                // The provider is scoped to viewLifecycleOwner, so this menu is removed when the
                // view is destroyed and is not added twice when the view is recreated.
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.infectious_disease_menu, menu)
                }
            },
            viewLifecycleOwner,
        )
    }

    override fun setOnNavigationClickListener() {
        activity?.let {
            // The icon and the click handler are set only while the fragment is attached to an
            // activity.
            mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)

            mBinding.toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun inflateHospiceLoaderLayout(): View = mBinding.hLoader.hospiceLoading

    override fun showScreenings(screenings: List<Screening>) {
        // A new adapter and layout manager are built on every call, so each reload replaces the
        // whole list.
        val adapter = ScreeningAdapter(mScreeningList = screenings)
        mBinding.screeningRecyclerView.run {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(activity)
        }
        // Stops the refresh spinner and swaps the empty text for the list.
        mBinding.screeningListSwipeToRefresh.isRefreshing = false
        mBinding.screeningRecyclerView.visibility = View.VISIBLE
        mBinding.emptyText.visibility = View.GONE
    }

    override fun launchNote(bundle: Bundle) {
        startActivity(NotesV3FormBuilderActivity.newIntent(requireActivity(), bundle = bundle))
    }

    /**
     * Leaves the refresh spinner alone; dismissSwipeToRefresh clears it separately.
     */
    override fun showNoScreeningsMessage() {
        mBinding.emptyText.visibility = View.VISIBLE
        mBinding.screeningRecyclerView.visibility = View.GONE
    }

    override fun setSwipeToRefreshListener() {
        // A pull reloads through getAllScreenings, and the spinner stays on until showScreenings
        // or dismissSwipeToRefresh turns it off.
        mBinding.screeningListSwipeToRefresh.setOnRefreshListener { mPresenter.getAllScreenings() }
    }

    override fun dismissSwipeToRefresh() {
        mBinding.screeningListSwipeToRefresh.isRefreshing = false
    }

    override fun onBackPressed() {
        // Pops the navigation back stack instead of finishing the activity, so both the toolbar
        // arrow and the back listener return to the previous destination.
        findNavController().popBackStack()
    }
}
