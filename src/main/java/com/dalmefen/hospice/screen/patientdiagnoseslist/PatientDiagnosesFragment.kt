/*
 * Shows a patient's diagnoses in a list and lets the user open one for editing. The presenter is
 * built in initPresenter and given the fragment arguments once the view exists; it calls back into
 * showNoPatientDiagnosesFound, initPatientDiagnosesList, setDiagnosisData and the banner method.
 * Tapping edit stores the diagnosis id and navigates to the add diagnoses screen. When the
 * fragment resumes afterwards, it asks the presenter for that diagnosis, and setDiagnosisData
 * copies its related fields into the matching list entry. Work offline mode blocks editing and
 * restyles the offline banner.
 */
package com.dalmefen.hospice.screen.patientdiagnoseslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientDiagnosisBinding
import com.dalmefen.hospice.domain.models.Diagnosis
import com.dalmefen.hospice.screen.patientdiagnoseslist.adapter.OnEditDiagnosisClickListener
import com.dalmefen.hospice.screen.patientdiagnoseslist.adapter.PatientDiagnosesAdapter
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.navigation.safeNavigate

class PatientDiagnosesFragment : BaseFragment(),
    PatientDiagnosesView,
    OnEditDiagnosisClickListener {
    private lateinit var mBinding: FragmentPatientDiagnosisBinding
    private lateinit var mPresenter: PatientDiagnosesPresenter
    private val mListOfDiagnosis = ArrayList<Diagnosis>()
    private lateinit var mPatientDiagnosesAdapter: PatientDiagnosesAdapter
    /**
     * Id of the diagnosis opened for editing; empty means no refresh is pending on resume.
     */
    private var mDiagnosisId: String = ""

    companion object {
        fun getNewInstance(bundle: Bundle?): PatientDiagnosesFragment {
            val patientDiagnosesFragment = PatientDiagnosesFragment()
            patientDiagnosesFragment.arguments = bundle
            return patientDiagnosesFragment
        }
    }

    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentPatientDiagnosisBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle must reach the presenter before onCreated runs.
        mPresenter.setBundle(arguments)
        mPresenter.onCreated()
    }

    override fun onResume() {
        super.onResume()

        setTitle(getString(R.string.diagnoses))

        // This is non-empty only after onEditClick, so returning from the edit screen refetches
        // just that diagnosis.
        if(mDiagnosisId.isNotEmpty()) {
            mPresenter.getDiagnosisByDiagnosisId(mDiagnosisId)
        }
    }

    override fun initPresenter(): PatientDiagnosesPresenter {
        mPresenter = PatientDiagnosesPresenter(this, PatientDiagnosesModel())
        return mPresenter
    }

    override fun showNoPatientDiagnosesFound() {
        mBinding.apply {
            noPatientDiagnosisFoundText.visibility = View.VISIBLE
            patientDiagnosisRecyclerView.visibility = View.GONE
        }
    }

    override fun initPatientDiagnosesList(diagnoses: List<Diagnosis>) {
        // Nothing is built while the fragment has no activity.
        activity?.let { activity ->
            mListOfDiagnosis.clear()
            mListOfDiagnosis.addAll(diagnoses)
            // The adapter shares mListOfDiagnosis, so setDiagnosisData can edit entries in place
            // and only notify it; each call builds a fresh adapter.
            mPatientDiagnosesAdapter = PatientDiagnosesAdapter(mListOfDiagnosis, this, mPresenter.isWorkOfflineModeEnabled())
            mBinding.patientDiagnosisRecyclerView.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = mPatientDiagnosesAdapter
            }
        }
    }

    //region Implement OnEditDiagnosisClickListener Interface
    override fun onEditClick(diagnosis: Diagnosis) {
        // Editing is refused in work offline mode before any id is stored, so onResume will not
        // refetch.
        if(mPresenter.isWorkOfflineModeEnabled()) {
            showToast(R.string.not_available_in_work_offline_mode)
            return
        }

        val bundle = Bundle().apply {
            putParcelable("Diagnosis", diagnosis)
            putString("taskPatientName", "${mPresenter.getPatient().lastName}, ${mPresenter.getPatient().firstName}")
            putString("PatientId", mPresenter.getPatient().id)
            putBoolean("Edit Diagnosis", true)
        }
        // Stored before navigating so onResume can refresh this entry on return; it is set even if
        // no navigation happens below.
        mDiagnosisId = "${diagnosis.id}"

        // Navigation only runs when this fragment is hosted directly in a NavHostFragment.
        parentFragment?.let { fragment ->
            if(fragment is NavHostFragment) {
                // Tablets open the edit screen in the right-hand container by destination id with
                // the raw bundle. Phones use the generated action, whose arguments are read back
                // from the same bundle.
                if(Ui.isTablet(requireContext()))
                    requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
                        .safeNavigate(
                            requireActivity().findNavController(
                                R.id.patientChartRightFragmentContainer
                            ).currentDestination?.id,
                            R.id.addDiagnosesFragment,
                            bundle
                        )
                else
                    requireActivity().findNavController(R.id.patientChartFragmentContainer)
                        .safeNavigate(
                            PatientDiagnosesFragmentDirections
                                .actionPatientDiagnosesFragmentToAddDiagnosesFragment(
                                bundle.getString("PatientId")!!,
                                bundle.getString("taskPatientName")!!,
                                bundle.getBoolean("Edit Diagnosis"),
                                bundle.getParcelable<Diagnosis>("Diagnosis")!!
                            )
                        )
            }
        }
    }
    //endregion

    override fun setDiagnosisData(diagnosis: Diagnosis) {
        // Cleared first so a later resume does not refetch the same diagnosis.
        mDiagnosisId = ""

        // The returned diagnosis is matched by its diagnosisId against the list ids; first throws
        // NoSuchElementException if none matches.
        mListOfDiagnosis.first { it.id == diagnosis.diagnosisId }.related = diagnosis.related
        mListOfDiagnosis.first { it.id == diagnosis.diagnosisId }.notRelatedComments = diagnosis.notRelatedComments

        // A full refresh is used because the position of the changed entry is not tracked.
        mPatientDiagnosesAdapter.notifyDataSetChanged()
    }

    //region Implement OfflineLayout
    override fun showOrHideOfflineBanner(show: Boolean) {
        mBinding.offlineLayout.let { offlineBinding ->
            offlineBinding.offlineBanner?.let { offlineBanner ->
                offlineBanner.visibility = if(show) View.VISIBLE else View.GONE
                // Outside work offline mode, only the visibility changes and the banner text is
                // left untouched.
                if (mPresenter.isWorkOfflineModeEnabled()) {
                    offlineBinding.offlineBannerText.background = ContextCompat.getDrawable(requireContext(), R.color.grey_text)
                    offlineBinding.offlineBannerText.text = if (show) getString(R.string.working_in_offline_mode) else ""
                    offlineBinding.offlineBannerText.setTextColor(resources.getColor(R.color.white))
                }
            }
        }
    }
    //endregion
}
