/*
 * Shows the wound list that the host activity keeps in a shared view model, and opens the
 * add-wound screen either blank or for a tapped wound. onViewCreated sets up the toolbar and
 * recycler, reads the patient from the arguments, then observes the activity-scoped list so that
 * the adapter is refilled on each change. The add button and a row tap both build a bundle with
 * that patient and pass it to navigateToAddWoundScreen, which swaps this fragment out onto the
 * back stack.
 */
package com.dalmefen.hospice.screen.woundworksheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentWoundSummaryBinding
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.screen.wounddocument.AddWoundDocumentFragment
import com.dalmefen.hospice.screen.woundworksheet.adapter.WoundSummaryAdapter
import com.dalmefen.hospice.screen.woundworksheet.viewmodel.WoundSharedViewModel

class WoundSummaryFragment: BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView; the nullable getter lets callers skip work
     * once the view is gone.
     */
    private var _mBinding: FragmentWoundSummaryBinding? = null
    private val binding get() = _mBinding
    private lateinit var mAddWoundFragment: AddWoundDocumentFragment
    private var patient: Patient? = null


    private val mAdapter by lazy {
        WoundSummaryAdapter(arrayListOf())
    }

    /**
     * Scoped to the activity, so this is the same instance the activity fills with the wound list
     * before adding this fragment.
     */
    private val mWoundSharedViewModel: WoundSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _mBinding = FragmentWoundSummaryBinding.inflate(layoutInflater)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnNavigationClickListener()
        setUpUI()

        patient = arguments?.getParcelable("patient")

        // Observing with viewLifecycleOwner ties the subscription to the view, so coming back from
        // the add screen subscribes again and receives the current list.
        mWoundSharedViewModel.woundList.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                showEmptyListPlaceHolder()
            } else {
                mAdapter.woundList = it
                mAdapter.notifyDataSetChanged()
            }
        }

        binding?.addWoundBtn?.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("patient", patient)
            navigateToAddWoundScreen(bundle)
        }
    }

    private fun setOnNavigationClickListener() {
        if (activity != null) {
            binding?.toolbar?.title = getString(R.string.wound_summary)
            binding?.toolbar?.setNavigationIcon(R.drawable.ic_arrow_left)
            binding?.toolbar?.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun setUpUI() {
        binding?.woundSummaryRecycler?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter

            // A row tap also sends the wound with is_existing_wound set to true, which tells this
            // case apart from the add button's patient-only bundle.
            mAdapter.actionClick = { wound ->
                val bundle = Bundle()
                bundle.putParcelable("Wound", wound)
                bundle.putBoolean("is_existing_wound", true)
                bundle.putParcelable("patient", patient)
                navigateToAddWoundScreen(bundle)
            }
        }
    }

    private fun showEmptyListPlaceHolder() {
        binding?.woundSummaryRecycler?.isVisible = false
        binding?.noWoundAddedTv?.isVisible = true
    }

    /**
     * Replaces the activity's container rather than adding over it, and records the step on the
     * back stack so the toolbar's back action returns to this list.
     */
    private fun navigateToAddWoundScreen(bundle: Bundle? = null) {
        val fragment = initFragmentByTag("AddWoundFragment", bundle)

        requireActivity().supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container_view, fragment
        ).addToBackStack("AddWoundFragment").commit()
    }

    /**
     * Only the "AddWoundFragment" tag builds a new instance, which is also kept in
     * mAddWoundFragment.
     */
    private fun initFragmentByTag(tag: String, bundle: Bundle?): Fragment {
        when (tag) {
            "AddWoundFragment" -> {
                mAddWoundFragment = AddWoundDocumentFragment.getNewInstance(bundle)
                return mAddWoundFragment
            }
        }

        return mAddWoundFragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding its destroyed view while it waits
        // on the back stack.
        _mBinding = null
    }

    override fun initPresenter(): Presenter? {
        return null
    }

    companion object {
        /**
         * The arguments are expected to carry the patient under "patient", which is read in
         * onViewCreated and passed on to the add screen.
         */
        fun getNewInstance(bundle: Bundle?): WoundSummaryFragment {
            val fragment = WoundSummaryFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}
