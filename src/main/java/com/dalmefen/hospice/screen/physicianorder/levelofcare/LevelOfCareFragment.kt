/*
 * Shows the level-of-care choices of a physician order as radio buttons and passes the user's
 * actions to a LevelOfCarePresenter built with a new LevelOfCareModel. onViewCreated gives the
 * presenter the fragment arguments, then calls onCreated. setLevelsOfCare rebuilds the buttons and
 * reports each new selection back to the presenter, and the save button asks the presenter to
 * save. The binding exists only between onCreateView and onDestroyView.
 */
package com.dalmefen.hospice.screen.physicianorder.levelofcare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentLevelOfCareBinding
import com.dalmefen.hospice.model.enums.HospiceEnum

/**
 * This fragment helps user to view and update the LevelOfCare PhysicianOrder.
 *
 */
class LevelOfCareFragment : BaseFragment(), LevelOfCareView {

    private var _binding: FragmentLevelOfCareBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var presenter: LevelOfCarePresenter

    /**
     * presenter is assigned only here, so reading it before this runs throws.
     */
    override fun initPresenter() = LevelOfCarePresenter(this, LevelOfCareModel()).also { this.presenter = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentLevelOfCareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle is set before onCreated so the presenter has the arguments when it starts.
        presenter.setBundle(arguments)
        presenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View = binding.progressBar.hospiceLoading

    override fun setLevelsOfCare(levelsOfCare: List<HospiceEnum>) {
        // A level already checked on this screen stays checked when the buttons are rebuilt.
        val checkedName = binding.radioGroupLevelOfCare.findViewById<RadioButton>(binding.radioGroupLevelOfCare.checkedRadioButtonId)?.text?.toString()
        // Detaches the old listener first, so clearing and re-checking buttons cannot report a
        // selection from the old list.
        binding.radioGroupLevelOfCare.setOnCheckedChangeListener(null)
        binding.radioGroupLevelOfCare.removeAllViews()
        val radioButtons: MutableList<RadioButton> = mutableListOf()
        levelsOfCare.forEach {
            val radioButton = RadioButton(requireContext())
            radioButton.text = it.name
            binding.radioGroupLevelOfCare.addView(radioButton)
            // A name checked before the rebuild wins; otherwise the enum value is compared as
            // text, so if currentLevelOfCare() returns "2", the level whose value is 2 is checked.
            radioButton.isChecked = checkedName?.let { name -> it.name == name } ?: (it.value.toString() == presenter.currentLevelOfCare())
            radioButtons.add(radioButton)
        }
        binding.radioGroupLevelOfCare.setOnCheckedChangeListener { _, _ ->
            val selectedRadioButton = radioButtons.first { it.isChecked }
            presenter.setSelectedLevelOfCare(levelsOfCare[radioButtons.indexOf(selectedRadioButton)])
        }
    }

    override fun popBackStack() = requireActivity().onBackPressed()

    override fun setClickListeners() {
        binding.btnCancel.setOnClickListener { popBackStack() }
        binding.btnSave.setOnClickListener { presenter.saveLevelOfCare() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * In order to create a new instance of LevelOfCareFragment this method is used to pass the bundle.
         *
         */
        fun getNewInstance(bundle: Bundle?): LevelOfCareFragment {
            // These arguments reach the presenter through setBundle in onViewCreated.
            return LevelOfCareFragment().also { it.arguments = bundle }
        }
    }
}
