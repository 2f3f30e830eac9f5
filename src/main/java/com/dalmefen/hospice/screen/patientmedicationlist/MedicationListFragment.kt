/*
 * Shows a patient's active and discontinued medications as two collapsible lists, driven by a
 * presenter that calls back into this view. initPresenter creates the presenter, and onViewCreated
 * then hands it the patient from the navigation arguments and starts it. The presenter answers
 * through the show methods, which swap between an empty-state message and a list with an expand
 * arrow. Pull-to-refresh asks the presenter to reload, and dismissSwipeToRefresh stops the spinner
 * afterwards. The offline banner's visibility follows the presenter's calls, and its styling
 * depends on the presenter's work-offline setting.
 */
package com.dalmefen.hospice.screen.patientmedicationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientMedicationsBinding
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.screen.patientmedicationlist.adapter.MedicationListAdapter

class MedicationListFragment : BaseFragment(), MedicationListView {

    /**
     * Read lazily from the fragment's arguments, so the bundle must hold a non-null "patient" or
     * fromBundle throws on first access.
     */
    private val args: MedicationListFragmentArgs by navArgs()

    /**
     * Assigned only in initPresenter, which must run before onViewCreated or any callback, or
     * lateinit access throws.
     */
    private lateinit var mPresenter: MedicationListPresenter

    private lateinit var mBinding: FragmentPatientMedicationsBinding

    /**
     * Reads mBinding, so it is only valid after onCreateView has inflated the layout.
     */
    override fun inflateHospiceLoaderLayout(): View? {
        return mBinding.hLoader.hospiceLoading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        mBinding = FragmentPatientMedicationsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.medications))
        setSubTitle(args.patient.firstName)

        // The patient is set before onCreated so it is already in place when the presenter starts.
        mPresenter.setPatient(args.patient)
        mPresenter.onCreated()
    }


    override fun initPresenter(): MedicationListPresenter {
        mPresenter = MedicationListPresenter(this, MedicationListModel())
        return mPresenter
    }

    /**
     * Shows the message, hides the list and hides the expand icon.
     */
    override fun showNoActiveMedicationsFound() {
        mBinding.apply {
            textViewNoActiveMedications.visibility = View.VISIBLE
            recyclerViewActiveMedications.visibility = View.GONE
            imgExpandActive.visibility = View.GONE
        }
    }

    /**
     * Discontinued counterpart of showNoActiveMedicationsFound: shows the message and hides both
     * the list and its arrow.
     */
    override fun showNoDiscontinuedMedicationsFound() {
        mBinding.apply {
            textViewNoDiscontinuedMedications.visibility = View.VISIBLE
            recyclerViewDiscontinuedMedications.visibility = View.GONE
            imgExpandDiscontinued.visibility = View.GONE
        }
    }

    override fun showActiveMedications(medications: List<Medication>) {
        mBinding.apply {
            textViewNoActiveMedications.visibility = View.GONE
            recyclerViewActiveMedications.apply {
                // A new adapter is built on every call, so each refresh replaces the whole list
                // rather than merging with it.
                adapter = MedicationListAdapter(requireContext(), medications)
                layoutManager = LinearLayoutManager(requireContext())
            }
            // The arrow is revealed again here because an earlier empty result may have hidden it;
            // setting the listener replaces any previous one.
            imgExpandActive.visibility = View.VISIBLE
            // Toggles the list and swaps the arrow icon
            imgExpandActive.setOnClickListener {
                // Starting with the list visible, a tap hides it and shows the down arrow; the
                // next tap shows it again with the up arrow.
                if (recyclerViewActiveMedications.visibility == View.VISIBLE) {
                    recyclerViewActiveMedications.visibility = View.GONE
                    imgExpandActive.setImageResource(R.drawable.ic_arrow_down)
                } else {
                    recyclerViewActiveMedications.visibility = View.VISIBLE
                    imgExpandActive.setImageResource(R.drawable.ic_arrow_up)
                }
            }
        }
    }

    override fun showDiscontinuedMedications(medications: List<Medication>) {
        mBinding.apply {
            textViewNoDiscontinuedMedications.visibility = View.GONE
            recyclerViewDiscontinuedMedications.apply {
                adapter = MedicationListAdapter(requireContext(), medications)
                layoutManager = LinearLayoutManager(requireContext())
            }
            // The arrow is revealed again because an earlier empty result may have hidden it.
            imgExpandDiscontinued.visibility = View.VISIBLE
            // Toggles the list and swaps the arrow icon
            imgExpandDiscontinued.setOnClickListener {
                if (recyclerViewDiscontinuedMedications.visibility == View.VISIBLE) {
                    recyclerViewDiscontinuedMedications.visibility = View.GONE
                    imgExpandDiscontinued.setImageResource(R.drawable.ic_arrow_down)
                } else {
                    recyclerViewDiscontinuedMedications.visibility = View.VISIBLE
                    imgExpandDiscontinued.setImageResource(R.drawable.ic_arrow_up)
                }
            }
        }
    }

    override fun showOrHideOfflineBanner(show: Boolean) {
        val includeLayout = mBinding.offlineLayout
        val offlineBanner = includeLayout.offlineBanner
        // With show false, takeIf yields null and the elvis falls back to GONE.
        offlineBanner.visibility = View.VISIBLE.takeIf { show } ?: View.GONE
        // Styling is applied only in work-offline mode; the text becomes empty when the banner is
        // being hidden.
        if (mPresenter.isWorkOfflineModeEnabled()) {
            includeLayout.offlineBannerText.background =
                ContextCompat.getDrawable(requireContext(), R.color.grey_text)
            includeLayout.offlineBannerText.text =
                getString(R.string.working_in_offline_mode).takeIf { show }.orEmpty()
            includeLayout.offlineBannerText.setTextColor(resources.getColor(R.color.white))
        }
    }

    override fun setSwipeToRefresh() {
        mBinding.medicationsSwipeToRefresh.setOnRefreshListener {
            // Reloads through the presenter; the spinner keeps running until dismissSwipeToRefresh
            // is called.
            mPresenter.getMedications()
        }
    }

    override fun dismissSwipeToRefresh() {
        mBinding.medicationsSwipeToRefresh.isRefreshing = false
    }

    companion object {
        /**
         * The bundle is used as-is, so it must contain the "patient" entry or reading args will
         * throw.
         */
        fun getNewInstance(bundle: Bundle?): MedicationListFragment {
            val fragment = MedicationListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
