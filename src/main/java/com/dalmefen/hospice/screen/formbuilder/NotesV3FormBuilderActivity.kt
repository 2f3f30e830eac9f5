/*
 * Hosts a schema-driven note form and connects it to a presenter that holds the note state and
 * makes the decisions. The presenter is assigned in initPresenter, receives the launch extras in
 * onCreate, and then calls back through NotesV3FormBuilderView: initNotesV3FormBuilder must run
 * before renderSchema, and renderSchema must run before any method that touches mFormView.
 * Sub-screens open either as separate activities or as fragments placed inside the form view; the
 * fragments hide the bottom buttons, and manageBackStack shows them again. Completing a visit and
 * returning from the navigation screen both come back through registered result launchers.
 */
package com.dalmefen.hospice.screen.formbuilder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityFormbuilderBinding
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.screen.activityresultcontracts.CompleteVisitContract
import com.dalmefen.hospice.screen.consent.consentactivity.ElectronicConsentActivity
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.formbuildernavigation.FormBuilderNavigationActivity
import com.dalmefen.hospice.screen.patientadvancedirectives.PatientAdvanceDirectivesFragment
import com.dalmefen.hospice.screen.patientcontactlist.addcontact.AddPatientContactFragment
import com.dalmefen.hospice.screen.patientinfo.emergencypreparedness.EmergencyPreparednessFragment
import com.dalmefen.hospice.screen.patientmedicationlist.MedicationListFragment
import com.dalmefen.hospice.screen.physicianorder.PhysicianOrderActivity
import com.dalmefen.hospice.screen.scheduletask.addtask.addinfectiontask.InfectionTaskFragment
import com.dalmefen.hospice.screen.symptomsratings.SymptomsRatingsActivity
import com.dalmefen.hospice.screen.vitalsign.VitalSignAndAdditionalMeasuresActivity
import com.dalmefen.hospice.screen.woundworksheet.WoundWorkSheetActivity
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.firebase.AnalyticsUtil
import com.dalmefen.notesv3library.common.library.NotesV3FormBuilder
import com.dalmefen.notesv3library.common.model.callbacks.SimpleCallback
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.screen.form.FormMenuHelper
import com.dalmefen.notesv3library.common.screen.form.FormView
import com.dalmefen.notesv3library.common.screen.form.IFormBuilderExceptionHandler
import com.dalmefen.notesv3library.common.service.providers.interfaces.INotesV3ElementServiceProvider
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementViewNavigator
import com.dalmefen.notesv3library.validation.interfaces.IGuidedValidationView

class NotesV3FormBuilderActivity :
    BaseActivity(),
    NotesV3FormBuilderView,
    FormMenuHelper,
    IFormBuilderExceptionHandler {

    private lateinit var mBinding: ActivityFormbuilderBinding
    private lateinit var mPresenter: NotesV3FormBuilderPresenter

    /**
     * Registered as a property initializer so that it exists before the activity starts, which
     * registerForActivityResult requires. Only a Success result closes this screen, returning
     * RESULT_OK with is_visit_completed set to true; any other result leaves the form open for
     * more editing.
     */
    private val completeVisitContract = registerForActivityResult(
        CompleteVisitContract(),
    ) { result ->
        when (result) {
            CompleteVisitContract.Result.Success -> {
                val resultBundle = Bundle().also {
                    it.putBoolean("is_visit_completed", true)
                }
                setResult(RESULT_OK, Intent().also { it.putExtras(resultBundle) })
                finish()
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Assigned only in renderSchema. The fragment navigations, refreshViewForElement and the
     * section and element navigation calls all read it, so they must not run before a schema has
     * been rendered.
     */
    private lateinit var mFormView: FormView
    private lateinit var mFormBuilder: NotesV3FormBuilder

    /**
     * Set on each call to renderSchema. While true, pressing Complete opens the navigation dialog
     * instead of asking the presenter to complete the note.
     */
    private var mDisableComplete = false

    /**
     * Lazy, so it records the button's colours on first read. setCompleteButtonStatus reads it
     * before it can set gray, so the original colours are captured even when the first call
     * disables the button.
     */
    private val mCompleteTextColors by lazy { mBinding.completeButton.textColors }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityFormbuilderBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // mPresenter must already have been assigned through initPresenter at this point, because
        // reading an unassigned lateinit property throws. If the activity was started with no
        // extras, a null bundle is passed on.
        intent?.let {
            mPresenter.setExtras(it.extras)
        }
        mPresenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    private fun hideSystemNavigationBar() {
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    override fun initListeners() {
        mBinding.run {
            // The Complete listener is attached before the mode checks below, so the problem-areas
            // branch can replace it, while the screening and default modes keep it.
            completeButton.setOnClickListener {
                if (mDisableComplete) {
                    showNavigationDialog()
                } else {
                    mPresenter.onNoteCompleteButtonClicked()
                }
            }

            // These arrows are nullable binding fields, so some layout variants do not include
            // them and the safe call skips them there.
            previousArrow?.setOnClickListener {
                mPresenter.navigateToPreviousError()
            }

            nextArrow?.setOnClickListener {
                mPresenter.navigateToNextError()
            }

            // The modes are checked in order and each matched branch returns early. The
            // plan-of-care mode hides both buttons, problem areas turns Save into Cancel and
            // replaces Complete, and screening relabels Complete and hides Save. Only the default
            // mode reaches the Save listener at the end.
            if (mPresenter.isForPOC()) {
                saveButton.visibility = View.GONE
                completeButton.visibility = View.GONE
                return@run
            }

            if (mPresenter.isForProblemAreas()) {
                saveButton.text = getString(R.string.cancel)
                saveButton.setOnClickListener {
                    onBackPressed()
                }
                completeButton.setOnClickListener {
                    mPresenter.completeProblemArea()
                }
                return@run
            }

            if (mPresenter.isScreening()) {
                completeButton.text = getString(R.string.sign_screening)
                saveButton.visibility = View.GONE
                return@run
            }

            saveButton.setOnClickListener {
                mPresenter.onNoteSaveButtonClicked()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar Up button follows the same path as the system back button, so the
            // presenter decides what happens in both cases.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun initPresenter(): Presenter {
        mPresenter = NotesV3FormBuilderPresenter(this, NotesV3FormBuilderModel())
        return mPresenter
    }

    /**
     * The Complete state is applied before the form is rendered. The custom menu is attached only
     * in screening mode, so onMenuCreated and onMenuSelected are called back only for screening
     * forms.
     */
    override fun renderSchema(schema: Schema, disableComplete: Boolean) {
        setCompleteButtonStatus(disableComplete)
        AnalyticsUtil.logMobileDocumentation(schema.name, false)
        mFormView =
            mFormBuilder.renderSchema(this, mBinding.formBuilderContainer, schema)

        if (mPresenter.isScreening()) {
            mFormView.setUpCustomMenu(this)
        }
    }

    private fun setCompleteButtonStatus(disableComplete: Boolean) {
        mDisableComplete = disableComplete
        val defaultTextColors = mCompleteTextColors
        // Gray marks the button as disabled, but it stays clickable so the click listener can show
        // the navigation dialog.
        if (mDisableComplete) {
            mBinding.completeButton.setTextColor(Color.GRAY)
        } else {
            mBinding.completeButton.setTextColor(defaultTextColors)
        }
    }

    override fun showButtonControls(show: Boolean) {
        // INVISIBLE keeps the bar's space in the layout, unlike the GONE used when a fragment is
        // shown inside the form.
        mBinding.buttonControlLayout.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun navigateToDashboard() {
        startActivity(DashboardActivity.newIntent(this))
    }

    override fun initNotesV3FormBuilder(notesV3ElementServiceProvider: INotesV3ElementServiceProvider) {
        mFormBuilder = NotesV3FormBuilder(this, notesV3ElementServiceProvider)
    }

    /**
     * super is not called, so back never closes the activity by itself; closing happens only
     * through manageBackStack, finish or the result handlers.
     */
    override fun onBackPressed() {
        mPresenter.backPressed()
    }

    override fun showWarningDialog() {
        val okButtonTitle = getString(R.string.save_exit)
        val negativeButtonTitle = getString(R.string.discard_changes)

        // The dialog cannot be cancelled, so the user must choose to save or discard. Either
        // choice then runs manageBackStack, which pops one level or finishes the activity.
        showDialog(
            R.string.exit_without_saving,
            R.string.exit_without_saving_warning,
            cancel = false,
            posTitle = okButtonTitle,
            negTitle = negativeButtonTitle,
            posClick = { _, _ ->
                mPresenter.saveChanges()
                manageBackStack()
            },
            negClick = { _, _ ->
                mPresenter.discardChanges()
                manageBackStack()
            },
        )
    }

    override fun navigateToSymptomsRatings(bundle: Bundle) {
        startActivity(SymptomsRatingsActivity.newIntent(this, bundle))
    }

    override fun navigateToConsents(bundle: Bundle) {
        startActivity(ElectronicConsentActivity.newIntent(this, bundle))
    }

    /**
     * Each of these order-related navigations opens the same activity, and only the bundle tells
     * it what to show.
     */
    override fun navigateToMedicationsFromOrders(bundle: Bundle) {
        startActivity(PhysicianOrderActivity.newIntent(this, bundle))
    }

    override fun navigateToPlanOfCare(bundle: Bundle) {
        startActivity(PhysicianOrderActivity.newIntent(this, bundle))
    }

    override fun navigateToFrequencies(bundle: Bundle) {
        startActivity(PhysicianOrderActivity.newIntent(this, bundle))
    }

    override fun navigateToDiagnoses(bundle: Bundle) {
        startActivity(PhysicianOrderActivity.newIntent(this, bundle))
    }

    override fun navigateToLevelOfCare(bundle: Bundle) {
        startActivity(PhysicianOrderActivity.newIntent(this, bundle))
    }

    override fun navigateToDiet(bundle: Bundle) {
        startActivity(PhysicianOrderActivity.newIntent(this, bundle))
    }

    override fun navigateToOtherOrder(bundle: Bundle) {
        startActivity(PhysicianOrderActivity.newIntent(this, bundle))
    }

    override fun navigateToDme(bundle: Bundle) {
        startActivity(PhysicianOrderActivity.newIntent(this, bundle))
    }

    override fun navigateToAddContact(bundle: Bundle) {
        // Shown as a dialog on the activity's fragment manager, so the form and its buttons stay
        // in place underneath and the button bar is not hidden.
        AddPatientContactFragment
            .getNewInstance(bundle)
            .show(supportFragmentManager, "AddPatientContactFragment")
    }

    override fun navigateToAdvancedDirectives(bundle: Bundle) {
        val patientAdvanceDirectivesFragment = PatientAdvanceDirectivesFragment
            .getNewInstance(bundle)
        // The fragment is placed inside the form view, and the button bar is hidden with GONE.
        // manageBackStack makes it visible again when the back stack drops from two entries back
        // to one.
        mFormView.displayFragment(
            patientAdvanceDirectivesFragment,
            "PatientAdvanceDirectivesFragment",
        )
        mBinding.buttonControlLayout.visibility = View.GONE
    }

    override fun navigateToEmergencyPreparedness(bundle: Bundle) {
        val emergencyPreparednessFragment = EmergencyPreparednessFragment
            .getNewInstance(bundle)
        mFormView.displayFragment(
            emergencyPreparednessFragment,
            "EmergencyPreparednessFragment",
        )
        mBinding.buttonControlLayout.visibility = View.GONE
    }

    override fun navigateToMedications(bundle: Bundle) {
        val medicationListFragment = MedicationListFragment.getNewInstance(bundle)
        mFormView.displayFragment(medicationListFragment, "PatientMedicationListFragment")
        mBinding.buttonControlLayout.visibility = View.GONE
    }

    override fun navigateToVitalSign(bundle: Bundle) {
        startActivity(VitalSignAndAdditionalMeasuresActivity.newIntent(this, bundle))
    }

    override fun navigateToAddInfection(bundle: Bundle) {
        val infectionTaskFragment = InfectionTaskFragment.getNewInstance(bundle)
        mFormView.displayFragment(infectionTaskFragment, "InfectionTaskFragment")
        mBinding.buttonControlLayout.visibility = View.GONE
    }

    override fun navigateToWoundWorksheet(bundle: Bundle) {
        startActivity(WoundWorkSheetActivity.newIntent(this, bundle))
    }

    override fun navigateToSupplies(bundle: Bundle) {
        startActivity(PhysicianOrderActivity.newIntent(this, bundle))
    }

    /**
     * Result handling for this launch happens in formBuilderNavigationActivityLauncher below.
     */
    override fun navigateToFormBuilderNavigationActivity(bundle: Bundle) {
        val intent = Intent(this, FormBuilderNavigationActivity::class.java)
        intent.putExtras(bundle)
        formBuilderNavigationActivityLauncher.launch(intent)
    }

    /**
     * This acts only on RESULT_OK with the plan-of-care component type. The presenter flag is set
     * before the save call, so the presenter knows the save started from an activity result.
     * Either the goals or the interventions string may be null and is passed through as it is.
     */
    private val formBuilderNavigationActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.extras?.getString(
                "navigate_to_component_type",
            )?.let { navigateToComponentType ->
                if (navigateToComponentType == "planofCareDocumentButton") {
                    mPresenter.setPerformingOnActivityResultOperation(true)
                    val goals = result.data?.extras?.getString(
                        "goals_extra_key",
                    )
                    val interventions = result.data?.extras?.getString(
                        "interventions_extra_key",
                    )
                    mPresenter.saveGoalsAndInterventions(goals, interventions)
                }
            }
        }
    }

    override fun toastAddContactLimitReached() {
        Toast.makeText(
            this,
            R.string.toast_add_contact_limit_reached,
            Toast.LENGTH_LONG,
        ).show()
    }

    override fun manageBackStack() {
        // The count is read from the form viewer fragment's child manager. For example, with the
        // form plus one embedded fragment the count is 2, so one pop returns to the form, the bar
        // becomes visible and the title is reset. With a count of 1 the last entry is popped and
        // the activity finishes. If no fragment has that tag, nothing happens.
        val fragment = supportFragmentManager
            .findFragmentByTag(Constant.FORM_VIEWER_FRAGMENT)
        fragment?.run {
            val count = childFragmentManager.backStackEntryCount
            when {
                count > 1 -> {
                    childFragmentManager.popBackStack()
                    // The check for count == 2 makes sure the buttons come back only when the pop
                    // returns to the form itself, not when it returns to a nested fragment.
                    if (mBinding.buttonControlLayout.visibility != View.VISIBLE && count == 2) {
                        mBinding.buttonControlLayout.visibility = View.VISIBLE
                        // Inside run the receiver is the fragment, so this title is the activity's
                        // title.
                        title = mPresenter.getTaskName()
                    }
                }

                count > 0 -> {
                    childFragmentManager.popBackStack()
                    supportFragmentManager.popBackStack()
                    finish()
                }

                else -> {
                    finish()
                }
            }
        }
    }

    override fun setResultOk() {
        setResult(RESULT_OK)
    }

    override fun navigateToCompleteNote(bundle: Bundle) {
        // The result comes back through completeVisitContract, which may finish this activity.
        completeVisitContract.launch(bundle)
    }

    override fun refreshElements() {
        mFormBuilder.refreshTabDetailsView()
    }

    override fun refreshViewForElement(element: Element) {
        mFormView.refreshViewForElement(element)
    }

    /**
     * The expanded state of the sections is not reflected anywhere on this screen.
     */
    override fun isAllSectionExpanded(isExpanded: Boolean) = Unit

    override fun launchSubVisit(visit: Visit, readOnly: Boolean) {
        // Starts another instance of this activity for the sub-visit, with the visit and read_only
        // stored in the extras.
        startActivity(
            newIntent(
                this,
                Bundle().apply {
                    putParcelable("Visit", visit)
                    putBoolean("read_only", readOnly)
                },
            ),
        )
    }

    override fun onMenuCreated(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cdc_resource_menu, menu)
    }

    override fun onMenuSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.action_cdc_resource -> {
                navigateToCDCResources()
            }
        }
    }

    /**
     * Opens the external page only when Utility reports a connection; otherwise it shows a toast,
     * and no activity is started.
     */
    private fun navigateToCDCResources() {
        if (Utility.hasInternet(this)) {
            val browserIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://www.cdc.gov/mmwr/volumes/71/wr/mm7133e1.htm")
            }
            startActivity(browserIntent)
        } else {
            showToast(getString(R.string.no_internet_connection))
        }
    }

    override fun expandSection(section: Element) {
        mFormView.toggleExpandSection(section, true)
    }

    override fun toggleExpandSections(expandAll: Boolean, callback: SimpleCallback?) {
        mFormView.toggleExpandSections(expandAll, callback)
    }

    /**
     * For example, 3 errors with position 2 give the plural label, the count "3" and the position
     * "2/3". A total of 0 or 1 uses the singular label.
     */
    override fun updateProgress(totalErrors: Int, currentPosition: Int) {
        mBinding.apply {
            errorTextView?.text = if (totalErrors > 1) {
                getString(R.string.errors)
            } else {
                getString(R.string.error)
            }
            errorCount?.text = totalErrors.toString()
            errorPosition?.text = "$currentPosition/$totalErrors"
        }
    }

    override fun toggleNavigationBar(show: Boolean) {
        mBinding.errorNavigator?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The presenter gets the chance to expand the element's section first, so the element can be
     * reached before the form view navigates to it. The holder is then passed to the caller's
     * callback, if a callback was given.
     */
    override fun navigateToElementView(
        element: Element?,
        navigationCallback: IElementViewNavigator.NavigationCallback<ElementHolder>?,
    ) {
        mPresenter.expandElementSectionIfRequired(element)
        mFormView.navigateToElementView(element) {
            navigationCallback?.onNavigateToView(it)
        }
    }

    override fun getValidatedNavigationViewHandler(): IGuidedValidationView.IElementValidationNavigationHandler {
        return mPresenter.getElementValidationNavigationHandler()
    }

    /**
     * Any error reported by the form builder closes the screen after the toast. The log is written
     * only when the exception has a message.
     */
    override fun handleException(e: Exception) {
        e.message?.let { Log.e(TAG, it) }
        showToast("An error occurred, please try again")
        finish()
    }

    companion object {
        private const val TAG = "NotesV3FormBuilderActivity"

        /**
         * The given bundle is copied into the extras unchanged, so the caller must supply keys
         * such as Visit and read_only.
         */
        fun newIntent(context: Context, bundle: Bundle): Intent {
            return Intent(context, NotesV3FormBuilderActivity::class.java).apply {
                putExtras(bundle)
            }
        }

        fun orderIntent(context: Context, visit: Visit): Intent {
            val intent = Intent(context, NotesV3FormBuilderActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("Visit", visit)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Adds the plan-of-care flag to the visit; the presenter reports this mode through
         * isForPOC, which hides both buttons.
         */
        fun planOfCareIntent(context: Context, visit: Visit): Intent {
            val intent = Intent(context, NotesV3FormBuilderActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("Visit", visit)
            bundle.putBoolean("Plan of care form builder", true)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * The area id is sent together with the problem-statement flag, the mode in which Save
         * becomes Cancel and Complete calls completeProblemArea.
         */
        fun problemAreasIntent(context: Context, visit: Visit, areaId: String): Intent {
            val intent = Intent(context, NotesV3FormBuilderActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("Problem statement form builder", true)
            bundle.putString("Area Id", areaId)
            bundle.putParcelable("Visit", visit)
            intent.putExtras(bundle)
            return intent
        }
    }
}
