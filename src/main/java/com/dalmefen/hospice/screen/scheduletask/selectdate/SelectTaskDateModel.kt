/*
 * Holds the state of one date-selection screen: a repeat option code and its label, start and end
 * dates, the patient's benefit-period bounds, and the list of chosen dates. It does no validation
 * of its own; the presenter writes these fields and reads them back. addDate keeps at most one
 * entry per calendar day, while addMultipleDates takes a list as it is.
 */
package com.dalmefen.hospice.screen.scheduletask.selectdate

import com.dalmefen.hospice.domain.models.Patient
import org.threeten.bp.ZonedDateTime
import java.util.ArrayList

class SelectTaskDateModel {

  private var mRepeatOption = 0
  private var mRepeatValue: String = ""
  private var mStartDate: ZonedDateTime? = null
  private var mEndDate: ZonedDateTime? = null
  /**
   * getListOfDate returns this same list, not a copy, so callers see every later add, remove or
   * clear.
   */
  private var mListOfDate: MutableList<ZonedDateTime> = ArrayList()
  private var mStartDateOfBenefitPeriod: ZonedDateTime? = null
  private var mEndDateOfBenefitPeriod: ZonedDateTime? = null
  private var mPatient: Patient? = null

  fun setStartDateOfBenefitPeriod(date: ZonedDateTime) {
    mStartDateOfBenefitPeriod = date
  }

  fun getStartDateOfBenefitPeriod(): ZonedDateTime? {
    return mStartDateOfBenefitPeriod
  }

  fun setEndDateOfBenefitPeriod(date: ZonedDateTime) {
    mEndDateOfBenefitPeriod = date
  }

  fun getEndDateOfBenefitPeriod(): ZonedDateTime? {
    return mEndDateOfBenefitPeriod
  }

  fun setPatient(patient: Patient) {
    mPatient = patient
  }

  fun getPatient(): Patient? {
    return mPatient
  }

  fun setRepeatOption(option: Int) {
    mRepeatOption = option
  }

  fun getRepeatOption(): Int {
    return mRepeatOption
  }

  fun setRepeatValue(value: String) {
    mRepeatValue = value
  }

  fun getRepeatValue(): String {
    return mRepeatValue
  }

  fun setStartDate(date: ZonedDateTime) {
    mStartDate = date
  }

  fun getStartDate(): ZonedDateTime? {
    return mStartDate
  }

  fun setEndDate(date: ZonedDateTime?) {
    mEndDate = date
  }

  fun getEndDate(): ZonedDateTime? {
    return mEndDate
  }

  fun addMultipleDates(listOfDate: List<ZonedDateTime>) {
    // Replaces the list with a copy of the argument, so later edits to the caller's list do not
    // reach it. Duplicates in the argument are kept.
    mListOfDate = listOfDate.toMutableList()
  }

  fun addDate(date: ZonedDateTime) {
    // Compares only year, month and day of month, ignoring time and zone. A date at 10:00 and one
    // at 18:00 on the same day count as one, so the second is not added.
    mListOfDate.filter {
      it.year == date.year && it.month == date.month && it.dayOfMonth == date.dayOfMonth
    }.also {
      if (it.isEmpty()) {
        mListOfDate.add(date)
      }
    }
  }

  fun removeDate(date: ZonedDateTime) {
    // remove relies on ZonedDateTime equality, which also compares the time and the zone. A date
    // on the same day but at a different time is therefore left in the list.
    if (mListOfDate.contains(date)) {
      mListOfDate.remove(date)
    }
  }

  fun cleanList() {
    mListOfDate.clear()
  }

  /**
   * Clears only the dates. The repeat option, its label, the patient and the benefit period
   * survive a reset.
   */
  fun resetValues() {
    mStartDate = null
    mEndDate = null
    mListOfDate.clear()
  }

  fun getListOfDate(): List<ZonedDateTime> = mListOfDate
}
