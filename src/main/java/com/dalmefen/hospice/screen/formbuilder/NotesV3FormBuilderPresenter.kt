/*
 * Runs the NotesV3 form screen for a visit: it opens one of three forms (the comprehensive plan of
 * care, a problem area, or the visit's documentation), renders it through the notes library, then
 * saves, validates and completes the answers. Each loader fetches a schema, an answer model and a
 * model schema, stores the model in mModel.model and passes all three to
 * handleFormBuilderResponse, which installs library hooks and creates fresh validation managers.
 * setExtras must fill the model before onCreated picks a loader. Form button behaviors are routed
 * by component name to other screens, some after fetching patient data. Sub-visits are created
 * through a chain of task lookups ending in launchSubVisit.
 */
package com.dalmefen.hospice.screen.formbuilder

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.formbuilderbase.BaseFormBuilderPresenter
import com.dalmefen.hospice.base.formbuilderbase.isAdvancedDirectives
import com.dalmefen.hospice.base.formbuilderbase.isEmergencyPreparedness
import com.dalmefen.hospice.domain.exceptions.FormValidationException
import com.dalmefen.hospice.domain.exceptions.NoDataException
import com.dalmefen.hospice.domain.interactors.AddNewTaskUseCase
import com.dalmefen.hospice.domain.interactors.CompleteProblemAreaFormUseCase
import com.dalmefen.hospice.domain.interactors.FetchAllTasksByLineOfServiceUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientContactsUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientDemographicsUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchProblemAreaFormUseCase
import com.dalmefen.hospice.domain.interactors.FetchTaskDetailsByTaskIdUseCase
import com.dalmefen.hospice.domain.interactors.PostPatientScreeningUseCase
import com.dalmefen.hospice.domain.interactors.SearchPatientBereavedContactsUseCase
import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.domain.requests.NewTaskScheduleRequest
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.exceptions.BadRequestException
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.screen.formbuilder.datamodels.PrimaryBereavedContact
import com.dalmefen.hospice.screen.formbuilder.handlers.BereavementDynamicElementInjector
import com.dalmefen.hospice.screen.formbuilder.handlers.DynamicElementInjector
import com.dalmefen.hospice.screen.formbuilder.handlers.HospiceElementInjector
import com.dalmefen.hospice.screen.formbuilder.handlers.PreFillBehaviorHandler
import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import com.dalmefen.hospice.service.database.interfaces.IElementHelper
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.extensions.Strings
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.dalmefen.hospice.util.formbuilder.FormValueMapper
import com.dalmefen.hospice.util.wound.WoundUtil
import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback
import com.dalmefen.notesv3library.common.model.notes.formschema.Behavior
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.model.notes.formschema.Option
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import com.dalmefen.notesv3library.common.service.providers.interfaces.INotesV3ElementServiceProvider
import com.dalmefen.notesv3library.common.util.FormSchemaFlattener
import com.dalmefen.notesv3library.common.util.implementation.ListGroupUtility
import com.dalmefen.notesv3library.formbuilder.elements.button.ButtonElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.multiselectgetalldropdown.MultiSelectGetAllDropdownElementHolder
import com.dalmefen.notesv3library.validation.implementation.DefaultElementValidationNavigationHandler
import com.dalmefen.notesv3library.validation.implementation.GuidedValidationManager
import com.dalmefen.notesv3library.validation.implementation.ValidationManager
import com.dalmefen.notesv3library.validation.implementation.Validator
import com.dalmefen.notesv3library.validation.interfaces.IGuidedValidationView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import java.net.HttpURLConnection
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * launch calls start coroutines in this presenter's own coroutine scope, and blocking requests are
 * moved off it with withContext(appDispatcher.io()). The Koin-injected use cases are resolved when
 * first read, not when the presenter is built.
 */
class NotesV3FormBuilderPresenter(
    override val mView: NotesV3FormBuilderView,
    public override val mModel: NotesV3FormBuilderModel
) : BaseFormBuilderPresenter(mView, mModel), CoroutineScope, KoinComponent {

    /**
     * Holds only the most recent background job that refreshes the offline copy of the note; each
     * refresh replaces it, and onDestroy cancels whatever it holds.
     */
    private var mJob: Job? = null

    /**
     * by inject() is lazy, so the dependency is looked up in Koin on first access, not at
     * construction.
     */
    internal val fetchPatientContactsUseCase: FetchPatientContactsUseCase by inject()

    private val searchPatientBereavedContactsUseCase: SearchPatientBereavedContactsUseCase by inject()

    internal val fetchAllTasksByLineOfServiceUseCase: FetchAllTasksByLineOfServiceUseCase by inject()

    internal val fetchTaskDetailsByTaskIdUseCase: FetchTaskDetailsByTaskIdUseCase by inject()

    internal val postPatientScreeningUseCase: PostPatientScreeningUseCase by inject()

    internal val addNewTaskUseCase: AddNewTaskUseCase by inject()

    internal val fetchPatientDemographicsUseCase: FetchPatientDemographicsUseCase by inject()

    internal val fetchPatientDetailByIdUseCase: FetchPatientDetailByIdUseCase by inject()

    private val mElementHelper: IElementHelper by inject()

    internal val mFormRemoteService: IFormRemoteServices by inject()

    internal val fetchProblemAreasFormUseCase: FetchProblemAreaFormUseCase by inject()

    private val completeProblemAreaFormUseCase: CompleteProblemAreaFormUseCase by inject()

    /**
     * Created on first request by getElementValidationNavigationHandler and then reused, so
     * callers share a single handler instance.
     */
    private var mDefaultElementValidationNavigationHandler: DefaultElementValidationNavigationHandler? =
        null

    /**
     * Only the first matching mode loads: plan of care wins over problem areas, which win over
     * documentation. Documentation is skipped while an activity-result save is pending, because
     * saveAnswers reloads it when that save finishes.
     */
    override fun onCreated() {
        super.onCreated()
        mView.initListeners()
        mView.setTitle(getTaskName())
        if (mModel.isForPOC) {
            loadPlanOfCare()
        } else if (!mModel.getAreaId().isNullOrEmpty()) {
            loadProblemAreas()
        } else if (!mModel.isPerformingOnActivityResultOperation) {
            loadDocumentation()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Reads the launch extras into the model; a null bundle leaves the model untouched. The key
     * strings must match exactly what the launching screen put in the bundle.
     */
    fun setExtras(bundle: Bundle?) {
        bundle?.apply {
            getParcelable<Visit>("Visit")?.let {
                mModel.setVisit(it)
            }

            val isForPOC = getBoolean("Plan of care form builder", false)
            mModel.isForPOC = isForPOC

            val isProblemStatement =
                getBoolean("Problem statement form builder", false)
            mModel.isForProblemStatement = isProblemStatement
            // A non-empty area id is what switches onCreated and isForProblemAreas into
            // problem-area mode.
            mModel.setAreaId(getString("Area Id"))
            mModel.setVisit(getParcelable<Visit>("Visit")!!)
            mModel.setIsReadOnly(getBoolean("read_only", false))
        }
    }

    fun isForPOC(): Boolean {
        return mModel.isForPOC
    }

    /**
     * Set while a save triggered by a returning activity is in progress; onCreated skips its load
     * and saveAnswers clears the flag and reloads.
     */
    fun setPerformingOnActivityResultOperation(status: Boolean) {
        mModel.isPerformingOnActivityResultOperation = status
    }

    /**
     * Derived from the area id on each call rather than stored, so it follows any later setAreaId.
     */
    fun isForProblemAreas(): Boolean {
        return !mModel.getAreaId().isNullOrEmpty()
    }

    fun isScreening(): Boolean {
        return mModel.isScreening()
    }

    override fun isReadOnlyMode(): Boolean {
        return this@NotesV3FormBuilderPresenter.mModel.isReadOnly()
    }


    fun onNoteSaveButtonClicked() {
        saveChanges()
    }

    /**
     * In work-offline mode nothing is sent: an offline documentation event is queued and the user
     * is told the work needs a network. Otherwise the changed elements are saved, and a screening
     * also leaves the screen after a successful save.
     */
    fun saveChanges() {

        if (isWorkOfflineModeEnabled()) {
            mModel.addOfflineDocumentationEvent()
            mView.showToast(R.string.work_saved_offline_need_network)
            return
        }

        mView.showLoading(true)
        // The model reports success with a string resource id, which saveChangesSuccessCallback
        // resolves to text before onSaveChangesSuccessful shows it.
        mModel.saveChangedElements(saveChangesSuccessCallback {
            onSaveChangesSuccessful(it)
            if (isScreening()) {
                mView.manageBackStack()
            }
        }, requestErrorCallback {
            onSaveChangesFailed(it)
        })
    }

    /**
     * Adds the new goals and interventions text to the answers already in the model and sends just
     * those two answers to saveAnswers.
     */
    fun saveGoalsAndInterventions(goals: String?, interventions: String?) {
        val model = mModel.model
        val saveModel = mutableMapOf<String, Any>()
        // The answer keys come from the form's behavior mapping and fall back to fixed default
        // names when the mapping has no entry.
        val responseToTeachingKey =
            (mModel.behaviourMapping["interventionInputName"]
                ?: "responseToTeachingCareNarrative")
        val progressTowardGoalsKey =
            (mModel.behaviourMapping["goalsInputName"]
                ?: "patientProgressTowardsGoals")
        // The new text is appended directly after the existing answer with no separator, so an
        // existing "Tolerated." and a new "Reviewed meds." become "Tolerated.Reviewed meds.".
        saveModel[responseToTeachingKey] = appendStrings(model[responseToTeachingKey] as String?, interventions)
        saveModel[progressTowardGoalsKey] = appendStrings(model[progressTowardGoalsKey] as String?, goals)
        saveAnswers(saveModel)
    }

    /**
     * A null on either side counts as empty text, so two nulls give "" and a null existing answer
     * gives just the new text.
     */
    private fun appendStrings(existingString: String?, newString: String?): String {
        val stringBuilder = StringBuilder()
        var stringFromExistingList = ""
        existingString?.let { stringFromExistingList = it }
        stringBuilder.append(stringFromExistingList)
        newString?.let {
            stringBuilder.append(it)
        }
        return stringBuilder.toString()
    }

    /**
     * Saves the answers locally first, then sends them to the server on the io dispatcher. Saved
     * elements are deleted and the offline event is cleared only if the server call succeeded; a
     * failure goes to onSaveChangesFailed.
     */
    private fun saveAnswers(answersMap: Map<String, Any>) {
        mView.showLoading(true)
        launch {
            try {
                mElementHelper.saveAnswers(answersMap, mModel.getVisit().id)
                withContext(appDispatcher.io()) {
                    mFormRemoteService.saveAnswers(mModel.getVisit().id, answersMap)
                }
                // Reached only after the remote save returned, so the local copy survives a failed
                // upload.
                mElementHelper.deleteSavedElements(mModel.getVisit().id)
                mModel.clearOfflineDocumentationEvent()
            } catch (e: Exception) {
                e.printStackTrace()
                onSaveChangesFailed(e)
            } finally {
                // Runs on success and failure alike, so the offline note copy is refreshed and the
                // spinner hidden either way.
                updateNoteModelIfAvailableOffline()
                mView.showLoading(false)

                // The flag is cleared before reloading, so the reload is not skipped by the same
                // check in onCreated.
                if (mModel.isPerformingOnActivityResultOperation) {
                    mModel.isPerformingOnActivityResultOperation = false
                    loadDocumentation()
                }
            }
        }
    }

    fun discardChanges() {
        mModel.deleteSavedElements()
    }

    /**
     * Lazily creates the default handler on the first call; later calls return that same instance.
     */
    fun getElementValidationNavigationHandler(): IGuidedValidationView.IElementValidationNavigationHandler {
        if (mDefaultElementValidationNavigationHandler == null)
            mDefaultElementValidationNavigationHandler = DefaultElementValidationNavigationHandler()

        return mDefaultElementValidationNavigationHandler!!
    }

    /**
     * The section is looked up through mValidationManager, which handleFormBuilderResponse
     * assigns, so this applies only after a form has been rendered; sections already expanded are
     * left alone.
     */
    fun expandElementSectionIfRequired(element: Element?) {
        val section = mValidationManager.getSectionForElement(element)
        if (section.isCollapsed())
            mView.expandSection(section)
    }

    /**
     * Does nothing when no guided validation session has been started.
     */
    fun navigateToPreviousError() {
        mGuidanceSession?.prev()
    }

    fun navigateToNextError() {
        mGuidanceSession?.next()
    }

    /**
     * Builds the element service provider for the given model and model schema and stores it in
     * mElementServiceProvider before returning it. The button hook, element injector and option
     * lookup are set on the library classes themselves, so they apply to every form built
     * afterwards.
     */
    private fun createFormBuilderElementServiceProvider(
        formModel: MutableMap<String, Any?>,
        modelSchema: ModelSchema
    ): INotesV3ElementServiceProvider {
        mElementServiceProvider = getElementServiceProvider(modelSchema, formModel)
        setButtonElementHolderBackground()

        // Add a handler to decide which extra element is to be injected and how.
        initElementInjector()

        // Options for multi-select dropdowns that fetch their choices are looked up through the
        // model, which answers asynchronously through the callback.
        MultiSelectGetAllDropdownElementHolder.setOptionLookup(object :
            MultiSelectGetAllDropdownElementHolder.IOptionLookup {
            override fun getOptions(element: Element, objectCallback: ObjectCallback<List<Option>>) {
                mModel.lookupDynamicOptionsForElement(element, objectCallback)
            }
        })

        return mElementServiceProvider
    }

    /**
     * Installs HospiceElementInjector; handleFormBuilderResponse later replaces it with
     * DynamicElementInjector before the schema is rendered.
     */
    private fun initElementInjector() {
        FormSchemaFlattener.setDynamicElementInjector(HospiceElementInjector())
    }

    private fun setButtonElementHolderBackground() {
        ButtonElementHolder.setButtonBindHook(NotesV3FormBuilderPresenterButtonElementHolderBackgroundHook())
    }

    fun getTaskName(): String? {
        return mModel.getVisit().taskName
    }

    /**
     * Shows the load failure with the task name and the exception message (empty when the message
     * is null); pressing OK closes the screen, since the note cannot be shown.
     */
    private fun onOpenNoteError(visit: Visit, error: Exception) {
        mView.showLoading(false)
        val message = StringBuilder()
        message.append(getString(R.string.unable_to_load_note)).append(" ")
            .append(visit.taskName).append("\n ")
            .append(error.message ?: "")
        mView.showDialog(getString(R.string.error_dialog_title), message.toString(), false, null, "OK",
            null) { _, _ ->
            run {
                mView.finish()
            }
        }
    }

    /**
     * The model is set before handleFormBuilderResponse because that method reads
     * mModel.model.
     */
    private fun loadDocumentation() {
        Log.d("call Load :: ", "===================>")
        mView.showLoading(true)
        val visit = mModel.getVisit()
        val callback: com.dalmefen.hospice.model.callbacks.ObjectCallback<Exception> =
            errorCallback {
                onOpenNoteError(visit, it)
            }

        mView.setTitle(visit.taskName)
        launch {
            try {
                // The model decides how to load the note, given whether work-offline mode is on;
                // the load runs on the io dispatcher.
                val documentation = withContext(appDispatcher.io()) {
                    mModel.loadDocumentation(visit, isWorkOfflineModeEnabled())
                }
                mModel.model = documentation.model
                // The patient's benefit periods are saved locally, where DynamicElementInjector
                // reads them; a failed fetch is logged and the note still opens.
                visit.patientId?.let {
                    try {
                        NotesV3FormBuilderPresenterBenefitPeriods(this@NotesV3FormBuilderPresenter, it, visit)()
                    } catch (e: Exception) {
                        FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                    }
                }
                handleFormBuilderResponse(documentation.schema, documentation.modelSchema, mModel.model)
            } catch (e: Exception) {
                callback.onCallback(e)
            }
        }
    }

    /**
     * Renders a loaded form. The provider must exist before the view is initialized with it, and
     * the task name is filled from the schema name when empty so that disableComplete sees a name.
     * The injectors and pre-fill handler are set before renderSchema so they take part in
     * flattening this schema.
     */
    internal fun handleFormBuilderResponse(
        schema: Schema,
        modelSchema: ModelSchema,
        model: MutableMap<String, Any?>
    ) {
        val visit = mModel.getVisit()
        this@NotesV3FormBuilderPresenter.createFormBuilderElementServiceProvider(
            model,
            modelSchema
        )
        mView.initNotesV3FormBuilder(mElementServiceProvider)
        // Only an empty task name is replaced; an existing name is kept, although the title shown
        // is always the schema name.
        if (visit.taskName.isNullOrEmpty()) {
            visit.taskName = schema.name
        }
        mView.setTitle(schema.name)
        // These hooks are created with this presenter, so they call back into it while the schema
        // is flattened.
        FormSchemaFlattener.setDynamicElementInjector(DynamicElementInjector(this))
        FormSchemaFlattener.setPreFillBehaviorHandler(PreFillBehaviorHandler(this))
        ListGroupUtility.setDynamicElementInjector(BereavementDynamicElementInjector(this))
        mView.renderSchema(schema, disableComplete(visit.taskName))
        // Only a form whose schema name is exactly "Physician Order" copies its order values into
        // the model; the order navigation methods later read them from there.
        if (schema.name == "Physician Order") {
            setModelValues(model)
        }
        // Create ValidationManager to validate form completed by user.
        mValidator = Validator()
        mValidationManager = ValidationManager()
        mGuidedValidationManager =
            GuidedValidationManager(mView)
        mIGuidedValidationManager = mGuidedValidationManager
        // Read-only visits hide the save and complete controls.
        mView.showButtonControls(!mModel.isReadOnly())
        mView.showLoading(false)
    }

    /**
     * Kotlin's toString on a null value gives the text "null", so a missing key stores "null" in
     * the model field rather than null.
     */
    private fun setModelValues(model: Map<String, Any?>) {
        mModel.setPhysicianName(model["physician.name"].toString())
        mModel.effectiveDate = model["effectiveDate"].toString()
        mModel.levelOfCare = model["levelOfCareSection"].toString()
        mModel.levelOfCareName = model["levelOfCareSection.name"].toString()
        mModel.activitySection = model["activityOrderSection"].toString()
        mModel.activitySectionName = model["activityOrderSection.name"].toString()
        mModel.activitySectionOtherValue = model["activityOrderSection.5.OtherActivity"].toString()
        mModel.diet = model["dietActivitySection"].toString()
        mModel.otherOrder = model["otherOrderSection"].toString()
    }


    fun loadBenefitPeriods(): List<BenefitPeriod> {
        return mModel.loadBenefitPeriods()
    }

    /**
     * Completion is disabled for these two task names, matched exactly and case-sensitively.
     */
    private fun disableComplete(taskName: String?): Boolean {
        return "RN Comprehensive Assessment" == taskName ||
                "RN Initial/Comprehensive Assessment" == taskName
    }

    fun onNoteCompleteButtonClicked() {
        completeNote()
    }

    /**
     * Validates every element locally and records the per-section results. Invalid elements start
     * a guided session and mark the errors on screen; otherwise the next step depends on the form
     * type.
     */
    private fun validateNote() {
        mView.showLoading(true)
        val validationResults = mValidationManager.validateAllElements()
        val sectionValidationMap = mValidationManager.validateAll()
        mModel.updateSectionValidationMap(sectionValidationMap)
        // There are invalid elements ...
        if (validationResults.isNotEmpty() && mValidationManager.getInvalidElements().isNotEmpty()) {
            startGuidedValidationSession()
            mModel.addInvalidElements(mValidationManager.getInvalidElements())
            mModel.setCanShowAllValidations(true)
            mView.refreshElements()
        } else {
            // A screening is saved directly, infection and problem-statement forms go straight to
            // completion, and every other note is checked by the server first.
            if (isScreening()) {
                saveChanges()
            } else if (mModel.isInfection() || mModel.isForProblemStatement) {
                onValidationSuccess()
            } else {
                validateDocument()
            }
            mView.toggleNavigationBar(false)
        }
        mView.showLoading(false)
    }

    /**
     * Completion needs both a connection and work-offline mode turned off; otherwise only a
     * warning dialog is shown.
     */
    private fun onValidationSuccess() {
        if (hasInternet() && !isWorkOfflineModeEnabled()) {
            mView.navigateToCompleteNote(mModel.getBundle())
        } else {
            mView.showDialog(R.string.warning, R.string.work_saved_offline_need_network)
        }
    }

    /**
     * Asks the server to validate the saved note. No errors and no warnings means completion can
     * go ahead; warnings only gives a dialog that still allows completion; any error blocks it
     * with an error dialog.
     */
    private fun validateDocument() {

        if (isWorkOfflineModeEnabled()) {
            mModel.addOfflineDocumentationEvent()
            mView.showToast(R.string.work_saved_offline_need_network)
            return
        }

        mView.showLoading(true)
        launch {
            try {
                val result = withContext(appDispatcher.io()) {
                    // The saved note is validated by the server (IFormRemoteServices.validateDocument).
                    mModel.validateDocument()
                }
                if (result.errors.isNullOrEmpty() && result.warnings.isNullOrEmpty()) {
                    onValidationSuccess()
                } else if (result.errors.isNullOrEmpty()) {
                    // Show warnings
                    val message: StringBuilder = if (result.warnings!!.size > 1) {
                        // With several warnings the first message is kept as is and the rest are
                        // lowercased after the "and" text: "Pain not rated" and "Vitals Missing"
                        // become "Pain not rated", a space, the "and" string, " vitals missing",
                        // then the plural suffix.
                        val warnings = StringBuilder(result.warnings!![0].message)
                        warnings.append(" ").append(getString(R.string.and))
                        for (position in 1 until result.warnings!!.size) {
                            warnings.append(" ")
                                .append(result.warnings!![position].message.lowercase(Locale.ROOT))
                        }
                        warnings.append(getString(R.string.validation_warnings_suffix))
                    } else {
                        val warnings = StringBuilder(result.warnings!![0].message)
                        warnings.append(getString(R.string.validation_warning_suffix))
                    }

                    showWarningMessage(message.toString())

                } else {
                    // Show errors from validation
                    val errorMessage =
                        if (result.errors.isNotEmpty() && result.errors.size > 1) {
                            // Several errors are joined one per line, each followed by a newline;
                            // a single error is shown as its own message.
                            val message = StringBuilder()
                            for (e in result.errors) {
                                message.append(e.message).append('\n')
                            }
                            message.toString()
                        } else {
                            result.errors[0].message
                        }
                    // A null error message shows no dialog at all.
                    errorMessage?.let { showErrorMessage(it) }
                }

            } catch (e: Exception) {
                // Offline failures get the needs-network warning; other failures show their
                // localized message, and a null message shows nothing.
                if (e is OfflineException) {
                    mView.showDialog(R.string.warning, R.string.work_saved_offline_need_network)
                } else {
                    e.localizedMessage?.let { showErrorMessage(it) }
                }
            }
            mView.showLoading(false)
        }
    }

    /**
     * "Go back" only dismisses the dialog, while "Complete" continues as if validation had passed.
     */
    private fun showWarningMessage(message: String) {
        mView.showDialog(
            getString(R.string.warning),
            message,
            false,
            getString(R.string.go_back),
            getString(R.string.complete),
            { _, _ -> mView.dismissDialog() },
            { _, _ -> onValidationSuccess() }
        )
    }

    /**
     * A blank message is replaced by the generic error text formatted with the task name, so the
     * dialog is never empty.
     */
    private fun showErrorMessage(message: String) {
        val errorMessage = if (message.isBlank())
            String.format(getString(R.string.error_dialog_message), getTaskName())
        else
            message
        mView.showDialog(
            getString(R.string.error_dialog_title),
            errorMessage,
            false,
            null,
            getString(R.string.ok),
            null
        ) { _, _ -> mView.dismissDialog() }
    }

    /**
     * A screening is validated without saving first, because validateNote saves it on success.
     * Other notes save their changed elements first and validate only once the save succeeds; in
     * work-offline mode an offline event is queued instead.
     */
    private fun completeNote() {
        mView.showLoading(true)
        if (isScreening()) {
            validateNote()
        } else {
            if (isWorkOfflineModeEnabled()) {
                mModel.addOfflineDocumentationEvent()
                mView.showToast(R.string.work_saved_offline_need_network)
                mView.showLoading(false)
                return
            }
            // Validation runs inside the success callback, so it always sees the saved state of
            // the note.
            mModel.saveChangedElements(saveChangesSuccessCallback {
                onSaveChangesSuccessful(it)
                validateNote()
            }, requestErrorCallback {
                onSaveChangesFailed(it)
            })
        }
    }

    /**
     * Marks the screen result as OK and clears the changed answers, the saved elements and the
     * offline event once the server has accepted the save.
     */
    private fun onSaveChangesSuccessful(message: String) {
        mView.setResultOk()
        mModel.clearChangedAnswers()
        mModel.deleteSavedElements()
        mView.showToast(message)
        mModel.clearOfflineDocumentationEvent()
        if (mModel.isVisitAvailableOffline()) {
            updateNoteModelIfAvailableOffline()
        } else {
            mView.showLoading(false)
        }
        updateNoteModelIfAvailableOffline()
        mView.showLoading(false)
    }

    /**
     * Chooses the feedback by exception type: offline queues an offline event, a bad request shows
     * the server's message, HTTP 304 says there was nothing to save, and anything else is logged
     * to Crashlytics with a generic message.
     */
    private fun onSaveChangesFailed(exception: Exception) {
        mView.showLoading(false)
        if (exception is OfflineException) {
            mModel.addOfflineDocumentationEvent()
            mView.showToast(R.string.work_saved_offline_need_network)
        } else if (exception is BadRequestException) {
            mView.showToast(exception.message)
        } else if (exception is HttpException && exception.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
            mView.showToast(R.string.no_changes_to_save)
        } else {
            FirebaseCrashlyticsUtil.logCrashlyticsException(exception)
            mView.showToast(R.string.error_unknown_msg)
        }
    }

    /**
     * The update runs on the io dispatcher; its job is kept in mJob so onDestroy can cancel it.
     */
    private fun updateNoteModelIfAvailableOffline() {
        mJob = launch(appDispatcher.io()) {
            mModel.updateNoteModelIfAvailableOffline()
        }
    }

    // region callbacks from NotesV3Library
    override fun searchTemplateByTerm(text: String, objectCallback: ObjectCallback<List<Any>>) {
        // The callbacks in this region are called by the notes library and handed on to the model,
        // which answers through the callback.
        mModel.searchTemplateByTerm(text, objectCallback)
    }

    override fun searchPhysiciansByName(text: String, objectCallback: ObjectCallback<List<Any>>) {
        mModel.searchPhysiciansByName(text, objectCallback)
    }

    override fun searchEmployeeByName(text: String, objectCallback: ObjectCallback<List<Any>>) {
        // Lookup failures are shown as a toast with the exception's localized message.
        mModel.getUsers(1, 10, text, objectCallback, object : com.dalmefen.hospice.model.callbacks.ObjectCallback<Exception> {
            override fun onCallback(obj: Exception) {
                mView.showToast(obj.localizedMessage)
            }
        })
    }

    // endregion

    fun backPressed() {
        // A screening leaves straight away. Without a connection the changes are saved (queued
        // offline in work-offline mode) before leaving. With pending changes the user is warned
        // first, and with no changes the screen simply closes.
        if (isScreening()) {
            mView.manageBackStack()
        } else if (!hasInternet()) {
            saveChanges()
            mView.manageBackStack()
        } else if (hasAnythingChanged()) {
            mView.showWarningDialog()
        } else {
            mView.manageBackStack()
        }
    }

    /**
     * A null or empty list of changed elements both count as no changes.
     */
    private fun hasAnythingChanged(): Boolean {
        val changedElements = mModel.getChangedElements()
        return !changedElements.isNullOrEmpty()
    }

    /**
     * Cancels only the last offline-refresh job that was started.
     */
    override fun onDestroy() {
        super.onDestroy()
        mJob?.cancel()
    }

    /**
     * These three helpers wrap Kotlin lambdas in the app's ObjectCallback interface that the model
     * methods expect.
     */
    private fun errorCallback(onCallback: (Exception) -> Unit): com.dalmefen.hospice.model.callbacks.ObjectCallback<Exception> =
        object : com.dalmefen.hospice.model.callbacks.ObjectCallback<Exception> {
            override fun onCallback(obj: Exception) {
                onCallback(obj)
            }
        }

    /**
     * The model passes a string resource id, which is resolved to text before onSuccess runs.
     */
    private fun saveChangesSuccessCallback(onSuccess: (String) -> Unit): com.dalmefen.hospice.model.callbacks.ObjectCallback<Int> =
        object : com.dalmefen.hospice.model.callbacks.ObjectCallback<Int> {
            override fun onCallback(obj: Int) {
                onSuccess(getString(obj))
            }
        }

    private fun requestErrorCallback(onFail: (Exception) -> Unit): com.dalmefen.hospice.model.callbacks.ObjectCallback<Exception> =
        object : com.dalmefen.hospice.model.callbacks.ObjectCallback<Exception> {
            override fun onCallback(obj: Exception) {
                onFail(obj)
            }
        }


    /**
     * Routes a form button's behavior to a screen by its component name, compared without regard
     * to case.
     */
    override fun handleElementNavigationBehavior(behavior: Behavior, label: String) {
        val component = behavior.getComponent()

        // These three components are handled elsewhere, so this method returns without acting on
        // them.
        if (component.equals("additionalMeasurements", ignoreCase = true) ||
            component.equals("fallRiskAssessmentButton", ignoreCase = true) ||
            component.equals("nortonScaleButton", ignoreCase = true)
        ) return

        // In work-offline mode only the medication and wound worksheet components may open; every
        // other component shows an alert and stops.
        if (isWorkOfflineModeEnabled()) {
            if (!component.equals("medication", ignoreCase = true) &&
                !component.equals("woundWorkSheetButton", ignoreCase = true)
            ) {
                mView.showDialog(
                    R.string.alert_exclamatory,
                    R.string.offline_mode_on_alert_message_to_view
                )
                return
            }
        }

        when {
            // The first matching branch wins, so "medication" opens the physician-order medication
            // screen and "consent-tracking" the consents screen.
            component.equals("consent-tracking", ignoreCase = true) -> {
                navigateToConsents()
            }
            component.equals("medication", ignoreCase = true) -> {
                navigateToMedicationsFromPhysicianOrder()
            }
            component.equals("planOfCareOrders", ignoreCase = true) -> {
                navigateToPlanOfCare()
            }
            component.equals("planofCareDocumentButton", ignoreCase = true) -> {
                navigateToPlanOfCareDocumentation()
            }
            component.equals("disciplinefrequency", ignoreCase = true) -> {
                navigateToFrequencies()
            }
            component.equals("levelOfCareOrder", ignoreCase = true) -> {
                navigateToLevelOfCare()
            }
            component.equals("Diagnoses", ignoreCase = true) -> {
                navigateToDiagnoses()
            }
            component.equals("activity", ignoreCase = true) -> {
                navigateToActivity()
            }
            component.equals("diet", ignoreCase = true) -> {
                navigateToDiet()
            }
            component.equals("otherOrder", ignoreCase = true) -> {
                navigateToOtherOrder()
            }
            component.equals("consent-tracking", ignoreCase = true) -> {
                navigateToConsents()
            }
            component.equals("add-contact", ignoreCase = true) -> {
                navigateToAddContact()
            }
            behavior.isAdvancedDirectives() -> {
                navigateToAdvancedDirectives()
            }
            behavior.isEmergencyPreparedness() -> {
                navigateToEmergencyPreparedness()
            }
            component.equals("infectious-disease-profile", ignoreCase = true) -> {
                navigateToCovid19Screening()
            }
            component.equals("plan-of-care-profile", ignoreCase = true) -> {
                navigateToPlanOfCareProfile()
            }
            component.equals("homemaker-plan-of-care", ignoreCase = true) || component.equals(
                "hospice-aide-plan-of-care",
                ignoreCase = true
            ) -> {
                // The linked plan of care is read from the model's associatedNoteId and opened
                // under the button's label.
                navigateToPlanOfCareById(mModel.model["associatedNoteId"] as String?, label)
            }
            component.equals("medication", ignoreCase = true) -> {
                navigateToMedication()
            }
            component.equals("vital-signs", ignoreCase = true) -> {
                navigateToVitalSign()
            }
            component.equals("Supplies", ignoreCase = true) -> {
                navigateToSupplies()
            }
            component.equals("dme", ignoreCase = true) -> {
                navigateToDME()
            }
            component.equals("woundWorkSheetButton", ignoreCase = true) -> {
                navigateToWoundWorkSheet()
            }
            component.equals("symptom-ratings", ignoreCase = true) -> {
                navigateToSymptomsRatings()
            }
            else -> {
                // Components with no branch here are left to handleUnknownElementBehavior.
                handleUnknownElementBehavior()
            }
        }
    }

    /**
     * Fetches the patient on the io dispatcher, then opens the worksheet with the wounds parsed
     * from the current answer model, the visit id and the patient. Any failure, including a
     * missing patient id, hides the spinner and goes to showExceptionMessage.
     */
    private fun navigateToWoundWorkSheet() {
        launch {
            mView.showLoading(true)
            try {
                val fetchPatientResponse = withContext(appDispatcher.io()) {
                    fetchPatientDetailByIdUseCase.execute(
                        FetchPatientDetailByIdUseCase.Params(mModel.getVisit().patientId!!)
                    )
                }
                val patient = fetchPatientResponse.patient
                mView.showLoading(false)
                // Wounds are taken from the current answers in mModel.model, so unsaved edits are
                // included.
                val wounds = WoundUtil.parseModelAndGetWounds(mModel.model)
                val bundle = Bundle().apply {
                    putParcelableArrayList("Wounds", ArrayList(wounds))
                    putString("taskId", mModel.getVisit().id)
                    putParcelable("patient", patient)
                }
                mView.navigateToWoundWorksheet(bundle)
            } catch (e: Exception) {
                mView.showLoading(false)
                showExceptionMessage(e)
            }
        }
    }

    /**
     * Same fetch-then-navigate pattern as the wound worksheet, passing only the fetched patient.
     */
    private fun navigateToVitalSign() {
        launch {
            mView.showLoading(true)
            try {
                val fetchPatientResponse = withContext(appDispatcher.io()) {
                    fetchPatientDetailByIdUseCase.execute(
                        FetchPatientDetailByIdUseCase.Params(mModel.getVisit().patientId!!)
                    )
                }
                val patient = fetchPatientResponse.patient
                mView.showLoading(false)
                val bundle = Bundle().apply {
                    putParcelable("patient", patient)
                }
                mView.navigateToVitalSign(bundle)
            } catch (e: Exception) {
                mView.showLoading(false)
                showExceptionMessage(e)
            }
        }
    }

    private fun navigateToMedication() {
        launch {
            mView.showLoading(true)
            try {
                val fetchPatientResponse = withContext(appDispatcher.io()) {
                    fetchPatientDetailByIdUseCase.execute(
                        FetchPatientDetailByIdUseCase.Params(mModel.getVisit().patientId!!)
                    )
                }
                val patient = fetchPatientResponse.patient
                mView.showLoading(false)
                val bundle = Bundle().apply {
                    putParcelable("patient", patient)
                }
                mView.navigateToMedications(bundle)
            } catch (e: Exception) {
                mView.showLoading(false)
                showExceptionMessage(e)
            }
        }
    }

    /**
     * Opens the form-builder navigation screen for the visit's plan of care; unlike
     * navigateToPlanOfCareDocumentation it passes the whole Visit and allows adding problem
     * statements.
     */
    private fun navigateToPlanOfCareProfile() {
        val bundle = Bundle().apply {
            putString("PatientId", mModel.getVisit().patientId)
            putString("CreatedDate", mModel.getVisit().startDate)
            putString("taskPatientName", mModel.getVisit().firstName)
            putBoolean("canAddProblemStatement", true)
            putString("taskId", mModel.getVisit().id)
            putParcelable("Visit", mModel.getVisit())
            putString("navigate_to_component_type", "planofCareDocumentButton")
        }
        mView.navigateToFormBuilderNavigationActivity(bundle)
    }

    /**
     * Loads the patient's demographics on the io dispatcher and passes them to the advance
     * directives screen; a failure hides the spinner and is reported.
     */
    private fun navigateToAdvancedDirectives() {
        launch {
            mView.showLoading(true)
            try {
                val fetchPatientDemographicForAdvancedDirectivesResponse =
                    withContext(appDispatcher.io()) {
                        fetchPatientDemographicsUseCase.execute(
                            FetchPatientDemographicsUseCase.Param(mModel.getVisit().patientId!!)
                        )
                    }
                val patientDemographic =
                    fetchPatientDemographicForAdvancedDirectivesResponse.patientDemographic
                mView.showLoading(false)

                val bundle = Bundle().apply {
                    putParcelable("patientDemographic", patientDemographic)
                }
                mView.navigateToAdvancedDirectives(bundle)
            } catch (e: Exception) {
                mView.showLoading(false)
                showExceptionMessage(e)
            }
        }
    }

    private fun navigateToEmergencyPreparedness() {
        launch {
            mView.showLoading(true)
            try {
                val fetchPatientDemographicForEmergencyPreparednessResponse =
                    withContext(appDispatcher.io()) {
                        fetchPatientDemographicsUseCase.execute(
                            FetchPatientDemographicsUseCase.Param(mModel.getVisit().patientId!!)
                        )
                    }
                val patientDemographic =
                    fetchPatientDemographicForEmergencyPreparednessResponse.patientDemographic
                mView.showLoading(false)

                val bundle = Bundle().apply {
                    putParcelable("patientDemographic", patientDemographic)
                }
                mView.navigateToEmergencyPreparedness(bundle)
            } catch (e: Exception) {
                mView.showLoading(false)
                showExceptionMessage(e)
            }
        }
    }

    /**
     * Fetches the patient's contacts to decide whether another may be added and whether a CAHPS
     * survey option is already selected by any contact.
     */
    private fun navigateToAddContact() {
        launch {
            mView.showLoading(true)
            try {
                val contacts = withContext(appDispatcher.io()) {
                    fetchPatientContactsUseCase.execute(
                        FetchPatientContactsUseCase.Param(mModel.getVisit().patientId!!)
                    ).contacts
                }
                val hasSelectedCAHPSSurveyOption =
                    contacts.any { it.hasSelectedCAHPSOption }
                mView.showLoading(false)
                // The limit is ten: with 9 contacts the add screen opens, with 10 or more only a
                // limit toast is shown.
                if (contacts.size < 10) {
                    val bundle = Bundle().apply {
                        putString("PatientId", mModel.getVisit().patientId)
                        putBoolean(
                            "HasSelectedCAHPSSurveyOption",
                            hasSelectedCAHPSSurveyOption
                        )
                    }
                    mView.navigateToAddContact(bundle)
                } else {
                    mView.toastAddContactLimitReached()
                }
            } catch (e: Exception) {
                mView.showLoading(false)
                showExceptionMessage(e)
            }
        }
    }

    private fun navigateToConsents() {
        val bundle = Bundle().apply {
            putString("PatientId", mModel.getVisit().patientId)
        }
        mView.navigateToConsents(bundle)
    }

    /**
     * Most values come from the model's bundle rather than the visit; the physician name is the
     * one stored by setModelValues for physician orders.
     */
    private fun navigateToMedicationsFromPhysicianOrder() {
        val bundle = Bundle().apply {
            putString("Order type", "Medications")
            putString("taskPatientName", mModel.getBundle().getString("taskPatientName"))
            putString("PatientId", mModel.getBundle().getString("PatientId"))
            putString("taskId", mModel.getBundle().getString("taskId"))
            putString("physician.name", mModel.getPhysicianName())
            putString("taskName", mModel.getBundle().getString("taskName"))
            putString("taskDate", mModel.getBundle().getString("taskDate"))
        }
        mView.navigateToMedicationsFromOrders(bundle)
    }

    /**
     * The effective date is the one setModelValues copied from the physician order model.
     */
    private fun navigateToPlanOfCare() {
        val bundle = Bundle().apply {
            putString("Order type", "Plan of Care")
            putString("taskPatientName", mModel.getBundle().getString("taskPatientName"))
            putString("PatientId", mModel.getBundle().getString("PatientId"))
            putString("effectiveDate", mModel.effectiveDate)
            putString("taskId", mModel.getVisit().id)
            putParcelable("Visit", mModel.getVisit())
        }
        mView.navigateToPlanOfCare(bundle)
    }

    /**
     * Opens the navigation screen in plan-of-care documentation mode, jumping straight to the
     * plan-of-care document component.
     */
    private fun navigateToPlanOfCareDocumentation() {
        val bundle = Bundle().apply {
            putString("PatientId", mModel.getVisit().patientId)
            putString("CreatedDate", mModel.getVisit().startDate)
            putString("taskPatientName", mModel.getVisit().firstName)
            putBoolean("isPOCDocumentation", true)
            putString("taskId", mModel.getVisit().id)
            putString("navigate_to_component_type", "planofCareDocumentButton")
        }
        mView.navigateToFormBuilderNavigationActivity(bundle)
    }

    /**
     * The three requests start together. awaitAll returns their results in list order, which the
     * index casts rely on. If any request fails, awaitAll throws; the failure is logged and reported.
     */
    private fun loadPlanOfCare() {
        val visit = mModel.getVisit()
        mView.setSubTitle(visit.firstName + " " + visit.lastName)
        mView.showLoading(true)
        val callback: com.dalmefen.hospice.model.callbacks.ObjectCallback<Exception> =
            errorCallback {
                onOpenNoteError(visit, it)
            }
        mView.setTitle("Comprehensive Plan of Care")
        launch {
            try {
                val fetchPlanOfCareResults = arrayListOf(
                    async {
                        mFormRemoteService.getPOCFormSchema()
                    },
                    async {
                        mFormRemoteService.getPOCFormModel(visit.patientId!!)
                    },
                    async {
                        mFormRemoteService.getPOCModelSchema()
                    }
                )
                val responses = withContext(appDispatcher.io()) {
                    fetchPlanOfCareResults.awaitAll()
                }
                val schema = responses[0] as Schema
                val model = responses[1] as MutableMap<String, Any?>
                val modelSchema = responses[2] as ModelSchema
                mModel.model = model
                handleFormBuilderResponse(schema, modelSchema, mModel.model)
            } catch (e: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                callback.onCallback(e)
            }
        }
    }

    /**
     * Loads one problem area's form for the visit's patient. Like the other loaders it stores the
     * model before handleFormBuilderResponse, and a failure is logged and reported through
     * onOpenNoteError.
     */
    private fun loadProblemAreas() {
        val visit = mModel.getVisit()
        mView.setSubTitle(visit.firstName + " " + visit.lastName)
        mView.showLoading(true)
        val callback: com.dalmefen.hospice.model.callbacks.ObjectCallback<Exception> =
            errorCallback {
                onOpenNoteError(visit, it)
            }
        mView.setTitle(getString(R.string.plan_of_care_orders))
        launch {
            try {
                val responses = withContext(appDispatcher.io()) {
                    // The string templates turn a null area id or patient id into the text "null"
                    // rather than failing here.
                    fetchProblemAreasFormUseCase.execute(
                        FetchProblemAreaFormUseCase.Params("${mModel.getAreaId()}", "${visit.patientId}")
                    )
                }

                val schema = responses.formSchema
                val model = responses.formModel as MutableMap<String, Any?>
                val modelSchema = responses.modelSchema
                mModel.model = model
                handleFormBuilderResponse(schema, modelSchema, mModel.model)
            } catch (e: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                callback.onCallback(e)
            }
        }
    }

    /**
     * With no id a dialog says no plan of care is linked. Otherwise the task's details are fetched
     * and a Visit is built from them under the button's label and opened as a sub-visit.
     */
    private fun navigateToPlanOfCareById(pocId: String?, label: String) {
        if (Strings.isNullOrEmpty(pocId)) {
            mView.showDialog("Hospice", getString(R.string.no_plan_of_care_associated))
        } else {
            launch {
                try {
                    val completedTask = withContext(appDispatcher.io()) {
                        fetchTaskDetailsByTaskIdUseCase.execute(
                            FetchTaskDetailsByTaskIdUseCase.Params(pocId!!)
                        ).taskDetail
                    }
                    // Fields the task details do not supply are filled with empty strings, false
                    // and zeros; the user is the current user.
                    val visit = Visit(
                        pocId!!,
                        label,
                        completedTask.startDate,
                        completedTask.endDate,
                        completedTask.patientId,
                        "",
                        "",
                        "",
                        completedTask.status,
                        completedTask.userFirstName,
                        completedTask.userLastName,
                        "",
                        completedTask.associatedTaskId,
                        false,
                        0,
                        0,
                        0.0,
                        0.0,
                        getUserId()
                    )
                    mView.launchSubVisit(visit, true)
                } catch (e: Exception) {
                    mView.showLoading(false)
                    showExceptionMessage(e)
                }
            }
        }
    }

    /**
     * Searches the patient's bereaved contacts by name text and returns them as
     * PrimaryBereavedContact objects through the library callback.
     */
    override fun searchPatientBereavedContactsByName(
        mapping: Map<String, String>?,
        text: String,
        contactsCallback: ObjectCallback<List<Any>>
    ) {
        launch {
            try {
                // A visit without a patient id fails here, which lands in the catch below and
                // answers with an empty list.
                val patientId = mModel.getVisit().patientId
                    ?: throw IllegalStateException("Patient id cannot be null")
                val response = searchPatientBereavedContactsUseCase.execute(
                    SearchPatientBereavedContactsUseCase.Param(
                        patientId,
                        text
                    )
                )
                val patientBereavedContactResponse = response.contacts
                // Each contact's display name is its first and last name joined by one space.
                val contacts = patientBereavedContactResponse.map { contact ->
                    val normalizedName = "${contact.firstName} ${contact.lastName}"
                    // With a mapping, only the name is set directly and FormValueMapper copies the
                    // contact's properties onto the target names the mapping gives; without one,
                    // every field is filled, with missing address or phone parts as "".
                    if (mapping != null) {
                        // Create form object with original property names
                        val primaryContact = PrimaryBereavedContact(normalizedName)

                        // Map contact property to the specified destination property IF mapping provided.
                        FormValueMapper.mapToTarget(contact, primaryContact, mapping)
                        Log.e("NotesV3", primaryContact.toString())
                        return@map primaryContact
                    }

                    // Create form object from contact property IF no mapping provided
                    return@map PrimaryBereavedContact(
                        contactName = normalizedName,
                        bereavedContactId = contact.id,
                        name = "${contact.firstName} ${contact.lastName}",
                        addressLine1 = contact.address?.addressLine1 ?: "",
                        addressLine2 = contact.address?.addressLine2 ?: "",
                        city = contact.address?.city ?: "",
                        state = contact.address?.state ?: "",
                        zipCode = contact.address?.zipCode ?: "",
                        phoneNumber = contact.primaryPhoneNumber?.number ?: "",
                        bereavedPhoneNumber = contact.primaryPhoneNumber?.number ?: "",
                        primaryAge = contact.age.toString(),
                        primaryGender = contact.primaryGender,
                        primaryCaregiver = contact.primaryCareGiver,
                    )
                }
                // The result is handed over as a mutable list so it matches the callback's
                // List<Any> type.
                contactsCallback.onCallback(contacts.toMutableList())
            } catch (e: Exception) {
                // Any failure still answers the callback, with an empty list, so the caller is not
                // left waiting.
                val contacts = mutableListOf<Any>()
                contactsCallback.onCallback(contacts)
                e.printStackTrace()
            }
        }
    }

    /**
     * Values come from the model's bundle, and the "Order type" string selects the
     * add-visit-frequency order on the target screen.
     */
    private fun navigateToFrequencies() {
        val bundle = Bundle().apply {
            putString("Order type", "Add Visit Frequency")
            putString("PatientId", mModel.getBundle().getString("PatientId"))
            putString("taskId", mModel.getBundle().getString("taskId"))
            putString("taskDate", mModel.getBundle().getString("taskDate"))
            putString("taskPatientName", mModel.getBundle().getString("taskPatientName"))
        }
        mView.navigateToFrequencies(bundle)
    }

    private fun navigateToLevelOfCare() {
        val bundle = Bundle().apply {
            putString("Order type", "Level of Care")
            putString("taskPatientName", mModel.getBundle().getString("taskPatientName"))
            putString("taskId", mModel.getBundle().getString("taskId"))
            putString("levelOfCare", mModel.levelOfCare)
            putString("levelOfCareName", mModel.levelOfCareName)
        }
        mView.navigateToLevelOfCare(bundle)
    }

    private fun navigateToDiagnoses() {
        val bundle = Bundle().apply {
            putString("Order type", "Diagnoses")
            putString("PatientId", mModel.getBundle().getString("PatientId"))
            putString("taskPatientName", mModel.getBundle().getString("taskPatientName"))
            putString("taskId", mModel.getBundle().getString("taskId"))
        }
        mView.navigateToDiagnoses(bundle)
    }

    /**
     * Uses the same view entry as level of care; the target screen is told apart by the "Activity
     * Order" order type and the activity values saved by setModelValues.
     */
    private fun navigateToActivity() {
        val bundle = Bundle().apply {
            putString("Order type", "Activity Order")
            putString("taskPatientName", mModel.getBundle().getString("taskPatientName"))
            putString("taskId", mModel.getBundle().getString("taskId"))
            putString("activityOrderSection", mModel.activitySection)
            putString("activityOrderSection.name", mModel.activitySectionName)
            putString("activityOrderSection.5.OtherActivity", mModel.activitySectionOtherValue)
        }
        mView.navigateToLevelOfCare(bundle)
    }

    private fun navigateToDiet() {
        val bundle = Bundle().apply {
            putString("Order type", "Diet")
            putString("taskPatientName", mModel.getBundle().getString("taskPatientName"))
            putString("taskId", mModel.getBundle().getString("taskId"))
            putString("dietActivitySection", mModel.diet)
        }
        mView.navigateToDiet(bundle)
    }

    private fun navigateToOtherOrder() {
        val bundle = Bundle().apply {
            putString("Order type", "Other")
            putString("taskPatientName", mModel.getBundle().getString("taskPatientName"))
            putString("taskId", mModel.getBundle().getString("taskId"))
            putString("otherOrderSection", mModel.otherOrder)
        }
        mView.navigateToOtherOrder(bundle)
    }

    /**
     * Hands the model's own bundle straight to the symptom ratings screen.
     */
    private fun navigateToSymptomsRatings() {
        val bundle = mModel.getBundle()
        mView.navigateToSymptomsRatings(bundle)
    }

    /**
     * Copies the top-level address and phone answers under the element's prefix: for "primary",
     * model["city"] is copied to "primary.city".
     */
    private fun autofillModel(elementName: String) {
        mModel.model["$elementName.addressLine1"] = mModel.model["addressLine1"]
        mModel.model["$elementName.addressLine2"] = mModel.model["addressLine2"]
        mModel.model["$elementName.city"] = mModel.model["city"]
        mModel.model["$elementName.state"] = mModel.model["state"]
        mModel.model["$elementName.zipCode"] = mModel.model["zipCode"]
        mModel.model["$elementName.phoneNumber"] = mModel.model["phoneNumber"]
    }

    /**
     * Exposes the connectivity flag held by the base presenter.
     */
    fun hasInternet(): Boolean {
        return this.hasInternet
    }

    /**
     * Marks the visit's problem area as complete on the server, then deletes the locally saved
     * elements and closes the screen.
     */
    fun completeProblemArea() {
        val visit = mModel.getVisit()
        mView.showLoading(true)
        launch {
            try {
                val completeProblemAreaParams = CompleteProblemAreaFormUseCase.Params(
                    visitId = visit.id,
                    patientId = "${visit.patientId}",
                    areaId = "${mModel.getAreaId()}"
                )
                // Runs in the presenter's scope without switching dispatchers, unlike most other
                // requests here.
                completeProblemAreaFormUseCase.execute(completeProblemAreaParams)
                mModel.deleteSavedElements()
                val bundle = Bundle().apply {
                    putString("Order type", "Plan of Care")
                    putString("physician", "")
                    putString("taskPatientName", visit.lastName + ", " + visit.firstName)
                    putString("PatientId", visit.patientId)
                    putString("effectiveDate", visit.startDate)
                    putString("taskId", visit.id)
                }
                mView.finish()
            } catch (e: Exception) {
                // A missing-data error shows its message, while a form-validation error marks the
                // locally invalid elements on screen and shows a validation toast; anything else
                // gets a generic message. The spinner is hidden in the finally block in every
                // case.
                when (e) {
                    is NoDataException -> {
                        mView.showToast(e.message)
                    }
                    is FormValidationException -> {
                        mModel.addInvalidElements(mValidationManager.getInvalidElements())
                        mModel.setCanShowAllValidations(true)
                        mView.refreshElements()
                        mView.showToast(getString(R.string.add_allergy_error_message))
                    }
                    else -> {
                        mView.showToast("Error completing problem area")
                    }
                }
            } finally {
                mView.showLoading(false)
            }
        }

    }

    private fun navigateToSupplies() {
        val bundle = Bundle().apply {
            putString("Order type", "Supplies")
            putString("taskPatientName", mModel.getBundle().getString("taskPatientName"))
            putString("PatientId", mModel.getBundle().getString("PatientId"))
            putString("taskId", mModel.getBundle().getString("taskId"))
        }
        mView.navigateToSupplies(bundle)
    }

    /**
     * Both taskId puts use the same key, so the bundle ends up holding the visit id written
     * second.
     */
    private fun navigateToDME() {
        val bundle = Bundle().apply {
            putString("Order type", "Add DME")
            putString("taskPatientName", mModel.getBundle().getString("taskPatientName"))
            putString("taskId", mModel.getBundle().getString("taskId"))
            putString("taskId", mModel.getVisit().id)
            putString("PatientId", mModel.getVisit().patientId)
        }
        mView.navigateToDme(bundle)
    }

    /**
     * Runs on the UI thread because the library may call it from elsewhere. An empty task id shows
     * the navigation dialog; online with work-offline mode off it starts the sub-visit chain;
     * otherwise it explains the action needs a connection.
     */
    override fun launchSubVisitFlow(disciplineTaskId: String, label: String) {
        mView.runOperationOnUiThread {
            if (disciplineTaskId.isEmpty()) {
                mView.showNavigationDialog()
            } else {
                if (hasInternet() && !isWorkOfflineModeEnabled()) {
                    fetchAllTasks(disciplineTaskId)
                } else {
                    mView.showDialog("Hospice", getString(R.string.not_perform_Action_in_offline_mode))
                }
            }
        }
    }

    /**
     * Follows the same checks as launchSubVisitFlow, but opens the add-infection screen with the
     * patient's id, names and the visit start date.
     */
    override fun handleCreateInfectionDocumentBehaviour(disciplineTaskId: String, label: String) {
        mView.runOperationOnUiThread {
            when {
                disciplineTaskId.isEmpty() -> {
                    mView.showNavigationDialog()
                }
                hasInternet() && !isWorkOfflineModeEnabled() -> {
                    val visit = mModel.getVisit()
                    val bundle = bundleOf(
                        "PatientId" to visit.patientId,
                        "PatientFirstName" to visit.firstName,
                        "PatientLastName" to visit.lastName,
                        "CreatedDate" to visit.startDate,
                    )

                    mView.navigateToAddInfection(bundle)
                }
                else -> {
                    mView.showDialog("Hospice", getString(R.string.not_perform_Action_in_offline_mode))
                }
            }
        }

    }

    /**
     * Starts the sub-visit chain: lists the patient's tasks, picks the one whose metaId equals the
     * discipline task id, then loadTaskDetailById and createTask create and open it.
     */
    private fun fetchAllTasks(disciplineTaskId: String) {
        launch {
            mView.showLoading(true)
            try {
                val taskList = withContext(appDispatcher.io()) {
                    fetchAllTasksByLineOfServiceUseCase.execute(
                        FetchAllTasksByLineOfServiceUseCase.Params(mModel.getVisit().patientId!!)
                    ).tasks
                }
                // first throws when no task matches; the catch hides the spinner and shows that
                // error.
                val currentTask = taskList.first { task ->
                    task.metaId == disciplineTaskId
                }
                loadTaskDetailById(currentTask.id, "${currentTask.name}")
            } catch (e: Exception) {
                mView.showLoading(false)
                showExceptionMessage(e)
            }
        }
    }

    /**
     * Creates a screening for the patient on the server, then opens it as a sub-visit typed as a
     * screening, using the returned id, the current start date and agency.
     */
    private fun navigateToCovid19Screening() {
        launch {
            try {
                val newTaskIdForScreening = withContext(appDispatcher.io()) {
                    postPatientScreeningUseCase.execute(
                        PostPatientScreeningUseCase.Params(mModel.getVisit().patientId!!)
                    ).id
                }
                val visit = Visit(
                    newTaskIdForScreening,
                    "",
                    mModel.getVisit().startDate,
                    "",
                    mModel.getVisit().patientId,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    false,
                    0,
                    0,
                    0.0,
                    0.0,
                    getUserId(),
                    mModel.getVisit().agencyId,
                    taskType = TaskActivities.SCREENING.value
                )
                mView.launchSubVisit(visit, false)
            } catch (e: Exception) {
                mView.showLoading(false)
                showExceptionMessage(e)
            }
        }
    }


    /**
     * Fetches the current visit's task details to read its patient payer id, which the new task
     * needs; the taskId argument is only passed on to createTask.
     */
    private fun loadTaskDetailById(taskId: String, label: String) {
        launch {
            try {
                val completedTask = withContext(appDispatcher.io()) {
                    fetchTaskDetailsByTaskIdUseCase.execute(
                        FetchTaskDetailsByTaskIdUseCase.Params(mModel.getVisit().id)
                    ).taskDetail
                }
                // With no payer id no task is created and nothing further happens.
                val patientPayerId = completedTask.patientPayerId
                if (patientPayerId != null) {
                    createTask(taskId, patientPayerId, label)
                }
            } catch (e: Exception) {
                mView.showLoading(false)
                showExceptionMessage(e)
            }
        }
    }

    /**
     * The new task is scheduled for one date, the current visit's start date, with no end
     * dates. It is linked to the current visit only when the current task name is exactly
     * "Physician Order".
     */
    private fun createTask(taskId: String, patientPayerId: String, label: String) {
        launch {
            try {
                val endDates = listOf<String>()
                val dates = listOf("${mModel.getVisit().startDate}")
                val associatedNoteId = if (mModel.getVisit().taskName ==
                    "Physician Order"
                ) mModel.getVisit().id else ""
                val taskScheduleRequest =
                    NewTaskScheduleRequest(
                        associatedTaskId = associatedNoteId,
                        taskId = taskId,
                        userId = getUserId(),
                        patientId = "${mModel.getVisit().patientId}",
                        startDates = dates,
                        endDates = endDates,
                        onCall = false,
                        patientPayerId = patientPayerId
                    )

                // The request runs on the io dispatcher; the new visit uses the first id the
                // server returns.
                val createdTaskResult = withContext(appDispatcher.io()) {
                    addNewTaskUseCase.execute(AddNewTaskUseCase.Params(taskScheduleRequest)).taskIds
                }

                val visit = mModel.getVisit()
                // The new visit reuses the current visit's dates, patient, names and agency under
                // the chosen label.
                val newVisit = Visit(
                    createdTaskResult.ids[0],
                    label,
                    visit.startDate,
                    visit.endDate,
                    visit.patientId,
                    "",
                    "",
                    "",
                    "",
                    visit.firstName,
                    visit.lastName,
                    "",
                    "",
                    false,
                    0,
                    0,
                    0.0,
                    0.0,
                    getUserId(),
                    visit.agencyId
                )
                mView.launchSubVisit(newVisit, false)
                mView.showLoading(false)
            } catch (e: Exception) {
                mView.showLoading(false)
                mView.showDialog("Hospice", e.localizedMessage)
            }
        }
    }

    /**
     * Offline failures get the offline-mode dialog; all other failures show their localized
     * message in a toast.
     */
    private fun showExceptionMessage(e: Exception) {
        when (e) {
            is OfflineException -> {
                mView.showDialog("Hospice", getString(R.string.not_perform_Action_in_offline_mode))
            }
            else -> {
                mView.showToast(e.localizedMessage)
            }
        }
    }
}
