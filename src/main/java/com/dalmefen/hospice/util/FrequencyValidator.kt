/*
 * Checks visit frequency strings, and checks whether a list of them laid end to end from a start
 * date fits inside a benefit period. A frequency is an optional "N-" range prefix, a count, a unit
 * (d, w or wk, m, ow) and a duration. validateFrequency checks the form of one string.
 * validateFrequencies chains the calculate* helpers to find the final end date and then judges
 * that date against the benefit end date.
 */
package com.dalmefen.hospice.util

import com.dalmefen.hospice.domain.models.BenefitPeriod

import java.util.Date

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoField

object FrequencyValidator {
    private const val MEDICARE_WEEKDAY_START = 1
    /**
     * Each pattern must match the whole string. For example "3d7", "1-2w4" and "1ow6" pass, while
     * "4m1" fails because the monthly count allows only 1 to 3.
     */
    fun isValidFrequency(frequency: String): Boolean {
        val daily = "([1-8]-)?([1-9])(d)([1-9]|[1-8][0-9]|90)".toRegex()
        val weekly = "([1-9]-|[1-9][0-8]-)?([1-9]|[1-9][0-9])(w|wk)([1-9]|1[0-2])".toRegex()
        val monthly = "([1-2]-)?([1-3])(m)([1-3])".toRegex()
        val everyOtherWeek = "([1-8]-)?([1-9])(ow)([1-9]|1[0-2])".toRegex()
        return weekly.matches(frequency) || monthly.matches(frequency) || daily.matches(frequency) || everyOtherWeek.matches(frequency)
    }

    fun validateFrequency(frequency: String, discipline: String): ValidationResult {
        // The range check runs first, so for these two disciplines any string containing "-" gives
        // RangeNotAllow, whether or not it is otherwise valid.
        return if (isRangeFrequency(frequency) && isHomemakerOrHospiceDiscipline(discipline))
            ValidationResult.RangeNotAllow
        else if (isValidFrequency(frequency))
            ValidationResult.Success
        else
            ValidationResult.Failed
    }

    /**
     * Converts to the start of the day in the system default zone; the result is used only in the
     * log lines.
     */
    private fun LocalDate.toDateMillis(): Long = atStartOfDay()
        .atZone(ZoneId.systemDefault())
        .toInstant().toEpochMilli()

    private fun calculateDaily(start: LocalDate, duration: Int): LocalDate = start.plusDays(duration - 1L)

    /**
     * Starting Jan 15 with duration 2 gives Feb 15, which then moves to the last day of February.
     */
    private fun calculateMonthly(start: LocalDate, duration: Int): LocalDate = start.plusMonths(duration - 1L).let { it.withDayOfMonth(it.lengthOfMonth()) }

    /**
     * Lands on the first Sunday strictly after the start plus duration - 1 weeks. Adding one day
     * before snapping to the ISO week's Monday makes a Sunday start run a full week on. So Sun
     * 2024-01-07 and Mon 2024-01-08, each with duration 1, both end on Sun 2024-01-14.
     */
    private fun calculateWeekly(start: LocalDate, duration: Int): LocalDate = start.plusWeeks(duration - 1L)
        .plusDays(1)
        .with(ChronoField.DAY_OF_WEEK, MEDICARE_WEEKDAY_START.toLong())
        .plusWeeks(1)
        .plusDays(-1)

    /**
     * Uses the same Sunday snap as calculateWeekly, but counts from 2 * duration - 1 weeks ahead.
     */
    private fun calculateEveryOtherWeek(start: LocalDate, duration: Int): LocalDate = start.plusWeeks(duration * 2 - 1L)
        .plusDays(1)
        .with(ChronoField.DAY_OF_WEEK, MEDICARE_WEEKDAY_START.toLong())
        .plusWeeks(1)
        .plusDays(-1)

    /**
     * Only when needed adjustment of calculated end date, need to do if the last frequency is anything but flat daily frequency
     * by months --> one month earlier
     * by weeks --> one week earlier
     * by every other week --> two weeks earlier
     * @param endDate
     * @return adjusted calculated end date
     */
    private fun adjustCalculatedEndDateBasedOnLastFrequency(endDate: LocalDate, lastFrequency: String): LocalDate {
        val weeklyFrequency = "(w(k)?)".toRegex()
        var adj = endDate
        // "m" is tested first, and "ow" is tested before the week pattern because "ow" also
        // contains a "w". Daily strings come back unchanged.
        when {
            lastFrequency.contains("m") ->//if ends with month
                adj = adj.plusMonths(-1)
            lastFrequency.contains("ow") -> //if ends with every other week
                adj = adj.plusWeeks(-2)
            weeklyFrequency.containsMatchIn(lastFrequency) -> // if ends with week
                adj = adj.plusWeeks(-1)
            else -> {
            }
        }
        return adj
    }

    /**
     * Returns Success when there is no benefit end date or no frequencies. A non-daily last
     * frequency may run past the benefit end if its end, pulled back one period, falls before it.
     * Example: start Mon 2024-01-01, ["1w2"], benefit end 2024-01-10 gives Sun 2024-01-14, pulled
     * back to 2024-01-07, so Success. With benefit end 2024-01-05 the result is
     * ExceededBenefitPeriodEndDate.
     */
    fun validateFrequencies(frequencies: List<String>, startDate: Date, benefitPeriod: BenefitPeriod?): ValidationResult {
        var newStartDate = Instant.ofEpochMilli(startDate.time).convertToLocalDate()
        val bEndDate = benefitPeriod?.endDate
        if (bEndDate != null) {

            val endDate = DateTimeUtil.toDate(bEndDate)!!
            val endDateAsLocal = Instant.ofEpochMilli(endDate.time).convertToLocalDate()
            var result = Instant.ofEpochMilli(startDate.time).convertToLocalDate()
            // Each frequency starts on the day after the previous one ends
            result = result.plusDays(-1)
            println("FreqValidation: Initial: ${DateTimeUtil.toString(Date(result.toDateMillis()))}")
            // Splitting on the unit leaves the duration as the last piece, so "1-2wk3" gives "3".
            // A non-numeric last piece makes toInt throw NumberFormatException.
            val digitRegex = "(w(k)?|m|ow|d)".toRegex()
            frequencies.forEach { freq ->
                val duration = freq.split(digitRegex).last().toInt()
                result = result.plusDays(1)
                println("FreqValidation: For adjustment($freq): ${DateTimeUtil.toString(Date(result.toDateMillis()))}")
                // A string that matches no unit leaves its segment ending on its own first day.
                when {
                    freq.contains("d") -> result = calculateDaily(result, duration)
                    freq.contains("m") -> result = calculateMonthly(result, duration)
                    freq.contains("ow") -> result = calculateEveryOtherWeek(result, duration)
                    "(w(k)?)".toRegex().containsMatchIn(freq) -> result = calculateWeekly(result, duration)
                }
                println("FreqValidation:Freq($freq): ${DateTimeUtil.toString(Date(result.toDateMillis()))}")
            }
            println("FreqValidation:Final: ${DateTimeUtil.toString(Date(result.toDateMillis()))}")
            if (frequencies.isEmpty()) {
                return ValidationResult.Success
            }
            val resultToNotDummyValue = result
            val lastFrequency = frequencies.last()

            // A daily last frequency is judged as it stands: the result is Exceeded only if its
            // end is after the benefit end date.
            val adjustedDate = if ("(w(k)?|ow|m)".toRegex().containsMatchIn(lastFrequency)) {
                 adjustCalculatedEndDateBasedOnLastFrequency(LocalDate.ofEpochDay(resultToNotDummyValue.toEpochDay()), lastFrequency)
            } else {
                if (resultToNotDummyValue.isAfter(endDateAsLocal))
                    return ValidationResult.ExceededBenefitPeriodEndDate
                else
                    return ValidationResult.Success
            }

            val originalStartDate = newStartDate
            // If the pulled-back date is before the start date, the start is kept, and the next
            // check then returns Success.
            if (!adjustedDate.isBefore(originalStartDate)) {
                newStartDate = adjustedDate
            }

            // Adjusted end date does not go past the start date
            if (newStartDate.isEqual(originalStartDate)) {
                println("FreqValidation:Final(adj==startDate): ${DateTimeUtil.toString(Date(newStartDate.toDateMillis()))}")
                return ValidationResult.Success
            }

            // Allows the final period to run past the benefit end when its pulled-back date is
            // before that end.
            if (newStartDate.isBefore(endDateAsLocal) && result.isAfter(endDateAsLocal)) {
                println("FreqValidation:Final(adj): ${DateTimeUtil.toString(Date(newStartDate.toDateMillis()))}")
                return ValidationResult.Success
            }
            if (!result.isAfter(endDateAsLocal)) {
                return ValidationResult.Success
            }
            return ValidationResult.ExceededBenefitPeriodEndDate
        }
        return ValidationResult.Success
    }

    private fun isRangeFrequency(frequency: String): Boolean = frequency.contains("-")

    private fun isHomemakerOrHospiceDiscipline(discipline: String): Boolean =
        discipline == "Hospice Aide" || discipline == "Home Maker"

    sealed interface ValidationResult {
        object Success : ValidationResult
        object Failed : ValidationResult
        object RangeNotAllow : ValidationResult
        object ExceededBenefitPeriodEndDate : ValidationResult
    }
}
