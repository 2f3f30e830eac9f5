/*
 * Runs the screen where a user writes an "other order", optionally filling it from a template
 * found by search, and then saves it. After the view is created, the fragment passes its arguments
 * to the presenter, starts it and prefills the order text from it. Typing in the template field
 * asks the presenter to search, and the presenter hands results back through setTemplates, which
 * rebuilds the dropdown. Picking a template replaces the order text with that template's
 * description. Saving checks the text first and only then passes it to the presenter.
 */
package com.dalmefen.hospice.screen.physicianorder.other

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentOtherOrderBinding
import com.dalmefen.hospice.domain.models.Template
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.Utility

class OtherOrderFragment : BaseFragment(), OtherOrderView {

    private var _binding: FragmentOtherOrderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only in initPresenter, so that must run before onViewCreated touches it.
     */
    private lateinit var presenter: OtherOrderPresenter

    /**
     * Backing list for the dropdown adapter, reused and refilled on every search result.
     */
    private val templateStrings = arrayListOf<String>()

    override fun initPresenter(): OtherOrderPresenter {
        presenter = OtherOrderPresenter(this, OtherOrderModel())
        return presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentOtherOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments reach the presenter before onCreated; the order text is then prefilled from
        // what the presenter returns.
        presenter.setBundle(arguments)
        presenter.onCreated()

        binding.editOtherOrder.setText(presenter.getOtherOrder())
        binding.textViewOtherOrderLabel.text = Ui.addAsterisksAsSpannedString(getString(R.string.other_order))
    }

    /**
     * Safe calls make this return null once the view is destroyed instead of throwing.
     */
    override fun inflateHospiceLoaderLayout(): View? = _binding?.progressBar?.hospiceLoading

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }

    override fun popBackStack() {
        requireActivity().onBackPressed()
    }

    override fun setClickListeners() {
        binding.apply {
            btnCancel.setOnClickListener { popBackStack() }

            btnSave.setOnClickListener { validateInputs() }

            layoutTemplate.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val searchString = s.toString()
                    // Searches start at three characters: "abc" triggers a search, "ab" does not,
                    // and clearing the field does not trigger one.
                    if (searchString.length > 2) {
                        presenter.searchTemplatesByTerm(searchString)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }
    }

    override fun setTemplates(templates: List<Template>) {
        templateStrings.apply {
            // Cleared first, so each result set replaces the previous one rather than adding to
            // it.
            clear()
            templateStrings.addAll(templates.map { it.name })
        }

        binding.layoutTemplate.apply {
            setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    templateStrings
                )
            )
            // The list opens only if the user is still in the field when results arrive.
            if (hasFocus()) showDropDown()
            setOnItemClickListener { parent, _, i, _ ->
                dismissDropDown()
                // The index i refers to the adapter's filtered list, so the picked name is read
                // from the adapter and matched back to its template.
                val pickedName = parent.getItemAtPosition(i)
                // If no template has the picked name, the click does nothing; with duplicate
                // names, the first template wins.
                val picked = templates.firstOrNull { it.name == pickedName } ?: return@setOnItemClickListener
                // Clearing leaves an empty query, which stays under the search threshold.
                binding.layoutTemplate.text.clear()
                binding.editOtherOrder.apply {
                    requestFocus()
                    setText(picked.description)
                }
            }
        }
    }

    private fun validateInputs() {
        binding.tvError.visibility = View.GONE
        // A null text does not count as empty here, and text made only of spaces passes this
        // check.
        if (binding.editOtherOrder.text?.isEmpty() == true) {
            presenter.showToast(
                getString(
                    R.string.field_is_required,
                    getString(R.string.other_order)
                )
            )
        } else if (binding.editOtherOrder.text.toString()
                .contains(Utility.TEMPLATE_REQUIRED_VALIDATOR)
        ) {
            // The text still contains the template marker, so an inline error is shown and nothing
            // is saved.
            binding.tvError.apply {
                visibility = View.VISIBLE
                text = getString(R.string.validation_remove_asterisks)
            }
        } else {
            // The whole order is sent as one answer under the key "otherOrderSection".
            val answers = mapOf("otherOrderSection" to binding.editOtherOrder.text.toString())
            presenter.saveOtherOrder(answers = answers)
        }
    }

    companion object {
        /**
         * Creates the fragment with the given bundle as its arguments, which onViewCreated later
         * passes to the presenter.
         */
        fun getNewInstance(bundle: Bundle?) = OtherOrderFragment().apply {
            arguments = bundle
        }
    }
}
