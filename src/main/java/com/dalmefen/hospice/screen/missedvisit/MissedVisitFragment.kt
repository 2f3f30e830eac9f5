/*
 * Collects a missed-visit report and passes each input to MissedVisitViewModel: a reason from a
 * spinner, a narrative with a live character count, template text added to the narrative, and a
 * physician and a case manager picked in search dialogs. onViewCreated hands the fragment
 * arguments to the view model before anything else reads them. Observers rebuild the reason
 * spinner and the template dropdown whenever the view model's lists change. Complete lets the view
 * model validate through callbacks; only a Success result from CompleteVisitContract closes the
 * host activity with RESULT_OK.
 */
package com.dalmefen.hospice.screen.missedvisit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentMissedVisitBinding
import com.dalmefen.hospice.domain.models.Template
import com.dalmefen.hospice.screen.activityresultcontracts.CompleteVisitContract
import com.dalmefen.hospice.screen.search.physicians.SearchPhysicianFragment
import com.dalmefen.hospice.screen.search.users.SearchUserFragment

/**
 * Holds no presenter; the view model owns the form state, and this class only binds views and
 * routes callbacks.
 */
class MissedVisitFragment : BaseFragment() {

    companion object {
        /**
         * The bundle becomes the fragment arguments, which onViewCreated passes to takeBundle; a
         * null bundle leaves the arguments null.
         */
        fun getNewInstance(bundle: Bundle?): MissedVisitFragment =
            MissedVisitFragment().apply {
                arguments = bundle
            }
    }

    private val missedVisitVM: MissedVisitViewModel by viewModels()

    private lateinit var binding: FragmentMissedVisitBinding
    private lateinit var reasonsAdapter: ArrayAdapter<MissedVisitReason>
    private val templateStrings = arrayListOf<String>()

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created; any
     * result other than Success is ignored and the screen stays open.
     */
    private val completeVisitContract =
        registerForActivityResult(CompleteVisitContract()) { result ->
            if (result == CompleteVisitContract.Result.Success) {
                val bundle = Bundle()
                // The caller of the host activity reads this flag from the result intent.
                bundle.putBoolean("is_visit_completed", true)
                val intent = Intent()
                intent.putExtras(bundle)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        }

    override fun initPresenter(): Presenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is discarded; the binding inflates without attaching, because
        // the framework attaches the returned root itself.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMissedVisitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, since patientName and the bundle used at completion come from the
        // arguments given here.
        missedVisitVM.takeBundle(arguments)
        setUpToolBar(missedVisitVM.patientName)
        handleButtonClickListeners()
        setupPage()
    }

    private fun setupPage() {
        // Setup toggles
        missedVisitVM.onTogglePhysicianNotified(true)
        missedVisitVM.onToggleCaseManagerNotified(true)

        // Render Reason
        missedVisitVM.reasonsList.observe(viewLifecycleOwner) {
            // A placeholder is put at index 0, so spinner positions are shifted by one; with two
            // reasons from the view model, position 2 is the second reason.
            renderReasonField(listOf(MissedVisitReason(0, "Select Reason")) + it)
        }

        missedVisitVM.templateList.observe(viewLifecycleOwner) {
            setTemplates(it)
        }

        setupSearchPhysician()
        setupSearchCaseManager()

        // Char count handler
        val len = 500
        binding.tvCharsRemaining.setText(getString(R.string.missed_visit_narrative_chars, len))

        binding.editNarrativeTitle.doAfterTextChanged {
            if (it != null) {
                // Remaining count is 500 minus the current length; for example, 120 typed
                // characters shows 380.
                val charLen = (500 - it.toString().length)
                binding.tvCharsRemaining.setText(
                    getString(
                        R.string.missed_visit_narrative_chars,
                        charLen,
                    )
                )
                // The asterisk check runs on every edit, so the error appears and disappears as
                // the user types.
                errorHandlerForNarrative(it.toString().doesTextContainAsterisks())
            }
        }

        binding.editSearchTemplate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Searches only for more than two characters; "ab" does nothing and "abc" queries,
                // and clearing the field keeps the last results.
                if (s.toString().length > 2) {
                    missedVisitVM.searchTemplatesByTerm(s.toString())
                }
            }
        })
    }

    private fun setUpToolBar(patientName: String) {
        setTitle(getString(R.string.missed_visit))
        setSubTitle(patientName)
    }

    private fun handleButtonClickListeners() {
        binding.btnCancel.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.btnComplete.setOnClickListener {
            // The view model decides which callback fires; only completeNoteListener moves on, and
            // only when the view model holds a bundle.
            missedVisitVM.completeMissedVisit(
                narrative = binding.editNarrativeTitle.text.toString(),
                noInternetConnectionListener = {
                    showCheckInternetConnectionMessage()
                },
                noReasonSelected = {
                    showToast(getString(R.string.reason_require))
                },
                notifyPhysicianListener = {
                    toastNeedToSelectPhysician()
                },
                notifyCaseManagerListener = {
                    toastNeedToSelectCaseManager()
                },
                completeNoteListener = {
                    missedVisitVM.bundle?.let { safeBundle ->
                        navigateToCompleteNoteActivity(safeBundle)
                    }
                }
            )
        }
    }

    private fun setTemplates(templates: List<Template>) {
        // The adapter is given this same list, so it is cleared first to keep names from earlier
        // results out of the dropdown.
        templateStrings.clear()
        templates.map {
            templateStrings.add(it.name)
        }

        val editSearchTemplate = binding.editSearchTemplate
        editSearchTemplate.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                templateStrings
            )
        )

        // The position refers to the adapter's current, possibly filtered, items, so the name is
        // read from the adapter and not from templates[position].
        editSearchTemplate.setOnItemClickListener { parent, view, position, id ->
            val pickedName = editSearchTemplate.adapter.getItem(position)
            editSearchTemplate.dismissDropDown()
            // Clearing the search text fires afterTextChanged with length 0, which starts no new
            // search.
            editSearchTemplate.text.clear()

            // Automatically tapping on narrative box
            with(binding.editNarrativeTitle) {
                requestFocus()
                val currentText = text.toString().trim()
                // A newline is added only when the narrative already holds non-blank text, so the
                // template starts on its own line.
                if (currentText.isNotEmpty()) {
                    append("\n")
                }
                // The clicked entry is read from the adapter, which may be filtered, and matched
                // to the template whose name string filled that entry.
                append(templates.first { it.name === pickedName }.description)
            }
        }
    }

    /**
     * True if an asterisk appears anywhere in the text.
     */
    private fun String.doesTextContainAsterisks(): Boolean = trim().contains("*")

    private fun errorHandlerForNarrative(textContainsAsterisks: Boolean) {
        // The error and the character counter take turns: while the error shows, the counter is
        // hidden.
        binding.tvNarrativeError.isVisible = textContainsAsterisks
        binding.tvCharsRemaining.isGone = textContainsAsterisks
    }

    /**
     * Runs again on each reasons emission; the listener captures this call's list, so positions
     * stay matched to the adapter built here.
     */
    private fun renderReasonField(reasons: List<MissedVisitReason>) {
        reasonsAdapter = ArrayAdapter(
            requireContext(),
            R.layout.reason_spinner,
            R.id.reasonSpinnerTextView,
            reasons
        )

        binding.selectReason.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Choosing the placeholder at position 0 sends null, which clears any reason
                // picked before.
                missedVisitVM.onReasonSelected(
                    reason = if (position == 0) null else reasons[position]
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // No impl
            }
        }
        binding.selectReason.setAdapter(reasonsAdapter)
    }

    private fun toastNeedToSelectPhysician() {
        showToast(getString(R.string.you_need_to_select_a_physician_to_notify))
    }

    private fun toastNeedToSelectCaseManager() {
        showToast(getString(R.string.you_need_to_select_a_rn_case_manager_to_notify))
    }

    /**
     * Launch complete note activity..
     */
    private fun navigateToCompleteNoteActivity(bundle: Bundle) {
        // Narratives containing asterisks are not submitted
        if (binding.editNarrativeTitle.text.toString().doesTextContainAsterisks()) {
            return
        }

        // Launches with the view model's bundle; the callback at the top handles the result.
        completeVisitContract.launch(bundle)
    }

    private fun setupSearchCaseManager() {
        // The label lets the selection callback set the text of this field and not of the dialog
        // fragment in whose apply block it runs.
        binding.editSearchManager.apply searchManager@{
            setOnClickListener {
                val searchUserFragment: SearchUserFragment =
                    SearchUserFragment.getNewInstance(null).apply {
                        // The field shows the selected user's toString, and the view model
                        // receives the user object itself.
                        onUserSelected = {
                            this@searchManager.setText(it.toString())
                            missedVisitVM.onCaseManagerSelected(it)
                        }
                    }

                // The dialog is shown only while the fragment is attached to an activity;
                // otherwise the click does nothing.
                activity?.supportFragmentManager?.let {
                    searchUserFragment.show(it, "search-user-fragment")
                }
            }
        }
    }

    private fun setupSearchPhysician() {
        // Same pattern as the case manager search: the label targets this field, and the picked
        // physician goes both to the text and to the view model.
        binding.editSearchProvider.apply searchProvider@{
            setOnClickListener {
                val searchPhysicianFragment: SearchPhysicianFragment =
                    SearchPhysicianFragment.getNewInstance(null).apply {
                        onPhysicianSelected = {
                            this@searchProvider.setText(it.toString())
                            missedVisitVM.onPhysicianSelected(it)
                        }
                    }

                // Uses the activity's fragment manager, so the dialog is not a child of this
                // fragment.
                activity?.supportFragmentManager?.let {
                    searchPhysicianFragment.show(
                        it,
                        "search-physician-fragment"
                    )
                }
            }
        }
    }
}
