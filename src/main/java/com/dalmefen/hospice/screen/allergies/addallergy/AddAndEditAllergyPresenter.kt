/*
 * Drives the screen for creating or editing a patient's allergy. It loads the allergy type and
 * severity option lists, shows the input layout that fits the chosen type, fills the form from an
 * existing record in edit mode, and sends the finished request to an add or edit use case.
 * setArguments must run before onResume, because the load on resume reads the edit flag and stored
 * allergy, and search and save read the patient id. The view's selection callbacks write into the
 * model's shared AllergyRequest, and onSaveAllergyClicked copies the remaining text fields in,
 * validates them, then branches to add or edit.
 */
package com.dalmefen.hospice.screen.allergies.addallergy

import android.os.Bundle
import android.widget.DatePicker
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.AddAllergyUseCase
import com.dalmefen.hospice.domain.interactors.EditAllergyByIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchMedicationByTermUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.model.allergy.AllergyRequest
import com.dalmefen.hospice.model.enums.AllergyTypeEnum
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.model.patient.Allergy
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class AddAndEditAllergyPresenter(val view: AddAndEditAllergyView,
                                 val model: AddAndEditAllergyModel) :
        BasePresenter(view) {
    /**
     * Dependencies come from Koin by lazy delegation, so each is resolved the first time it is
     * used.
     */
    private val appDispatchers: IAppDispatchers by inject()
    private val addAllergyUseCase:AddAllergyUseCase by inject()
    private val editAllergyByIdUseCase:EditAllergyByIdUseCase by inject()
    private val fetchMedicationByTermUseCase: FetchMedicationByTermUseCase by inject()
    private val loadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()

    /**
     * Wires the view's listeners once per creation. The option lists are loaded later, in
     * onResume.
     */
    public override fun onCreated() {
        super.onCreated()
        view.initTextOnChangListener()
        view.initMedications()
        view.setupSaveAllergyClickListener()
        view.initDateOnClickListener()

    }

    /**
     * Runs on every resume, so the option lists are fetched again and, in edit mode, the form is
     * refilled from the stored allergy, replacing any unsaved changes.
     */
    public override fun onResume() {
        super.onResume()
        getAllergySeverity()
    }

    /**
     * Loads both enum lists, builds the spinners, then in edit mode fills the form. Any failure,
     * including a date parse error inside setAllergyValues, ends in the catch and is shown as a
     * toast.
     */
    private fun getAllergySeverity(){
        launch {
            try {
                // The two fetches run one after the other, each on the IO dispatcher. The type
                // list is only requested after the severity list succeeds.
                val severitiesResponse = withContext(appDispatchers.io()) {
                    loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("allergySeverity"))
                }
                val typesResponse = withContext(appDispatchers.io()) {
                    loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("allergyType"))
                }
                // model.severities is rebuilt from the fresh response before the placeholder goes
                // in, so repeated resumes do not stack extra placeholders.
                model.severities =
                        severitiesResponse.hospiceEnum.toMutableList()

                // Placeholder entry shown first in the severity list
                var selectedValue = HospiceEnum()
                selectedValue.name = "Select Allergy Severity"
                selectedValue.value = 0
                model.severities.add(0,selectedValue)
                model.types = typesResponse.hospiceEnum.toMutableList()
                view.initSelectType(model.types.map { it.name })
                view.initSeverities(model.severities.map { it.name })
                if (model.isEditAllergy)
                {
                    model.allergy?.let { allergy ->
                        val typeMap = typesResponse.hospiceEnum.map {
                            it.value to it.name
                        }.toMap()
                        allergy.allergyTypeString = typeMap[allergy.type]
                        setAllergyValues(allergy)
                    }
                }
                view.showLoading(false)

            }catch (e:Exception){
                view.showToast(e.message)
                view.showLoading(false)
            }
        }

    }

    /**
     * The request stores the enum value, while the layout choice compares the display name against
     * AllergyTypeEnum names. Each branch also clears request fields that belong to the hidden
     * inputs.
     */
    fun onAllergyTypeSelected(position: Int) {
        model.allergyRequest.type = model.types[position].value
        val type = model.types[position].name
        if (type == AllergyTypeEnum.MEDICATION.type){
            showMedicationField()
        }else if (type == AllergyTypeEnum.OTHER.type){
           showFieldsForOtherOption()
        }else{
           showDefaultFields()
        }
    }

    /**
     * Looks up medications matching the typed term for the current providers and patient, then
     * caches the results in model.medications so onMedicationSelected can find the picked one by
     * name.
     */
    fun searchMedications(term: String) {
        view.showLoading(true)
        launch {
            try {
                val medications = withContext(appDispatchers.io()){
                    fetchMedicationByTermUseCase.execute(FetchMedicationByTermUseCase.Params(term,SessionUtil.providerIds.toList(),model.patient.id,50)).medications
                }
                model.medications = medications
                view.updateMedications(medications.map { it.medicationName!! })
            }catch (e:Exception){
                view.showToast(e.message)
                view.showLoading(false)
            }
        }
    }

    fun onAllergySeveritySelected(position: Int) {
        // Stores the enum value at the list position; position 0 is the placeholder inserted at
        // index 0 of the severity list, so server entries start at 1.
        model.allergyRequest.severity = model.severities[position].value
    }

    /**
     * Resolves the chosen name back to the cached Medication. If several results share a name, the
     * first match wins.
     */
    fun onMedicationSelected(medicationName: String) {
        val medication = model.medications.first { it.medicationName == medicationName }
        view.showToast(medication.medicationName)
        model.selectedMedication = medication
    }

    fun onStartDateSelected(date: String) {
        model.allergyRequest.startDate = date
    }


    fun onEndDateSelected(date: String){
        model.allergyRequest.endDate = date
    }

    /**
     * Loading is shown before validation, so the failure branch below must hide it again. Severity
     * and end date were already set by their callbacks and are not required here.
     */
    fun onSaveAllergyClicked(medicationName: String, typDescription:String, allergyName:String, reaction:String, infoSource:String,comments:String){
            view.showLoading(true)
            if (AllergyTypeEnum.fromValue(model.allergyRequest.type) == AllergyTypeEnum.MEDICATION) {
                model.allergyRequest.lexiDrugId = model.selectedMedication?.lexiDrugId
                // When no medication has been picked, synonymId falls back to 0 while the other
                // ids become null.
                model.allergyRequest.synonymId = model.selectedMedication?.synonymId ?: 0
                model.allergyRequest.customMedicationId = model.selectedMedication?.customMedicationId
                model.allergyRequest.allergy = medicationName
                model.allergyRequest.mediSpanDrugDescriptorId = model.selectedMedication?.mediSpanDrugDescriptorId

            }else{
                model.allergyRequest.allergy = allergyName
            }
            model.allergyRequest.reaction = reaction
            model.allergyRequest.informationSource = infoSource
            // The description is only copied for the OTHER type. Other types keep the null left by
            // clearTypeDescription.
            if (AllergyTypeEnum.fromValue(model.allergyRequest.type) == AllergyTypeEnum.OTHER) {
                model.allergyRequest.otherTypeDescription = typDescription
            }
            model.allergyRequest.comments = comments
            if (validateRequiredFields(model.allergyRequest)){
                if (model.isEditAllergy){
                    editAllergy()
                }else{
                    addAllergy()
                }
            }else{
                view.showLoading(false)
                view.isAllergySaved(false)

                view.showDialog(R.string.allergy_error_title, R.string.add_allergy_error_message)
            }
    }

    private fun addAllergy() {
        launch {
            try {
                // The patient id is attached only at send time, so it reflects whatever
                // setArguments stored.
                model.allergyRequest.patientId = model.patient.id
                withContext(appDispatcher.io()) {
                    addAllergyUseCase.execute(AddAllergyUseCase.Params(allergyRequest = model.allergyRequest))
                }
                view.showToast(R.string.allergy_saved)
                view.navigateToAllergyList()
            } catch (e: Exception) {
                view.showToast(e.message)
                view.showLoading(false)
                view.isAllergySaved(false)
            }
        }
    }



    private fun editAllergy() {
        launch {
            try {
                // The id of the existing record is taken from model.allergy. The request body
                // carries the edited values.
                model.allergy?.let { oldAllergy ->
                    model.allergyRequest.patientId = model.patient.id
                    withContext(appDispatcher.io()) {
                        editAllergyByIdUseCase.execute(EditAllergyByIdUseCase.Params(allergyRequest = model.allergyRequest,allergyId = oldAllergy.id))
                    }
                    view.showToast(R.string.allergy_saved)
                    view.navigateToAllergyList()
                }
            } catch (e: Exception) {
                view.showToast(e.message)
                view.showLoading(false)
                view.isAllergySaved(false)
            }
        }
    }

    /**
     * The request is valid when the allergy name, reaction and start date are non-empty and a real
     * type is chosen. Severity and end date are optional.
     */
    private fun validateRequiredFields(allergyRequest: AllergyRequest): Boolean {
        return (allergyRequest.allergy.isNotEmpty()
                && allergyRequest.reaction.isNotEmpty()
                && AllergyTypeEnum.fromValue(allergyRequest.type) != AllergyTypeEnum.SELECT_ALLERGY_TYPE
                && allergyRequest.startDate.isNotEmpty())
    }

    /**
     * DatePicker months are zero-based, so one is added. Single-digit months and days are padded;
     * for example, month index 2 and day 5 give "03/05/" followed by the year.
     */
    fun getDate(datePicker: DatePicker):String {
        val month : Any
        val day : Any
        if (datePicker.month + 1 < 10){
            month = ("0" + (datePicker.month + 1))
        }else{
            month = (datePicker.month + 1)
        }
        if (datePicker.dayOfMonth < 10){
            day = ("0" + datePicker.dayOfMonth)

        }else{
            day = datePicker.dayOfMonth
        }
        return "$month/$day/${datePicker.year}"
    }

    /**
     * Resets every medication-derived request field, including the allergy text, so ids from a
     * previous pick cannot be sent with a non-medication type.
     */
    fun clearMedication(){
        model.selectedMedication = null
        model.allergyRequest.allergy = ""
        model.allergyRequest.lexiDrugId = null
        model.allergyRequest.mediSpanDrugDescriptorId = null
        model.allergyRequest.customMedicationId = null
        model.allergyRequest.synonymId = 0
    }

    fun clearTypeDescription(){
        model.allergyRequest.otherTypeDescription = null
    }

    /**
     * Missing parcelables leave the current model values untouched. The edit flag defaults to
     * false when absent.
     */
    fun setArguments(bundle: Bundle) {
        bundle.getParcelable<PatientDemographic>("patientDemographic")?.let {
            model.patient = it
        }
        bundle.getParcelable<Allergy>("allergy")?.let {
            model.allergy = it
        }
        model.isEditAllergy = bundle.getBoolean("editAllergy",false)
    }

    /**
     * Copies the stored record into the request and form. The layout helpers below run afterwards,
     * so for non-medication types clearMedication blanks the allergy text and drug ids again. On
     * save, the name is taken back from the view's text.
     */
    private fun setAllergyValues(allergy: Allergy) {
        model.allergyRequest.allergy = allergy.allergy
        model.allergyRequest.lexiDrugId = allergy.lexDrugId
        allergy.synonymId?.let {
            model.allergyRequest.synonymId = it.toInt()
        }
        model.allergyRequest.customMedicationId = allergy.customMedicationId
        model.allergyRequest.reaction = allergy.reaction
        model.allergyRequest.severity = allergy.severity
        model.allergyRequest.informationSource = allergy.informationSource
        // Dates are turned from the API format into the same MM/dd/yyyy text that getDate
        // produces.
        allergy.startDate?.let {
            model.allergyRequest.startDate = convertAPIDateTime(it)
        }
        allergy.endDate?.let {
            model.allergyRequest.endDate = convertAPIDateTime(it)
        }

        when(allergy.allergyTypeString){
            AllergyTypeEnum.MEDICATION.type -> {
                // Rebuilds a selected Medication from the saved record, so saving without picking
                // again still carries its lexiDrugId, synonymId and customMedicationId.
                val medication = Medication.defaultInstance()
                medication.medicationName = allergy.allergy
                allergy.synonymId?.let {
                    medication.synonymId = it.toInt()
                }
                medication.lexiDrugId = allergy.lexDrugId
                medication.customMedicationId = allergy.customMedicationId
                model.selectedMedication = medication
                showMedicationField()
                view.setMedicationName(allergy.allergy)
            }
            AllergyTypeEnum.OTHER.type -> {
                showFieldsForOtherOption()
                allergy.otherTypeDescription?.let {
                    view.setTypeDescription(it)
                }
                view.setAllergyName(allergy.allergy)
            }
            else -> {
                showDefaultFields()
                view.setAllergyName(allergy.allergy)

            }
        }

        view.setDefaultValues(allergy)

        // Spinner positions are found by enum value. Because the placeholder has value 0, a stored
        // severity of 0 selects index 0.
        model.types.forEachIndexed { index, hospiceEnum ->
            if (hospiceEnum.value == allergy.type){
                view.setSelectedAllergyType(index)
            }
        }

        model.severities.forEachIndexed { index, hospiceEnum ->
            if (hospiceEnum.value == allergy.severity){
                view.setSelectedSeverity(index)
            }
        }


    }

    /**
     * Each layout helper shows one set of inputs and clears the request fields of the inputs it
     * hides.
     */
    private fun showMedicationField(){
        view.showDescriptionLayout(false)
        view.showAllergyNameLayout(false)
        view.showMedicationNameLayout(true)
        clearTypeDescription()
    }

    private fun showFieldsForOtherOption(){
        view.showDescriptionLayout(true)
        view.showMedicationNameLayout(false)
        view.showAllergyNameLayout(true)
        clearMedication()
    }

    private fun showDefaultFields(){
        view.showDescriptionLayout(false)
        view.showMedicationNameLayout(false)
        view.showAllergyNameLayout(true)
        clearMedication()
        clearTypeDescription()
    }

    /**
     * DateTimeUtil first reshapes the API string so that ZonedDateTime.parse can read it. A string
     * it cannot parse throws instead of returning a value.
     */
    fun convertAPIDateTime(date: String): String {
        val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        return formatter.format(ZonedDateTime.parse(DateTimeUtil.convertApiDateTimeToZonedTimeFormat(date)))
    }
}
