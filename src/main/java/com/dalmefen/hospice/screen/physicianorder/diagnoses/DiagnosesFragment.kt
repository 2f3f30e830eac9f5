/*
 * Shows a patient's diagnoses in a collapsible list, as the view half of a presenter pair. The
 * presenter is built in initPresenter, gets the fragment arguments and is started in
 * onViewCreated. Refresh and add clicks go to the presenter, which answers through showDiagnoses,
 * showNoDiagnoses and dismissSwipeToRefresh. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.dalmefen.hospice.screen.physicianorder.diagnoses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentDiagnosesBinding
import com.dalmefen.hospice.domain.models.Diagnosis
import com.dalmefen.hospice.screen.physicianorder.PhysicianOrderActivity

class DiagnosesFragment : BaseFragment(), DiagnosesView {

    private var _binding: FragmentDiagnosesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private lateinit var presenter: DiagnosesPresenter

    override fun initPresenter(): DiagnosesPresenter {
        presenter = DiagnosesPresenter(this, DiagnosesModel())
        return presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentDiagnosesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are handed over before onCreated is called, so they are already set when
        // the presenter starts.
        presenter.setBundle(arguments)
        presenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View {
        return binding.progressBar.hospiceLoading
    }

    override fun setSwipeToRefresh() {
        binding.swipeLayout.setOnRefreshListener {
            presenter.getDiagnoses()
        }
    }

    override fun showDiagnoses(diagnoses: List<Diagnosis>) {
        // Each call builds a new adapter and layout manager, replacing the previous list instead
        // of updating it.
        val adapter = DiagnosisAdapter(diagnoses)
        binding.recyclerViewDiagnoses.apply {
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(requireContext())
        }

        //for visibility of toggle button
        if (diagnoses.isNotEmpty()) binding.imgExpandDiagnoses.visibility = View.VISIBLE
        // The list is shown again only if the empty message was visible. A list the user collapsed
        // with the toggle therefore stays collapsed after a refresh.
        if (binding.textViewNoDiagnoses.visibility == View.VISIBLE) binding.recyclerViewDiagnoses.visibility = View.VISIBLE
        binding.textViewNoDiagnoses.visibility = View.GONE
    }

    override fun showNoDiagnoses() {
        binding.recyclerViewDiagnoses.visibility = View.GONE
        binding.textViewNoDiagnoses.visibility = View.VISIBLE
    }

    override fun setClickListeners() {
        binding.apply {
            btnAddDiagnoses.setOnClickListener {
                presenter.navigateToAddDiagnosis()
            }

            // Flips the list between shown and hidden and swaps the arrow; the cast relies on the
            // clicked view being this image.
            imgExpandDiagnoses.setOnClickListener { imageView ->
                if (recyclerViewDiagnoses.visibility == View.VISIBLE) {
                    recyclerViewDiagnoses.visibility = View.GONE
                    (imageView as ImageView).setImageResource(R.drawable.ic_arrow_down)
                } else {
                    recyclerViewDiagnoses.visibility = View.VISIBLE
                    (imageView as ImageView).setImageResource(R.drawable.ic_arrow_up)
                }
            }
        }
    }

    override fun dismissSwipeToRefresh() {
        binding.swipeLayout.isRefreshing = false
    }

    override fun navigateToAddDiagnoses(bundle: Bundle) {
        (requireActivity() as PhysicianOrderActivity).navigateToAddDiagnoses(bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views that have been destroyed.
        _binding = null
    }

    companion object {
        /**
         * The bundle becomes the arguments that onViewCreated passes to the presenter.
         */
        fun getNewInstance(bundle: Bundle): DiagnosesFragment = DiagnosesFragment().apply {
            arguments = bundle
        }
    }
}
