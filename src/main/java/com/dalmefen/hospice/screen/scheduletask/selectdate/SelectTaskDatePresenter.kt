/*
 * Drives the date-selection screen by wiring up the view, showing the patient's benefit period,
 * and turning a repeat choice plus start and end dates into a list of dates kept in
 * SelectTaskDateModel. Option 0 keeps one date, 1 steps by 7 days, 2 by 14 days, 4 by one month,
 * and 3 shows a free multiple-select list. isChangeValue is set while a TaskDate is being restored
 * through setSelectedDate; it stops the next repeatOptionSelected from resetting the model and
 * stops startDateSelected from navigating away. getSelectedDate packs the state back into a
 * TaskDate whose fields depend on the option.
 */
package com.dalmefen.hospice.screen.scheduletask.selectdate

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.task.TaskDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

private const val ADDITIONAL_DAY_TO_BENEFIT_PERIOD = 1L
private const val WEEKLY = 7L
private const val BIWEEKLY = 14L
private const val MONTHLY = 1L

class SelectTaskDatePresenter(
  private val mView: SelectTaskDateView,
  private val mModel: SelectTaskDateModel
) : BasePresenter(mView) {

  private var isChangeValue = false

  override fun onCreated() {
    super.onCreated()
    mView.setupList()
    mView.setupOnClickListener()
    mView.setupRepeatOptionSelectListener()
    mView.setRepeatDefaultSelection()
    // setPatient must run before onCreated, or no benefit period is shown.
    mModel.getPatient()?.let { setStartAndEndDateOfBenefitPeriod(it) }
  }

  fun setPatient(patient: Patient) {
    mModel.setPatient(patient)
  }

  private fun setStartAndEndDateOfBenefitPeriod(patient: Patient) {
    patient.benefitPeriodStartDate?.let { mModel.setStartDateOfBenefitPeriod(getZonedDateTime(it)) }
    patient.benefitPeriodEndDate?.let { mModel.setEndDateOfBenefitPeriod(getZonedDateTime(it)) }

    // If either bound is missing, the inner or outer let yields null and the elvis branch blanks
    // the text. A range is shown only when both bounds are set, in the form "MM/dd/yyyy -
    // MM/dd/yyyy".
    mModel.getStartDateOfBenefitPeriod()?.let { mStartDate ->
      mModel.getEndDateOfBenefitPeriod()?.let { mEndDate ->
        val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        val sbd = formatter.format(mStartDate)
        val ebd = formatter.format(mEndDate)
        mView.setBenefitPeriod("$sbd - $ebd")
      }
    } ?: run {
      mView.setBenefitPeriod("")
    }
  }

  fun startDateSelected(date: ZonedDateTime) {
    // Each new start date discards earlier dates and the end date, so the list is always rebuilt
    // from scratch.
    mModel.cleanList()
    mModel.setStartDate(date)
    mModel.setEndDate(null)
    mView.updateEndDate("")
    mView.updateStartDate(DateTimeFormatter.ofPattern("MM/dd/yyyy").format(date))
    // Option 0 is a single date: it is stored and, outside a restore, the view moves on straight
    // away.
    if (mModel.getRepeatOption() == 0) {
      mModel.addDate(date)
      mView.enableButton(true)
      if (!isChangeValue) {
        mView.navigateToTaskFragment()
      }
    } else {
      addRepeatDates()
    }
  }

  fun endDateSelected(date: ZonedDateTime) {
    // Throws if no start date has been chosen yet. A start date after the chosen end date shows an
    // alert and keeps the previous end date and list.
    if (mModel.getStartDate()!!.isAfter(date)) {
      mView.showPastDateAlert()
    } else {
      mModel.setEndDate(date)
      mView.updateEndDate(DateTimeFormatter.ofPattern("MM/dd/yyyy").format(date))
      mModel.cleanList()
      addRepeatDates()
    }
  }

  private fun addRepeatDates() {
    getStartDate()?.let { mStartDate ->
      getEndDate()?.let { mEndDate ->
        var currentDate = mStartDate
        // isBefore is strict. With a start on day 1 and an end on day 15 at the same time of day,
        // weekly adds days 1 and 8; day 15 is not before the end and is left out.
        while (currentDate.isBefore(mEndDate)) {
          mModel.addDate(currentDate)
          when (mModel.getRepeatOption()) {
            1 -> currentDate = currentDate.plusDays(WEEKLY)
            2 -> currentDate = currentDate.plusDays(BIWEEKLY)
            4 -> currentDate = currentDate.plusMonths(MONTHLY)
            else -> {
              // Options without a step (0 and 3) add only the start date, then stop.
              break
            }
          }
        }
      }
    }
    // Runs even when either date is missing, so the view always shows the current list.
    updateScheduleDates()
  }

  /**
   * Order matters. The saved list is loaded first, then startDateSelected clears it and rebuilds
   * it for the repeating options. For option 3 no start date is saved, so the loaded list stays.
   */
  fun setSelectedDate(date: TaskDate) {
    isChangeValue = true
    mModel.setRepeatOption(date.repeatOption)
    mView.setRepeatOption(date.repeatOption)
    date.dateList?.let { addMultipleDates(it, date.repeatOption) }
    date.startDate?.let { startDateSelected(it) }
    date.endDate?.let { endDateSelected(it) }
  }

  private fun updateScheduleDates() {
    if (mModel.getListOfDate().isNotEmpty()) {
      var datesGroup = ""
      mModel.getListOfDate().forEach {
        datesGroup +=
          DateTimeFormatter.ofPattern("MMM dd, yyyy").format(it) + ", "
      }
      // Removes the trailing ", " left by the loop, giving for example "Jan 05, 2024, Jan 12,
      // 2024".
      mView.updateScheduleDates(datesGroup.substring(0, datesGroup.length - 2))
      mView.enableButton(true)
    } else {
      // An empty list blanks the text but leaves the button state unchanged.
      mView.updateScheduleDates("")
    }
  }

  fun getStartDate(): ZonedDateTime? {
    return mModel.getStartDate()
  }

  private fun getEndDate(): ZonedDateTime? {
    return mModel.getEndDate()
  }

  fun getStartDateOfBenefitPeriod(): ZonedDateTime? {
    // Both bounds are moved one day later before the view uses them.
    return mModel.getStartDateOfBenefitPeriod()?.plusDays(ADDITIONAL_DAY_TO_BENEFIT_PERIOD)
  }

  fun getEndDateOfBenefitPeriod(): ZonedDateTime? {
    return mModel.getEndDateOfBenefitPeriod()?.plusDays(ADDITIONAL_DAY_TO_BENEFIT_PERIOD)
  }

  private fun addMultipleDates(dates: List<ZonedDateTime>, repeatOption: Int) {
    mModel.addMultipleDates(dates)
    if (repeatOption == 3) {
      mView.updateList(getList())
      mView.enableButton(getList().isNotEmpty())
    }
  }

  fun addDate(date: ZonedDateTime) {
    mModel.addDate(date)
    mView.updateList(getList())
    mView.enableButton(getList().isNotEmpty())
  }

  fun removeDate(date: ZonedDateTime) {
    mModel.removeDate(date)
    mView.updateList(getList())
    mView.enableButton(getList().isNotEmpty())
  }

  fun getList(): List<ZonedDateTime> {
    return mModel.getListOfDate()
  }

  /**
   * month + 1 turns a zero-based month (0 for January) into 1 to 12. The time of day is taken from
   * the current clock in the system zone, but it is labelled UTC, so the clock fields are kept as
   * they are rather than converted.
   */
  fun getZonedDateTime(year: Int, month: Int, dayOfMonth: Int): ZonedDateTime {
    val now = currentDate()
    return ZonedDateTime.of(
      year,
      month + 1,
      dayOfMonth,
      now.hour,
      now.minute,
      now.second,
      now.nano,
      ZoneId.of("UTC")
    )
  }
  fun currentDate(): ZonedDateTime {
    return ZonedDateTime.now()
  }

  fun repeatOptionSelected(position: Int, value: String) {
    // A restore consumes the flag here instead of resetting, so the restored dates and option
    // survive the view's first selection callback.
    if (!isChangeValue) {
      mView.enableButton(false)
      mModel.resetValues()
      mModel.setRepeatOption(position)
    } else {
      isChangeValue = false
    }
    mModel.setRepeatValue(value)

    when (position) {
      0 -> {
        mView.apply {
          showMultipleSelect(false)
          showEndDate(false)
          showScheduleDates(false)
          showStartDate(true, position)
        }
      }
      // Repeating options show start date, end date and a preview of the computed dates.
      1, 2, 4 -> {
        mView.apply {
          showMultipleSelect(false)
          showStartDate(true, position)
          showScheduleDates(true)
          showEndDate(true)
        }
      }
      3 -> {
        mView.apply {
          showStartDate(false, position)
          showEndDate(false)
          showScheduleDates(false)
          showMultipleSelect(true)
        }
      }
    }
  }

  /**
   * Option 0 leaves out the end date, option 3 leaves out both start and end, and the rest include
   * both. Each TaskDate gets a copy of the list.
   */
  fun getSelectedDate(): TaskDate {
    return when (mModel.getRepeatOption()) {
      0 -> {
        TaskDate(
          repeatOption = mModel.getRepeatOption(),
          repeatValue = mModel.getRepeatValue(),
          startDate = getStartDate(),
          dateList = getList().toMutableList()
        )
      }
      3 -> {
        TaskDate(
          repeatOption = mModel.getRepeatOption(),
          repeatValue = mModel.getRepeatValue(),
          dateList = getList().toMutableList()
        )
      }
      else -> {
        TaskDate(
          repeatOption = mModel.getRepeatOption(),
          repeatValue = mModel.getRepeatValue(),
          startDate = getStartDate(),
          endDate = getEndDate(),
          dateList = getList().toMutableList()
        )
      }
    }
  }
}
