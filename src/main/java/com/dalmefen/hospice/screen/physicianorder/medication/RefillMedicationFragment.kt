/*
 * Shows one medication's details read-only and collects a refill quantity and days supply, checks
 * them, then sends a refill request through the presenter. initPresenter creates the presenter and
 * must run before onViewCreated, which passes the fragment arguments to the presenter, calls
 * onCreated, and then relabels the required fields. The presenter drives the screen back through
 * the RefillMedicationView callbacks, such as showMedicationDetails and popBackStack. View access
 * goes through binding, which only works between onCreateView and onDestroyView.
 */
package com.dalmefen.hospice.screen.physicianorder.medication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentRefillMedicationBinding
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.requests.RefillMedication
import com.dalmefen.hospice.domain.requests.RefillMedicationRequest

class RefillMedicationFragment : BaseFragment(), RefillMedicationView {

    private var _binding: FragmentRefillMedicationBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only in initPresenter; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: RefillMedicationPresenter

    override fun initPresenter(): RefillMedicationPresenter {
        presenter = RefillMedicationPresenter(this, RefillMedicationModel())
        presenter.setTitle(getString(R.string.refill_medication))
        return presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentRefillMedicationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle goes in before onCreated, so the presenter can read the arguments when it
        // starts.
        presenter.setBundle(arguments)
        presenter.onCreated()
        showRequireFieldsWithAsterisk()
    }

    override fun popBackStack() {
        // parentFragmentManager throws once the fragment is detached, so the pop only runs while
        // isAdded is true.
        if (isAdded) parentFragmentManager.popBackStack()
    }

    override fun showMedicationDetails(medication: Medication) {
        with(binding.layoutMedicationDetails) {
            medicationName.text = medication.medicationName?.trim() ?: ""

            // A null field becomes an empty string, so dosage "5 mg", route null and frequency
            // "daily" render as "5 mg •  • daily ".
            val dosage = medication.dosage?.trim() ?: ""
            val route = medication.route?.trim() ?: ""
            val frequency = medication.frequency?.trim() ?: ""

            dosageRouteFrequency.text = String.format(
                "%s • %s • %s ",
                dosage,
                route,
                frequency
            )

            hospiceCovered.background = if (medication.isCovered) {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_hospice_covered)
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_hospice_not_covered)
            }

            // The card's expand, edit and refill controls and its divider are hidden, so it shows
            // no actions on this screen.
            expand.visibility = View.GONE
            editMedication.visibility = View.GONE
            refillMedication.visibility = View.GONE
            divider.visibility = View.GONE
        }
    }

    override fun setClickListeners() {
        with(binding) {
            btnCancel.setOnClickListener { popBackStack() }
            btnRefill.setOnClickListener { refillMedication() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showRequireFieldsWithAsterisk() {
        with(binding) {
            quantityText.text = presenter.getSpannedString(getString(R.string.quantity))
            daysSupplyText.text = presenter.getSpannedString(getString(R.string.days_supply))
        }
    }

    private fun refillMedication() {
        val quantity = binding.editQuantity.text.toString()
        val daysSupply = binding.editDaysSupply.text.toString()
        val medicationId = presenter.getMedicationId()

        // The first failing check shows its toast and returns. "abc" or an Int overflow such as
        // "99999999999" gives null from toIntOrNull, which counts as 0 and is rejected, and so is
        // "0".
        when {
            quantity.isEmpty() || daysSupply.isEmpty() -> {
                presenter.showToast(getString(R.string.required_fields))
                return
            }
            (quantity.toIntOrNull() ?: 0) < 1 -> {
                presenter.showToast(getString(R.string.invalid_quantity))
                return
            }
            (daysSupply.toIntOrNull() ?: 0) < 1 -> {
                presenter.showToast(getString(R.string.invalid_days_supply))
                return
            }
        }

        // A null patient id is sent as an empty string. Quantity is sent as the raw text.
        // daysSupply.toInt() cannot fail here, because the checks above already returned unless it
        // parsed to at least 1.
        val request = RefillMedicationRequest(
            presenter.getPatientId().orEmpty(),
            listOf(
                RefillMedication(
                    medicationId,
                    quantity,
                    daysSupply.toInt()
                )
            )
        )

        presenter.refillMedication(request)
    }

    companion object {
        /**
         * The bundle becomes the fragment arguments, which onViewCreated later passes to the
         * presenter.
         */
        fun getNewInstance(bundle: Bundle?) = RefillMedicationFragment().apply {
            arguments = bundle
        }
    }
}
