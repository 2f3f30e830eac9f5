/*
 * Drives the additional-measures screen: it titles the view from the patient stored by setBundle,
 * loads four lookup lists in their own coroutines and offers a date-range spinner whose selection
 * triggers a fetch. A fetch reads the patient's measures for the chosen window on the io
 * dispatcher, fills each record's armSide from a second lookup, then splits the records into seven
 * display groups for an expandable list. The four lookup fields are shared state: the per-category
 * helpers read them to turn stored codes into names, so they must be loaded before rows are built.
 */
package com.dalmefen.hospice.screen.vitalsign

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchAdditionalMeasuresUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.AdditionalMeasure
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AdditionalMeasuresPresenter(
    private val mView: AdditionalMeasuresView,
    private val mAdditionalMeasuresModel: AdditionalMeasuresModel
) : BasePresenter(mView), KoinComponent {
    /**
     * Koin's inject() supplies these three dependencies, resolving each lazily on first use rather
     * than when the presenter is constructed.
     */
    private val loadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()
    private val appDispatchers: IAppDispatchers by inject()
    private val fetchAdditionalMeasuresUseCase: FetchAdditionalMeasuresUseCase by inject()
    /**
     * Each of these four lookup lists is lateinit and is assigned only when its load succeeds;
     * reading one before then throws, and makeHeightList, makeWeightList, makeFastList and
     * makeNyhaList each read one of them.
     */
    private lateinit var mHeightScaleEnum: List<HospiceEnum>
    private lateinit var mWeightScaleEnum: List<HospiceEnum>
    private lateinit var mFastScoreEnum: List<HospiceEnum>
    private lateinit var mNHYAScoreEnum: List<HospiceEnum>

    /**
     * The subtitle reads the patient stored by setBundle, so that call has to come first; each
     * enum load launches its own coroutine and returns at once, so generateDateRange runs without
     * waiting for them.
     */
    override fun onCreated() {
        mView.setTitle(getString(R.string.additional_measures))
        mView.setSubTitle("${mAdditionalMeasuresModel.patient?.lastName}, ${mAdditionalMeasuresModel.patient?.firstName}")
        getHeightScaleEnum()
        getWeightScaleEnum()
        getFastScoreEnum()
        getNYHAScoreEnum()
        generateDateRange()
    }

    /**
     * The model supplies the spinner labels, and their order must match the positions handled in
     * onDateRangeSelected.
     */
    private fun generateDateRange() {
        val dateRanges = mAdditionalMeasuresModel.getDateRanges()
        mView.initDateRangeSpinner(dateRanges)
    }

    /**
     * Position 0 fetches from dateBeforeSevenDays to currentDate and position 1 from
     * dateBeforeFourteenDays; any other position does nothing, so a new spinner entry needs its
     * own branch here.
     */
    fun onDateRangeSelected(position: Int) {
        if (position == 0) fetchAdditionalMeasuresData(
            mAdditionalMeasuresModel.dateBeforeSevenDays,
            mAdditionalMeasuresModel.currentDate
        )
        else if (position == 1) fetchAdditionalMeasuresData(
            mAdditionalMeasuresModel.dateBeforeFourteenDays,
            mAdditionalMeasuresModel.currentDate
        )
    }

    /**
     * When the bundle holds no "patient" parcelable this returns null and leaves the model's
     * patient unchanged; otherwise it stores the patient and returns Unit.
     */
    fun setBundle(bundle: Bundle): Unit? {
        return bundle.getParcelable<Patient>("patient")?.let {
            mAdditionalMeasuresModel.patient = it
        }
    }

    /**
     * withContext suspends until the lookup finishes on the io dispatcher, and the result is then
     * assigned back in the launching coroutine; on failure the field stays unassigned and only a
     * toast is shown.
     */
    private fun getHeightScaleEnum() {
        launch {
            try {

                mHeightScaleEnum = withContext(appDispatchers.io()) {
                    val result =
                        loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("heightScale")).hospiceEnum
                    result
                }
            } catch (e: Exception) {
                mView.showToast(e.localizedMessage)
            }
        }
    }

    /**
     * Same pattern as getHeightScaleEnum, keyed by "weightScale".
     */
    private fun getWeightScaleEnum() {
        launch {
            try {

                mWeightScaleEnum = withContext(appDispatchers.io()) {
                    val result =
                        loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("weightScale")).hospiceEnum
                    result
                }
            } catch (e: Exception) {
                mView.showToast(e.localizedMessage)
            }
        }
    }

    /**
     * Same pattern, keyed by "FastScore"; makeFastList reads the result.
     */
    private fun getFastScoreEnum() {
        launch {
            try {
                mFastScoreEnum = withContext(appDispatchers.io()) {
                    val result =
                        loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("FastScore")).hospiceEnum
                    result
                }
            } catch (e: Exception) {
                mView.showToast(e.localizedMessage)
            }
        }
    }

    /**
     * Same pattern, keyed by "NYHAScoreShortened"; makeNyhaList reads the result.
     */
    private fun getNYHAScoreEnum() {
        launch {
            try {
                mNHYAScoreEnum = withContext(appDispatchers.io()) {
                    val result =
                        loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("NYHAScoreShortened")).hospiceEnum
                    result
                }
            } catch (e: Exception) {
                mView.showToast(e.localizedMessage)
            }
        }
    }

    /**
     * The loading indicator is switched on before the coroutine starts, and switched off after the
     * results are shown or when any exception is caught.
     */
    fun fetchAdditionalMeasuresData(startDate: String, endDate: String) {
        mView.showLoading(true)
        launch {
            try {
                // Nothing is fetched when the patient or its id is null, because the whole block
                // is skipped.
                mAdditionalMeasuresModel.patient?.id?.let {
                    val additionalMeasureList = withContext(appDispatchers.io()) {
                        val result = fetchAdditionalMeasuresUseCase.execute(
                            FetchAdditionalMeasuresUseCase.Params(
                                patientId = it,
                                startDate = startDate,
                                endDate = endDate,
                                pageParams = PageParams(1,100)
                            )
                        ).additionalMeasure
                        result
                    }
                    // Enum value -> display name, used to label the arm side
                    val allergyTypeList = withContext(appDispatcher.io()) {
                        loadEnumsByTypeUseCase.execute(
                            LoadEnumsByTypeUseCase.Params("allergyType")
                        ).hospiceEnum.associateBy({ it.value }, { it.name })
                    }

                    // An empty result shows the no-data state and builds no groups.
                    if (additionalMeasureList.items.isEmpty()) {
                        mView.showNoMeasuresFound()
                    } else {
                        // armSide has to be set before grouping because makeMidArmList reads it; a
                        // macSide with no key in the map yields a null armSide.
                        for (model in additionalMeasureList.items) {
                            model.armSide = allergyTypeList[model.macSide]
                        }

                        makeSeparateListAsPerCategories(
                            additionalMeasureList.items
                        )
                        mView.showAdditionalList()
                    }
                    mView.showLoading(false)
                }

            } catch (e: Exception) {
                mView.showLoading(false)
                mView.showToast(e.localizedMessage)
            }
        }
    }

    /**
     * Every record adds exactly one row to each of the seven lists, in input order, so row i of
     * every group belongs to the same measure; a missing value becomes an empty string rather than
     * a skipped row. For three records, each group gets three rows.
     */
    private fun makeSeparateListAsPerCategories(additionalMeasures: List<AdditionalMeasure>) {
        val vitalSignGroupList = ArrayList<VitalSignGroup>()
        val midArmCircumferenceList = ArrayList<VitalSignRecord>()
        val heightList = ArrayList<VitalSignRecord>()
        val weightList = ArrayList<VitalSignRecord>()
        val bmiList = ArrayList<VitalSignRecord>()
        val ppsList = ArrayList<VitalSignRecord>()
        val fastList = ArrayList<VitalSignRecord>()
        val nyhaList = ArrayList<VitalSignRecord>()

        for (model in additionalMeasures) {
            makeMidArmList(model, midArmCircumferenceList)
            makeHeightList(model, heightList)
            makeWeightList(model, weightList)
            makeBmiList(model, bmiList)
            makePpsList(model, ppsList)
            makeFastList(model, fastList)
            makeNyhaList(model, nyhaList)
        }
        // Groups are added in the order the expandable list shows them.
        vitalSignGroupList.add(VitalSignGroup(getString(R.string.mid_arm), null, midArmCircumferenceList, false))
        vitalSignGroupList.add(VitalSignGroup(getString(R.string.height), null, heightList, false))
        vitalSignGroupList.add(VitalSignGroup(getString(R.string.weight), null, weightList, false))
        vitalSignGroupList.add(VitalSignGroup(getString(R.string.bmi), null, bmiList, false))
        vitalSignGroupList.add(VitalSignGroup(getString(R.string.pps_kps), null, ppsList, false))
        vitalSignGroupList.add(VitalSignGroup(getString(R.string.fast), null, fastList, false))
        vitalSignGroupList.add(VitalSignGroup(getString(R.string.nyha), null, nyhaList, false))

        mView.initExpandableListView(vitalSignGroupList)
    }

    /**
     * The name comes from the first lookup entry whose value equals nyhaAssessment; a null score
     * and a score with no matching entry both give an empty string.
     */
    private fun makeNyhaList(model: AdditionalMeasure, nyhaList: ArrayList<VitalSignRecord>) {
        val nyhaAssessmentListItem = model.nyhaAssessment?.let { nyha ->
            mNHYAScoreEnum.filter { it.value == nyha }
        }
        val nyhaScaleName = if (nyhaAssessmentListItem?.isNotEmpty() == true) nyhaAssessmentListItem[0].name else ""
        val nyhaMeasure = if (model.nyhaAssessment != null) nyhaScaleName else ""
        val nyhaRecord =
            VitalSignRecord(DateTimeUtil.dateToString(model.scheduledDate), nyhaMeasure, false)
        nyhaList.add(nyhaRecord)
    }

    private fun makeFastList(model: AdditionalMeasure, fastList: ArrayList<VitalSignRecord>) {
        // Resolved the same way as in makeNyhaList, but against the FastScore lookup.
        val fastListItem: List<HospiceEnum>? = model.fastScore?.let { fast ->
            mFastScoreEnum.filter { it.value == fast }
        }

        val fastScaleName = if (fastListItem?.isNotEmpty() == true) fastListItem[0].name else ""
        val fastMeasure = if (model.fastScore != null) fastScaleName else ""

        val fastRecord =
            VitalSignRecord(DateTimeUtil.dateToString(model.scheduledDate), fastMeasure, false)
        fastList.add(fastRecord)
    }

    /**
     * With ppsScale 50 and kpsScale 70 the row reads "50%/70%"; with only ppsScale 60 it reads
     * "60%/", and with both null it is empty.
     */
    private fun makePpsList(model: AdditionalMeasure, ppsList: ArrayList<VitalSignRecord>) {
        val pps = if (model.ppsScale == null) "" else "${model.ppsScale}%"
        val kps = if (model.kpsScale == null) "" else "${model.kpsScale}%"
        val ppsMeasure = if (pps != "" || kps != "") "$pps/$kps" else ""

        val ppsKpsRecord =
            VitalSignRecord(DateTimeUtil.dateToString(model.scheduledDate), ppsMeasure, false)
        ppsList.add(ppsKpsRecord)
    }

    /**
     * The stored BMI is shown as-is through toString; nothing is recalculated here.
     */
    private fun makeBmiList(model: AdditionalMeasure, bmiList: ArrayList<VitalSignRecord>) {
        val bmiMeasure =
            if (model.bmiCalculation == null) "" else model.bmiCalculation.toString()
        val bmiRecord =
            VitalSignRecord(DateTimeUtil.dateToString(model.scheduledDate), bmiMeasure, false)
        bmiList.add(bmiRecord)
    }

    /**
     * The unit name is looked up from weightScale, but whether a row has text depends only on
     * weight: weight 150 with an unmatched scale gives "150 " with a trailing space, and a null
     * weight gives an empty row whatever the scale.
     */
    private fun makeWeightList(model: AdditionalMeasure, weightList: java.util.ArrayList<VitalSignRecord>) {
        val weightItem: List<HospiceEnum>? = model.weightScale?.let { weight ->
            mWeightScaleEnum.filter { it.value == weight }
        }
        val weightName = if (weightItem?.isNotEmpty() == true) weightItem[0].name else ""
        val weightMeasure = if (model.weight != null) "${model.weight} $weightName" else ""
        val weightRecord =
            VitalSignRecord(DateTimeUtil.dateToString(model.scheduledDate), weightMeasure, false)
        weightList.add(weightRecord)
    }

    /**
     * Built like makeWeightList, using height and the heightScale lookup.
     */
    private fun makeHeightList(model: AdditionalMeasure, heightList: java.util.ArrayList<VitalSignRecord>) {
        val heightItem: List<HospiceEnum>? = model.heightScale?.let { height ->
            mHeightScaleEnum.filter { it.value == height }
        }
        val heightName = if (heightItem?.isNotEmpty() == true) heightItem[0].name else ""
        val heightMeasure = if (model.height != null) "${model.height} $heightName" else ""
        val heightRecord =
            VitalSignRecord(DateTimeUtil.dateToString(model.scheduledDate), heightMeasure, false)
        heightList.add(heightRecord)
    }

    /**
     * armSide comes from the loop in fetchAdditionalMeasuresData, which runs before this helper is
     * called.
     */
    private fun makeMidArmList(model: AdditionalMeasure, midArmCircumferenceList: java.util.ArrayList<VitalSignRecord>) {
        val midMeasure = if (model.midArmCircumference == null) "" else "${model.midArmCircumference} ${model.armSide}"
        val midArmRecord =
            VitalSignRecord(DateTimeUtil.dateToString(model.scheduledDate), midMeasure, false)
        midArmCircumferenceList.add(midArmRecord)
    }
}
