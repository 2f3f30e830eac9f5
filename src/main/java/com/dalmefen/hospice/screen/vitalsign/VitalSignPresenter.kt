/*
 * Backs the vital-signs screen: it takes the patient from the launch bundle, fills the title,
 * subtitle and date-range spinner, and loads five lookup lists that turn stored codes into display
 * names. When the view reports a range choice, it fetches that patient's vital signs off the main
 * thread, waits for the lookup loads, and splits every row into five category groups for an
 * expandable list. setBundle has to run before onCreated, because the subtitle and every fetch
 * read the patient from the model.
 */
package com.dalmefen.hospice.screen.vitalsign

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchVitalSignUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.VitalSign
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Calls launch on itself with no receiver, so every coroutine here runs in the scope BasePresenter
 * provides.
 */
class VitalSignPresenter(private val mView: VitalSignView,
                         private val mVitalSignModel: VitalSignModel) : BasePresenter(mView), KoinComponent {

    /**
     * Koin's inject() is lazy, so these three are only resolved the first time a coroutine touches
     * them.
     */
    private val appDispatchers: IAppDispatchers by inject()
    private val fetchVitalSignUseCase: FetchVitalSignUseCase by inject()
    private val loadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()

    /**
     * Each lookup list is assigned only inside its own coroutine started from onCreated, and stays
     * empty until that load finishes, or for good if it throws.
     */
    private var mPulseLocationEnum: List<HospiceEnum> = emptyList()
    private var mTemperatureRouteEnum: List<HospiceEnum> = emptyList()
    private var mTemperatureUnitEnum: List<HospiceEnum> = emptyList()
    private var mBPPositionEnum: List<HospiceEnum> = emptyList()
    private var mOxygenSaturationMethodEnum: List<HospiceEnum> = emptyList()
    /**
     * Holds the Job of each lookup load started in onCreated, so fetchVitalSignData can wait for
     * all of them before it formats any record.
     */
    private val mEnumLoads = mutableListOf<Job>()

    /**
     * Starts the five lookup loads without waiting for them. The date-range spinner is set up
     * straight after, so a range selection can arrive while the lists are still empty.
     */
    override fun onCreated() {
        mView.setTitle(getString(R.string.vital_signs))
        // A missing patient is not guarded here: Kotlin string templates render null as "null", so
        // the subtitle reads "null, null".
        mView.setSubTitle("${mVitalSignModel.patient?.lastName}, ${mVitalSignModel.patient?.firstName}")
        getPulseLocationEnum()
        getTemperatureRouteEnum()
        getTemperatureUnitEnum()
        getBPPositionEnum()
        getOxygenSaturationMethodEnum()
        generateDateRange()
    }

    private fun generateDateRange() {
        val dateRange = mVitalSignModel.getDateRanges()
        mView.initDateRangeSpinner(dateRange)
    }

    /**
     * Returns Unit when the bundle holds a "patient" parcelable and null when it does not. In the
     * null case any patient already on the model is kept.
     */
    fun setBundle(bundle: Bundle): Unit? {
        return bundle.getParcelable<Patient>("patient")?.let {
            mVitalSignModel.patient = it
        }
    }

    /**
     * Position 0 asks for the last seven days and position 1 for the last fourteen, both up to the
     * model's current date. Any other position fetches nothing, so the spinner entries must stay
     * in this order.
     */
    fun onDateRangeSelected(position: Int) {
        when (position) {
            0 -> {
                fetchVitalSignData(mVitalSignModel.dateBeforeSevenDays, mVitalSignModel.currentDate)
            }
            1 -> {
                fetchVitalSignData(mVitalSignModel.dateBeforeFourteenDays, mVitalSignModel.currentDate)
            }
        }
    }

    /**
     * Each lookup loader follows the same pattern. On failure it shows a toast and leaves its list
     * empty, so the matching code later renders as a blank name instead of stopping the list.
     */
    private fun getPulseLocationEnum() {
        mEnumLoads += launch {
            try {
                // The use case runs on the IO dispatcher, and the list is assigned after the
                // coroutine returns to the presenter's own context.
                mPulseLocationEnum = withContext(appDispatchers.io()) {
                    loadEnumsByTypeUseCase.execute(
                        LoadEnumsByTypeUseCase.Params(
                            "pulseLocation"
                        )
                    ).hospiceEnum
                }
            } catch (exception: Exception) {
                mView.showToast(exception.localizedMessage)
            }
        }
    }

    private fun getTemperatureRouteEnum() {
        mEnumLoads += launch {
            try {
                mTemperatureRouteEnum = withContext(appDispatchers.io()) {
                    loadEnumsByTypeUseCase.execute(
                        LoadEnumsByTypeUseCase.Params(
                            "temperatureRoute"
                        )
                    ).hospiceEnum
                }
            } catch (exception: Exception) {
                mView.showToast(exception.localizedMessage)
            }
        }
    }

    private fun getBPPositionEnum() {
        mEnumLoads += launch {
            try {
                mBPPositionEnum = withContext(appDispatchers.io()) {
                    loadEnumsByTypeUseCase.execute(
                        LoadEnumsByTypeUseCase.Params(
                            "bloodPressurePosition"
                        )
                    ).hospiceEnum
                }
            } catch (exception: Exception) {
                mView.showToast(exception.localizedMessage)
            }
        }
    }

    private fun getTemperatureUnitEnum() {
        mEnumLoads += launch {
            try {
                mTemperatureUnitEnum = withContext(appDispatchers.io()) {
                    loadEnumsByTypeUseCase.execute(
                        LoadEnumsByTypeUseCase.Params(
                            "temperatureUnit")
                    ).hospiceEnum
                }
            } catch (exception: Exception) {
                mView.showToast(exception.localizedMessage)
            }
        }
    }

    private fun getOxygenSaturationMethodEnum() {
        mEnumLoads += launch {
            try {
                mOxygenSaturationMethodEnum = withContext(appDispatchers.io()) {
                    loadEnumsByTypeUseCase.execute(
                        LoadEnumsByTypeUseCase.Params(
                            "oxygenSaturationMethod"
                        )
                    ).hospiceEnum
                }
            } catch (exception: Exception) {
                mView.showToast(exception.localizedMessage)
            }
        }
    }

    /**
     * Shows the spinner, loads one fixed page of rows for the range on IO, then shows either the
     * empty state or the grouped list. Every outcome after the request clears the loading
     * indicator.
     */
    fun fetchVitalSignData(startDate: String, endDate: String) {
        mView.showLoading(true)
        launch {
            try {
                // Without a patient id the coroutine ends here, before any request goes out.
                val patientID = mVitalSignModel.patient?.id ?: return@launch
                val result = withContext(appDispatchers.io()) {
                    // The same PageParams(1, 100) is sent on every call, so only the patient and
                    // the two dates change between requests.
                    fetchVitalSignUseCase.execute(
                        FetchVitalSignUseCase.Params(
                            PageParams(1, 100),
                            patientID,
                            startDate,
                            endDate
                        )
                    ).vitalSigns
                }
                if (result.items.isEmpty()) {
                    mView.showNoVitalFound()
                } else {
                    mView.showVitalList()
                    // Waits for every lookup load. Each loader catches its own exceptions, so a
                    // failed load still completes the join, and finished jobs return at once.
                    mEnumLoads.joinAll()
                    makeSeparateListAsPerCategories(result.items)
                }
                mView.showLoading(false)
            } catch (exception: Exception) {
                mView.showLoading(false)
                mView.showToast(exception.localizedMessage)
            }
        }
    }

    /**
     * Builds five groups in a fixed order: pulse, temperature, BP, respiration, saturation. Each
     * input row adds exactly one record to every group, so all groups are as long as the input and
     * keep its order. For example, 3 vital signs give 5 groups of 3 records each.
     */
    private fun makeSeparateListAsPerCategories(vitalSigns: List<VitalSign>) {

        val vitalSignGroup: ArrayList<VitalSignGroup> = ArrayList()
        val pulseList: ArrayList<VitalSignRecord> = ArrayList()
        val tempList: ArrayList<VitalSignRecord> = ArrayList()
        val bpList: ArrayList<VitalSignRecord> = ArrayList()
        val respirationList: ArrayList<VitalSignRecord> = ArrayList()
        val saturationList: ArrayList<VitalSignRecord> = ArrayList()

        // One pass per vital sign fills all five lists at once, which keeps their indexes aligned
        // by date.
        vitalSigns.forEach { vital ->
            makePulseList(vital, pulseList)
            makeTemperatureList(vital, tempList)
            makeBpList(vital, bpList)
            makeRespirationList(vital, respirationList)
            makeSaturationList(vital, saturationList)
        }
        vitalSignGroup.add(
            VitalSignGroup(
                getString(R.string.pulse),
                R.drawable.ic_pulse, pulseList, false
            )
        )
        vitalSignGroup.add(
            VitalSignGroup(
                getString(R.string.tempreture),
                R.drawable.ic_tempreture, tempList, false
            )
        )
        vitalSignGroup.add(
            VitalSignGroup(
                getString(R.string.bp),
                R.drawable.ic_bp, bpList, false
            )
        )
        vitalSignGroup.add(
            VitalSignGroup(
                getString(R.string.respiration),
                R.drawable.ic_respiration, respirationList, false
            )
        )
        vitalSignGroup.add(
            VitalSignGroup(
                getString(R.string.saturation),
                R.drawable.ic_saturation, saturationList, false
            )
        )
        mView.initExpandableListView(vitalSignGroup)
    }

    /**
     * Formats the reading as the saturation followed by a space and the method name. When the
     * method code has no match, the value keeps a trailing space, as in "97 ". When the saturation
     * itself is null, the value is empty.
     */
    private fun makeSaturationList(vital: VitalSign, saturationList: ArrayList<VitalSignRecord>) {
        val date = DateTimeUtil.dateToString(vital.scheduledDate)
        var method = ""
        vital.oxygenMethod?.let {
            // Only the first entry whose value equals the stored code is used, so duplicate codes
            // in the lookup list resolve to the earlier name.
            val oxyMethod = mOxygenSaturationMethodEnum.filter { method -> method.value == vital.oxygenMethod }
            if (oxyMethod.isNotEmpty()) method = oxyMethod[0].name
        }
        val value = if (vital.oxygenSaturation != null) "${vital.oxygenSaturation} $method" else ""
        saturationList.add(VitalSignRecord(date, value, true))
    }

    private fun makeRespirationList(vital: VitalSign, respirationList: ArrayList<VitalSignRecord>) {
        val date = DateTimeUtil.dateToString(vital.scheduledDate)
        // A null respiration becomes an empty value, but the record is still added so the row
        // stays aligned with the other groups.
        val value = vital.respiration?.toString() ?: ""
        respirationList.add(VitalSignRecord(date, value, true))
    }

    private fun makeBpList(vital: VitalSign, bpList: ArrayList<VitalSignRecord>) {
        val date = DateTimeUtil.dateToString(vital.scheduledDate)
        // The unable-to-obtain flag wins over any pressure values stored on the same row.
        if (vital.unableToObtainBP) {
            bpList.add(VitalSignRecord(date, getString(R.string.unable_to_obtain), true))
        } else {
            var position = ""
            vital.bloodPressurePosition?.let {
                val posEnum = mBPPositionEnum.filter { pos -> pos.value == vital.bloodPressurePosition }
                if (posEnum.isNotEmpty()) position = posEnum[0].name
            }

            var value = ""
            vital.systolicPressure?.let {
                // The if expression is the right operand of the + operator. With systolic 120,
                // diastolic 80 and an unmatched position, the value is "120/80 ". With diastolic
                // null it is "120/". With systolic null it stays empty, even when a diastolic
                // value is present.
                value = "${vital.systolicPressure}/" + if (vital.diastolicPressure != null) "${vital.diastolicPressure} $position" else ""
            }

            bpList.add(VitalSignRecord(date, value, true))
        }
    }

    /**
     * Joins the temperature, unit name and route name with spaces, and each name falls back to
     * blank when its code is null or unmatched. For example, a temperature of 98.6 with both codes
     * unmatched gives "98.6  ", with two trailing spaces.
     */
    private fun makeTemperatureList(vital: VitalSign, tempList: ArrayList<VitalSignRecord>) {
        val date = DateTimeUtil.dateToString(vital.scheduledDate)
        var temperatureRoute = ""

        vital.temperatureRoute?.let {
            val tempEnum = mTemperatureRouteEnum.filter { route -> route.value == vital.temperatureRoute }
            if (tempEnum.isNotEmpty())
                temperatureRoute = tempEnum[0].name
        }

        var temperatureUnit = ""
        vital.fahrenheitOrCelsius?.let {
            val tempEnum = mTemperatureUnitEnum.filter { unit -> vital.fahrenheitOrCelsius == unit.value }
            if (tempEnum.isNotEmpty())
                temperatureUnit = tempEnum[0].name
        }

        val value = if (vital.temperature != null) "${vital.temperature} $temperatureUnit $temperatureRoute" else ""
        tempList.add(VitalSignRecord(date, value, true))
    }

    private fun makePulseList(vital: VitalSign, pulseList: ArrayList<VitalSignRecord>) {

        val date = DateTimeUtil.dateToString(vital.scheduledDate)

        // A flagged row gets the unable-to-obtain text and skips the location lookup entirely.
        if (vital.unableToObtainPulse) {
            pulseList.add(VitalSignRecord(date, getString(R.string.unable_to_obtain), true))
            return
        } else {
            var pulseLocation = ""
            vital.pulseLocation?.let {
                val pulEnum = mPulseLocationEnum.filter { loc -> loc.value == vital.pulseLocation }
                if (pulEnum.isNotEmpty())
                    pulseLocation = pulEnum[0].name
            }

            // A pulse rate with no matching location gives "72 ", with a trailing space. A null
            // pulse rate gives an empty value, whatever the location code holds.
            val value = if (vital.pulseRate != null) "${vital.pulseRate} $pulseLocation" else ""
            pulseList.add(VitalSignRecord(date, value, true))
        }
    }
}
