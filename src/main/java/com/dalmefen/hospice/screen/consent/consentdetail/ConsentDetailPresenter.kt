/*
 * Drives the consent detail screen: it loads a consent's form and stored answers, validates and
 * saves them, records a refusal, and sends the user on to signature collection or back out. Work
 * runs in coroutines on this presenter's own Job with the IO dispatcher, and it switches to the UI
 * dispatcher before touching the view. The load must finish first, because it creates the form
 * builder, the rendered form and the validators that saveChanges uses. State lives in
 * ConsentDetailModel, which setArguments fills from the launch bundle before onCreated.
 */
package com.dalmefen.hospice.screen.consent.consentdetail

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.formbuilderbase.BaseFormBuilderPresenter
import com.dalmefen.hospice.domain.interactors.FetchFormModelByConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchFormSchemaByConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchModelSchemaByConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.RefuseConsentUseCase
import com.dalmefen.hospice.domain.interactors.SaveConsentAnswerByConsentIdUseCase
import com.dalmefen.hospice.domain.models.Consent
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.screen.formbuilder.handlers.HospiceElementInjector
import com.dalmefen.hospice.screen.formbuilder.handlers.PreFillBehaviorHandler
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.model.notes.formschema.Option
import com.dalmefen.notesv3library.common.util.FormSchemaFlattener
import com.dalmefen.notesv3library.formbuilder.elements.multiselectgetalldropdown.MultiSelectGetAllDropdownElementHolder
import com.dalmefen.notesv3library.validation.implementation.ValidationManager
import com.dalmefen.notesv3library.validation.implementation.Validator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.ZonedDateTime

/**
 * Model keys that loadDocument sets to the current time, overwriting any value the stored answers
 * had under these names.
 */
private const val CURRENT_DATE = "currentDate"
private const val TODAY_DATE = "todayDate"

class ConsentDetailPresenter(
        override val mView: ConsentDetailView,
        override val mModel: ConsentDetailModel) : BaseFormBuilderPresenter(mView, mModel), CoroutineScope, KoinComponent {

    /**
     * Koin resolves each injected dependency on first use.
     */
    private val appDispatchers: IAppDispatchers by inject()
    internal val refuseConsentUseCase: RefuseConsentUseCase by inject()
    internal val fetchPatientConsentIdUseCase: FetchPatientConsentIdUseCase by inject()
    internal val fetchFormSchemaByConsentIdUseCase: FetchFormSchemaByConsentIdUseCase by inject()
    internal val fetchModelSchemaByConsentIdUseCase: FetchModelSchemaByConsentIdUseCase by inject()
    internal val fetchFormModelByConsentIdUseCase: FetchFormModelByConsentIdUseCase by inject()
    private val saveConsentAnswerByConsentIdUseCase: SaveConsentAnswerByConsentIdUseCase by inject()

    /**
     * Parent of every coroutine launched here. It is combined with the IO dispatcher, so a bare
     * launch starts off the main thread.
     */
    private val mJob = Job()
    override val coroutineContext: CoroutineContext
        get() = mJob + appDispatchers.io()

    /**
     * Tracks whether all form sections are expanded. The expand/collapse button flips it, and the
     * view overwrites it when it reports the form's state.
     */
    var isFormViewExpended: Boolean = false

    override fun onCreated() {
        super.onCreated()
        loadDocument()
        mView.setOnClickListeners()
        // The collect-signature button is disabled only for a refused consent outside update mode.
        if (mModel.isRefused() && !mModel.isUpdateConsentStatus) {
            mView.disableCollectSignature()
        }
    }

    /**
     * An absent patient or consent leaves the model's current value, and a missing flag reads as
     * false.
     */
    fun setArguments(bundle: Bundle) {
        bundle.getParcelable<Patient>("patient")?.let {
            mModel.patient = it
        }

        bundle.getParcelable<Consent>("Consents")?.let {
            mModel.setConsent(it)
        }

        bundle.getBoolean("IsUpdateConsentStatus", false).let {
            mModel.isUpdateConsentStatus = it
        }
    }

    fun isUpdateConsentStatus(): Boolean {
        return mModel.isUpdateConsentStatus
    }

    fun hasInternet(): Boolean {
        return hasInternet
    }

    override fun onResume() {
        super.onResume()

        val patient = mModel.patient
        // The subtitle puts the last name first, so lastName A and firstName B give "A, B".
        val subTitle = "${patient.lastName}, ${patient.firstName}"
        mView.setSubTitle(subTitle)
    }

    /**
     * Fetches in a fixed order. The patient consent id comes first because the form model is
     * looked up by that id. The form schema and model schema follow, fetched by consent id, and
     * then the stored answers. An exception from any step hides the loader, shows a toast and
     * closes the screen.
     */
    private fun loadDocument() {
        mView.showLoading(true)

        launch {
            try {
                val patientConsentIdDO = withContext(appDispatchers.io()) {
                    fetchPatientConsentIdUseCase.execute(FetchPatientConsentIdUseCase.Params(mModel.consentId, mModel.patient.id))
                }

                mModel.updatePatientConsentId(patientConsentIdDO.patientConsentId)

                val formSchemaDO = withContext(appDispatchers.io()) {
                    fetchFormSchemaByConsentIdUseCase.execute(FetchFormSchemaByConsentIdUseCase.Params(mModel.consentId, mModel.patient.id))
                }

                val schemaDO = withContext(appDispatchers.io()) {
                    fetchModelSchemaByConsentIdUseCase.execute(FetchModelSchemaByConsentIdUseCase.Params(mModel.consentId))
                }

                val formModelDO = withContext(appDispatchers.io()) {
                    fetchFormModelByConsentIdUseCase.execute(FetchFormModelByConsentIdUseCase.Params(patientConsentIdDO.patientConsentId))
                }

                // Copied into a mutable map so the two date keys can be added without changing the
                // fetched object.
                val modelData = formModelDO.formModel.toMutableMap()
                modelData[CURRENT_DATE] = ZonedDateTime.now().format(DateTimeUtil.API_CALL_DATE_TIME)
                modelData[TODAY_DATE] = ZonedDateTime.now().format(DateTimeUtil.API_CALL_DATE_TIME)

                mModel.model = modelData

                // The provider is built from the model schema plus the answer map, so the added
                // date keys are visible to the form.
                val elementServiceProvider = getElementServiceProvider(schemaDO.modelSchema, mModel.model)

                // Order matters here. The library hooks are installed before rendering, the
                // builder must exist before renderSchema, and the validators are created once the
                // form is on screen.
                withContext(appDispatchers.ui()) {
                    initNotesV3Services()
                    mView.initNotesV3FormBuilder(elementServiceProvider)
                    mView.renderSchema(formSchemaDO.formSchema)
                    initValidator()
                    mView.showLoading(false)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()

                withContext(appDispatchers.ui()) {
                    mView.showLoading(false)
                    mView.showToast(R.string.not_able_to_show_sent)
                    mView.navigateToElectronicConsent()
                }
            }

        }
    }

    /**
     * Runs whole-form and per-section validation and stores the section results before deciding.
     * An empty list goes straight to saving. Otherwise, any elements the manager flagged are
     * marked and shown, and nothing is saved. If none are flagged, a single warning shows its own
     * message and several show a generic time-range warning. In both of those cases, Complete
     * saves anyway and Go back only dismisses the dialog.
     */
    fun saveChanges() {
        mView.showLoading(true)
        val invalidElements = mValidationManager.validateAllElements()
        val sectionValidationMap = mValidationManager.validateAll()
        mModel.updateSectionValidationMap(sectionValidationMap)

        if (invalidElements.isEmpty()) {
            onValidationSuccess()
        } else {
            if (mValidationManager.invalidElements.isNotEmpty()) {
                // This shadows the outer list and holds the manager's own flagged elements.
                val invalidElements = mValidationManager.invalidElements
                mModel.addInvalidElements(invalidElements)
                mModel.setCanShowAllValidations(true)
                mView.refreshElements()
                mView.showLoading(false)
            } else if (invalidElements.size == 1) {
                val formValidationModel = invalidElements[0]
                val message = formValidationModel.message

                mView.showLoading(false)
                mView.showDialog(getString(R.string.warning), message, false, getString(R.string.go_back), getString(R.string.complete),
                        { _, _ -> mView.dismissDialog() },
                        { _, _ -> onValidationSuccess() })
            } else {
                val message = getString(R.string.time_range_warning)

                mView.showLoading(false)
                mView.showDialog(getString(R.string.warning), message, false, getString(R.string.go_back), getString(R.string.complete),
                        { _, _ -> mView.dismissDialog() },
                        { _, _ -> onValidationSuccess() })
            }

        }
    }

    /**
     * Needs a connection and a non-empty patientConsentId on the consent, and if either is missing
     * it shows a message and saves nothing. The save runs in the IO context of launch, and the
     * signature screen opens only after the save returns without an exception.
     */
    private fun onValidationSuccess() {
        if (!hasInternet) {
            mView.showLoading(false)
            mView.showToast(R.string.no_internet_message)
            return
        }

        if (mModel.getConsent().patientConsentId.isNullOrEmpty()) {
            mView.showLoading(false)
            mView.showDialog(R.string.consent_error, R.string.not_able_to_save_consent)
            return
        }

        launch {
            try {
                val patientConsentIdDO = mModel.getConsent().patientConsentId
                if (!patientConsentIdDO.isNullOrEmpty()) {
                    saveConsentAnswerByConsentIdUseCase.execute(SaveConsentAnswerByConsentIdUseCase.Params(patientConsentIdDO, mModel.getAnswerMap() as Map<String, Any>))
                }

                withContext(appDispatchers.ui()) {
                    mView.showLoading(false)
                    navigateToCollectSignatures()
                }
            } catch (ex: Exception) {
                // A failed save is logged and leaves the user on the form with an error dialog.
                FirebaseCrashlyticsUtil.logCrashlyticsException(ex)
                withContext(appDispatchers.ui()) {
                    mView.showLoading(false)
                    mView.showDialog(R.string.consent_error, R.string.not_able_to_save_consent)
                }
            }
        }
    }

    /**
     * IsUpdateConsentStatus is always true here, whatever value this screen was started with, and
     * patientOrRepresentative comes from the model.
     */
    internal fun navigateToCollectSignatures() {
        val bundle = Bundle()
        bundle.putParcelable("Consents", mModel.getConsent())
        bundle.putParcelable("patient", mModel.patient)
        bundle.putBoolean("IsUpdateConsentStatus", true)
        bundle.putInt("patientOrRepresentative", mModel.patientOrRepresentativeOptionValue)
        mView.navigateToCollectSignatures(bundle)
    }

    /**
     * Offline, back first runs saveChanges, which validates and marks invalid fields but cannot
     * save because onValidationSuccess stops at the no-internet check. It then unwinds the back
     * stack at once, without waiting for any dialog. Online, back only unwinds.
     */
    fun backPressed() {
        if (!hasInternet) {
            saveChanges()
            mView.manageBackStack()
        } else {
            mView.manageBackStack()
        }
    }

    /**
     * Creates fresh instances on each call, so earlier validation state is discarded, and
     * loadDocument calls it after each successful render.
     */
    internal fun initValidator() {
        mValidator = Validator()
        mValidationManager = ValidationManager()
    }

    /**
     * These setters are called on the library classes themselves, so the injector, the pre-fill
     * handler and the option lookup apply to forms rendered afterwards and keep references to this
     * presenter and its model. Dynamic dropdown options are looked up through the model.
     */
    internal fun initNotesV3Services() {
        FormSchemaFlattener.setDynamicElementInjector(HospiceElementInjector())
        FormSchemaFlattener.setPreFillBehaviorHandler(PreFillBehaviorHandler(this))
        MultiSelectGetAllDropdownElementHolder.setOptionLookup(object : MultiSelectGetAllDropdownElementHolder.IOptionLookup {
            override fun getOptions(element: Element, objectCallback: ObjectCallback<List<Option>>) {
                mModel.lookupDynamicOptionsForElement(element, objectCallback)
            }
        })
    }

    /**
     * An already refused consent only gets a toast. Otherwise the refusal is sent with the consent
     * and patient ids. Success closes the screen, and failure is logged and keeps the user here.
     */
    fun onPatientRefusedClicked() {
        if (mModel.isRefused()) {
            mView.showToast(R.string.patient_refused)
            return
        }

        launch {
            try {
                withContext(appDispatchers.io()) {
                    refuseConsentUseCase.execute(RefuseConsentUseCase.Params(mModel.consentId, mModel.patient.id))
                }
                withContext(appDispatchers.ui()) {
                    mView.showToast(R.string.refuse_success)
                    mView.navigateToElectronicConsent()
                }
            } catch (ex: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(ex)
                withContext(appDispatchers.ui()) {
                    mView.showToast(R.string.refuse_failed)
                }
            }
        }
    }

    fun onExpandAndCollapseClicked() {
        // The view updates both the form and the button label from the new value.
        isFormViewExpended = !isFormViewExpended
        mView.expandAndCollapse(isFormViewExpended)
    }

    override fun searchPhysiciansByName(text: String, objectCallback: ObjectCallback<List<Any>>) {
        // The search text and the caller's callback go straight to the model.
        mModel.searchPhysiciansByName(text, objectCallback)
    }

}
