/*
 * Shows a single diet-order text field that is prefilled from the presenter and sends the entered
 * text to the presenter when Save is pressed. The view binding exists only between onCreateView
 * and onDestroyView. The presenter is assigned in initPresenter, then given the fragment
 * arguments, and then read in onViewCreated.
 */
package com.dalmefen.hospice.screen.physicianorder.diet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentDietBinding
import com.dalmefen.hospice.util.Ui

class DietFragment : BaseFragment(), DietView {
    companion object {
        fun getNewInstance(bundle: Bundle?): DietFragment {
            return DietFragment().apply {
                arguments = bundle
            }
        }
    }

    private var _binding: FragmentDietBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, so callbacks that may run
     * outside that window use _binding instead.
     */
    private val binding get() = _binding!!
    private lateinit var presenter: DietPresenter

    override fun initPresenter(): DietPresenter {
        presenter = DietPresenter(this,
            DietModel()
        )
        return presenter
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentDietBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments go to the presenter before onCreated, and getDiet is read after both
        // calls, so the field shows whatever value they loaded.
        presenter.setBundle(arguments)
        presenter.onCreated()

        binding.editDiet.setText(presenter.getDiet())
        binding.textViewDietLabel.text =
            Ui.addAsterisksAsSpannedString(getString(R.string.diet_order))
    }

    override fun inflateHospiceLoaderLayout(): View? {
        // Returns null once the view is destroyed, instead of throwing as binding would.
        return _binding?.progressBar?.hospiceLoading
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun popBackStack() {
        requireActivity().onBackPressed()
    }

    override fun setClickListeners() {
        binding.btnCancel.setOnClickListener { popBackStack() }
        binding.btnSave.setOnClickListener { validateInputs() }
    }

    private fun validateInputs() {
        // takeIf passes the text on only when it is empty, so a field holding only spaces, such as
        // "  ", is not rejected and is sent as it is.
        binding.editDiet.text.takeIf { it?.isEmpty() == true }?.let {
            presenter.showToast(getString(R.string.field_is_required, getString(R.string.diet_order)))
            return
        }

        // The text is sent under the fixed key "dietActivitySection" as the only entry in the
        // answers map.
        val answers = mapOf(
            "dietActivitySection" to binding.editDiet.text.toString()
        )

        presenter.saveDiet(answers)
    }
}
