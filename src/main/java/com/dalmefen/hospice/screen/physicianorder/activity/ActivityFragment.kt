/*
 * Lets the user pick one activity order from radio buttons and saves it as a map of form answers.
 * initPresenter must build ActivityPresenter before onViewCreated, which hands it the fragment
 * arguments. setActivityTypes then rebuilds the buttons and seeds currentActivityType from the
 * presenter's stored order. currentActivityType is the shared state: the radio-group listener
 * updates it, and the save click checks it, adds the "Other" text when needed and passes the map
 * to presenter.saveActivityOrder.
 */
package com.dalmefen.hospice.screen.physicianorder.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentActivityBinding
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.util.Ui

class ActivityFragment : BaseFragment(), ActivityView {

    private var _binding: FragmentActivityBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView clears
     * _binding.
     */
    private val binding get() = _binding!!
    private lateinit var presenter: ActivityPresenter
    /**
     * The selected activity; a value of 0 or an empty name means nothing valid is chosen, which
     * blocks saving.
     */
    private var currentActivityType: HospiceEnum? = null

    companion object {
        fun getNewInstance(bundle: Bundle?): ActivityFragment {
            val fragment = ActivityFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter(): ActivityPresenter {
        presenter = ActivityPresenter(this, ActivityModel())
        return presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setBundle runs before onCreated so the presenter has the arguments, which may be null
        // from getNewInstance, when it starts.
        presenter.apply {
            setBundle(arguments)
            onCreated()
        }
        binding.apply {
            textViewChooseActivityOrder.text =
                Ui.addAsterisksAsSpannedString(
                    text = getString(com.dalmefen.hospice.R.string.choose_activity_order)
                )
        }
    }

    override fun inflateHospiceLoaderLayout(): View {
        return binding.progressBar.hospiceLoading
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun popBackStack() {
        requireActivity().onBackPressed()
    }

    override fun setClickListeners() {
        binding.apply {
            btnCancel.setOnClickListener { popBackStack() }
            btnSave.setOnClickListener {
                // A null type is caught here too, since a null name counts as empty. With no
                // stored order, setActivityTypes seeds value 0, so saving is refused until the
                // user picks a button.
                if (currentActivityType?.name.isNullOrEmpty() || currentActivityType?.value == 0) {
                    Toast.makeText(
                        context,
                        com.dalmefen.hospice.R.string.validation_activity_is_required,
                        Toast.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                }

                val answers = currentActivityType?.let {
                    // The "Other" choice stores its free text under its own key instead of the
                    // name, and a blank text box refuses the save.
                    if (isOtherOption(it.name)) {
                        if (binding.other.text.toString().isBlank()) {
                            Toast.makeText(
                                context,
                                com.dalmefen.hospice.R.string.validation_other_activity_is_required,
                                Toast.LENGTH_LONG
                            ).show()
                            return@setOnClickListener
                        }
                        mapOf(
                            "activityOrderSection" to it.value,
                            "activityOrderSection.5.OtherActivity" to binding.other.text.toString()
                        )
                    } else {
                        mapOf(
                            "activityOrderSection" to it.value,
                            "activityOrderSection.name" to it.name
                        )
                    }
                } ?: emptyMap()

                presenter.saveActivityOrder(answers)
            }
        }
    }

    override fun setActivityTypes(activityTypes: List<HospiceEnum>) {
        // Detach the listener first so the checking below doesn't overwrite currentActivityType or
        // toggle the "Other" box; clearing the views keeps repeated calls from duplicating
        // buttons.
        binding.radioGroupActivity.setOnCheckedChangeListener(null)
        binding.radioGroupActivity.removeAllViews()
        val radioButtons = mutableListOf<RadioButton>()
        val activityOrder = presenter.currentActivityOrder()!!
        val activityOrderName = presenter.currentActivityOrderName() ?: ""
        // A blank stored order becomes 0: "" gives value 0, while "3" gives 3 and checks the item
        // whose value is 3.
        val indexOfActivityType = if (activityOrder.isNotBlank()) activityOrder.toInt() else 0

        // The seeded name comes from the stored name, not the list, so a stored order with no name
        // still fails the save check until the user reselects.
        currentActivityType = HospiceEnum(name = activityOrderName, value = indexOfActivityType)
        activityTypes.forEach { item ->
            val rb = RadioButton(requireContext()).apply {
                // radioButtons stays in the same order as activityTypes, so an index in one maps
                // to the other.
                radioButtons.add(this)
                text = item.name
            }
            binding.apply {
                radioGroupActivity.addView(rb)
                rb.isChecked = currentActivityType?.let {
                    item.value == it.value
                } ?: false

                // The previous free text is restored only when the stored choice is the "Other"
                // button.
                if (isOtherOption(rb.text) && rb.isChecked) {
                    layoutOther.visibility = View.VISIBLE
                    other.setText(presenter.currentActivityOrderOtherValue())
                }
            }
        }

        binding.radioGroupActivity.setOnCheckedChangeListener { _, _ ->
            radioButtons.first { rb -> rb.isChecked }.apply {
                if (isOtherOption(text)) {
                    binding.layoutOther.visibility = View.VISIBLE
                } else {
                    binding.layoutOther.visibility = View.GONE
                }

                currentActivityType = activityTypes[radioButtons.indexOf(this)]
            }
        }
    }

    private fun isOtherOption(value: CharSequence?) = value == "Other"

    private fun isValidInput() {

    }
}
