/*
 * Converts between the date and time strings the app exchanges, mainly with SimpleDateFormat and
 * in places with the threeten backport. Many helpers go through toDate, which picks a parser by
 * matching the input against whole-string regex patterns in a fixed order, and then reformat the
 * result. On bad input the methods differ: some return the input unchanged, some return an empty
 * string, and some throw. A few formatters are shared fields reused across calls, while most
 * methods build a fresh one. Other helpers build date ranges relative to now and convert clock
 * times to and from minutes after midnight.
 */
package com.dalmefen.hospice.util

import com.dalmefen.hospice.domain.models.DateRange
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.chrono.ChronoLocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

/**
 * Uses the device's default zone, so the same instant can fall on different dates on devices in
 * different zones.
 */
fun Instant.convertToLocalDate() = atZone(ZoneId.systemDefault()).toLocalDate()

/**
 * This and isEqualOrBefore are inclusive, so isCurrentDateWithinRange counts the first and last
 * days of a range as inside it.
 */
fun LocalDate.isEqualOrAfter(other: ChronoLocalDate) = (this.isEqual(other) || this.isAfter(other))

fun LocalDate.isEqualOrBefore(other: ChronoLocalDate) = this.isEqual(other) || this.isBefore(other)

object DateTimeUtil {

    private const val DELIMITER_COLON: String = ":"
    private const val DELIMITER_SPACE: String = " "
    private const val AM: String = "AM"
    private const val PM: String = "PM"
    private const val DATE_FORMAT_DAY_OF_WEEK = "EEEE"
    private const val YESTERDAY = "Yesterday"

    const val API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val DATE_FORMAT_FOR_API_REQUEST = "MM/dd/yyyy"
    const val DATE_TIME_FORMAT_MONTH_DAY = "MMM d, yyyy"
    const val DATE_TIME_FORMAT_MONTH_DAY_ONLY = "MMM d"
    const val TIME_FORMAT_12HR_PERIODS = "hh:mm a"
    const val DATE_TIME_FORMAT_24HR_PERIOD = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    const val DATE_TIME_FORMAT_FROM_API = "yyyy-MM-dd'T'HH:mm:ss"
    private const val DATE_TIME_FORMAT_FOR_QA_COMMENT_SECTION = "hh:mm a MM/dd/yyyy"
    private const val DATE_TIME_FORMAT_FOR_NOTE_SUMMARY = "MM/dd/yyyy hh:mm a"
    const val DATE_FORMAT_FOR_API_REQUEST_TIME_FORMAT_12HR_PERIODS = "MM/dd/yyyy hh:mm a"
    const val API_DATE_FORMAT_WITHOUT_SHIFT = "MM/dd/YYYY"
    const val DATE_FORMAT_SCHEDULE_NEW_TASK ="MMM dd, yyyy"
    const val DATE_FORMAT_SCHEDULE ="EEEE, MM/dd/yyyy"
    const val DATE_FORMAT_DASHBOARD_VISIT_LIST = "EEE, MMM dd yyyy"
    // Built without a locale, so month names follow the device's default locale.
    val DATE_TIME_FORMAT_MON_DAY = SimpleDateFormat("MMM d, yyyy")
    val TRUNCATE_DATE_WITHOUT_TIME = SimpleDateFormat("yyyy-MM-dd")

    // toDate checks these with Regex.matches, which needs the whole string to match. The request
    // pattern below accepts any digit groups split by slashes, for example single-digit months and
    // days.
    private const val PATTERN_FOR_API_RESPONSE_DATE_TIME = "\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}"
    private const val PATTERN_FOR_API_REQUEST_DATE_TIME = "\\d+/\\d+/\\d+"
    private const val PATTERN_FOR_24HR_PERIOD_DATE_TIME = "\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}Z"
    // Both 12-hour patterns need two-digit hours and minutes and an uppercase AM or PM.
    private const val PATTERN_FOR_API_REQUEST_DATE_TIME_12HR = "^([0-1][0-9])\\/([0-3][0-9])\\/(\\d{4})\\s([0-1][0-9]):([0-5][0-9])\\s(AM|PM)$"
    private const val PATTERN_FOR_API_REQUEST_DATE = "^([0-1][0-9])\\/([0-3][0-9])\\/(\\d{4})$"
    private const val PATTERN_FOR_TIME_12HR = "^([0-1][0-9]):([0-5][0-9])\\s(AM|PM)$"

    const val DATE_FORMAT_FOR_DB_SEARCH = "yyyy-MM-dd"

    // Parses and formats in the device's default zone; convertApiDateTimeToZonedTimeFormat and
    // convertDateStrToApiDateTimeFormat both use this one instance.
    val API_DATE_TIME_FORMAT = SimpleDateFormat(DATE_TIME_FORMAT_FROM_API, Locale.US)

    val ZONED_DATE_TIME_FORMAT = SimpleDateFormat(DATE_TIME_FORMAT_24HR_PERIOD, Locale.US)
    val ZONED_DATE_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern(DATE_TIME_FORMAT_24HR_PERIOD)
    val API_CALL_DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern(DATE_FORMAT_FOR_API_REQUEST)
    val VISI_DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern(DATE_FORMAT_FOR_API_REQUEST_TIME_FORMAT_12HR_PERIODS)

    fun convertApiDateTimeToZonedTimeFormat(date: String): String {
        // The Z in the output pattern is a literal, so the local wall time is labelled UTC without
        // conversion. ZonedDateTime then reads it as UTC and truncation keeps only the day. For
        // example, a T15:30:00 input becomes T00:00:00Z on the same date.
        val parsedZonedDateTime = ZonedDateTime.parse(ZONED_DATE_TIME_FORMAT.format(API_DATE_TIME_FORMAT.parse(date)))
        return parsedZonedDateTime.truncatedTo(ChronoUnit.DAYS).format(ZONED_DATE_TIME_FORMATTER)
    }

    fun convertDateApitoMM_DD_YYYY(date: String): String {
        // Both formatters use the default locale; the time is dropped, and a string that cannot be
        // parsed throws ParseException.
        val oldFormat = SimpleDateFormat(DATE_TIME_FORMAT_FROM_API)
        val newFormat = SimpleDateFormat(DATE_FORMAT_FOR_API_REQUEST)
        return newFormat.format(oldFormat.parse(date))
    }

    fun convertDateStrToApiDateTimeFormat(dateStr: String): String {
        val formatterApi = API_DATE_TIME_FORMAT
        // parse stops where the pattern ends and ignores trailing text, so input with milliseconds
        // or a zone suffix comes back as plain yyyy-MM-dd'T'HH:mm:ss. Input that cannot be parsed
        // throws ParseException.
        return formatterApi.format(formatterApi.parse(dateStr))
    }

    fun toCalendar(dateStr: String): Calendar? {
        // Returns null whenever toDate does, so callers must handle a missing calendar.
        var cal: Calendar? = null
        val date = toDate(dateStr)
        if (date != null) {
            cal = Calendar.getInstance()
            cal.time = date
        }
        return cal
    }

    /**
     * @param dateStr date string in specified format
     * @return Date object
     */
    fun toDate(dateStr: String): Date? {
        var date: Date? = null
        try {
            // Branches are tried in order and the first full match wins. A string that matches
            // none, or whose parse throws ParseException (caught and printed), yields null.
            if (Regex(PATTERN_FOR_API_RESPONSE_DATE_TIME).matches(dateStr)) {
                val dateFormatter = SimpleDateFormat(DATE_TIME_FORMAT_FROM_API, Locale.US)
                date = dateFormatter.parse(dateStr)
            } else if (Regex(PATTERN_FOR_API_REQUEST_DATE_TIME).matches(dateStr)) {
                val dateFormatter = SimpleDateFormat(DATE_FORMAT_FOR_API_REQUEST, Locale.US)
                date = dateFormatter.parse(dateStr)
            } else if (Regex(PATTERN_FOR_24HR_PERIOD_DATE_TIME).matches(dateStr)) {
                val dateFormatter = SimpleDateFormat(DATE_TIME_FORMAT_24HR_PERIOD, Locale.US)
                date = dateFormatter.parse(dateStr)
            } else if (Regex(PATTERN_FOR_API_REQUEST_DATE).matches(dateStr)) {
                val dateFormatter = SimpleDateFormat(DATE_FORMAT_FOR_API_REQUEST, Locale.US)
                date = dateFormatter.parse(dateStr)
            } else if (Regex(PATTERN_FOR_TIME_12HR).matches(dateStr)) {
                // Only the time of day is known, so the returned Date sits on the epoch date in
                // the default zone.
                val timeFormatter = SimpleDateFormat(TIME_FORMAT_12HR_PERIODS, Locale.US)
                date = timeFormatter.parse(dateStr)
            } else if (Regex(PATTERN_FOR_API_REQUEST_DATE_TIME_12HR).matches(dateStr)) {
                // Strings with a time part reach this branch because the slash pattern above
                // allows only digits and slashes.
                val dateFormatter = SimpleDateFormat(DATE_FORMAT_FOR_API_REQUEST_TIME_FORMAT_12HR_PERIODS, Locale.US)
                date = dateFormatter.parse(dateStr)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    fun toSQLDate(dateStr: String): java.sql.Date {
        // An unparseable string gives a date at epoch millis 0 rather than an error.
        val date = try {
            SimpleDateFormat(
                DATE_FORMAT_FOR_DB_SEARCH,
                Locale.US
            ).parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        return java.sql.Date(date?.time ?: 0L)
    }

    fun toString(dateString: String): String {
        // Reformats to MM/dd/yyyy hh:mm a; text that toDate cannot read is returned as it was.
        val date = toDate(dateString)
        return date?.let { t ->
            SimpleDateFormat(DATE_TIME_FORMAT_FOR_NOTE_SUMMARY, Locale.US).format(t)
        } ?: dateString
    }

    fun toQaDateTimeString(dateString: String): String {
        // The input is read as UTC, but the output formatter uses the device zone, so the result
        // is local time. At UTC-5 a T15:00:00 input prints 10:00 AM. Any failure yields an empty
        // string.
        return try {
            val df = SimpleDateFormat(DATE_TIME_FORMAT_FROM_API, Locale.getDefault())
            df.timeZone = TimeZone.getTimeZone("UTC")
            val date = df.parse(dateString)
            val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            cal.time = date
            SimpleDateFormat(DATE_TIME_FORMAT_FOR_QA_COMMENT_SECTION, Locale.US).format(cal.time)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun toRoutePlannerDateString(dateString: String) : String {
        // The date is read as midnight UTC and printed in the device zone, so west of UTC the
        // result is the day before. At UTC-5, midnight UTC is 7 PM of the previous day.
        return try {
            val df = SimpleDateFormat(DATE_FORMAT_FOR_API_REQUEST, Locale.getDefault())
            df.timeZone = TimeZone.getTimeZone("UTC")
            val date = df.parse(dateString)
            val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            cal.time = date
            SimpleDateFormat(DATE_FORMAT_FOR_API_REQUEST, Locale.US).format(cal.time)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun dateToString(dateString: String): String {
        // Returns MM/dd/yyyy, or the input unchanged when toDate cannot read it.
        val date = toDate(dateString)
        return date?.let { t ->
            SimpleDateFormat(DATE_FORMAT_FOR_API_REQUEST, Locale.US).format(t)
        } ?: dateString
    }

    fun dateToString(dateString: String, pattern: String): String {
        // The same as above but with the caller's pattern, always formatted with the US locale.
        val date = toDate(dateString)
        return date?.let { t ->
            SimpleDateFormat(pattern, Locale.US).format(t)
        } ?: dateString
    }

    fun toSignatureFormatString(calendar: Calendar): String {
        // Formats the calendar's instant in the device zone while appending a literal Z.
        return SimpleDateFormat(DATE_TIME_FORMAT_24HR_PERIOD, Locale.US).format(calendar.time)
    }

    fun getShiftTime(dateStr: String?): String {
        // Null or empty input gives an empty string, while text in another format throws
        // ParseException to the caller.
        if (!dateStr.isNullOrEmpty()) {
            val received = SimpleDateFormat(DATE_TIME_FORMAT_FROM_API, Locale.US).parse(dateStr)
            return SimpleDateFormat(TIME_FORMAT_12HR_PERIODS, Locale.US).format(received)
        }
        return ""
    }

    fun addTimeToDate(dateString: String, startTime: String) :String {
        // Joins an MM/dd/yyyy date and an hh:mm a time into the 24-hour Z pattern. For example,
        // 02:30 PM becomes T14:30:00Z with no zone conversion. On any failure the date string
        // comes back unchanged.
        var date = dateString
        try {
            val formatterDate = DateTimeFormatter.ofPattern(DATE_FORMAT_FOR_API_REQUEST, Locale.US)
            val formatterTime = DateTimeFormatter.ofPattern(TIME_FORMAT_12HR_PERIODS, Locale.US)
            val localDateObj = LocalDate.parse(dateString, formatterDate)
            val localTimeObj = LocalTime.parse(startTime, formatterTime)
            val localDateTimeObj = LocalDateTime.of(localDateObj, localTimeObj)
            date = DateTimeFormatter.ofPattern(DATE_TIME_FORMAT_24HR_PERIOD, Locale.US).format(localDateTimeObj)
        }
        catch (e : Exception) {e.printStackTrace()}
        return date

    }

    fun toScheduleDateFormat(dateStr: String?, format :String): String {
        // Like getShiftTime but with the caller's output pattern; a parse failure throws.
        if (!dateStr.isNullOrEmpty()) {
            val date = SimpleDateFormat(DATE_TIME_FORMAT_FROM_API, Locale.US).parse(dateStr)
            return SimpleDateFormat(format, Locale.US).format(date)
        }
        return ""
    }

    /**
     * @param calendar Calendar instance
     * @return string date as MM/dd/yyyy format
     */
    fun toString(calendar: Calendar): String {
        val dateFormatter = SimpleDateFormat(DATE_FORMAT_FOR_API_REQUEST, Locale.US)
        return dateFormatter.format(calendar.time)
    }

    /**
     * @param date Date instance
     * @return string date as MM/dd/yyyy format
     */
    fun toString(date: Date): String {
        val dateFormatter = SimpleDateFormat(DATE_FORMAT_FOR_API_REQUEST, Locale.US)
        return dateFormatter.format(date)
    }

    /*
     *@param time:visit time
     * */
    @Throws(Exception::class)
    fun getTimeOffset(time: String): Int {
        // Gives minutes after midnight for hh:mm AM/PM text. Any suffix other than AM, ignoring
        // case, adds 720, and hour 12 counts as 0. So 12:15 AM gives 15, and 01:30 PM gives 720 +
        // HOUR_IN_MINUTE + 30. Text without a space or with non-numeric parts throws.
        val timeParse = time.split(DELIMITER_SPACE).dropLastWhile { it.isEmpty() }.toTypedArray()
        val timeSplit: Array<String> = timeParse[0].split(DELIMITER_COLON).dropLastWhile { it.isEmpty() }.toTypedArray()
        var timeOffset = 0
        timeOffset += if (!timeParse[1].equals(AM, ignoreCase = true)) 720 else 0
        val hours = timeSplit[0].toInt()
        timeOffset += (if (hours != 12) hours else 0) * Constant.HOUR_IN_MINUTE
        timeOffset += timeSplit[1].toInt()
        return timeOffset
    }

    /*
     *@param time:visit time
     * */
    fun getUiTime(time: Int?): String {
        // The inverse of getTimeOffset; null input throws through !!. Values of 720 and above are
        // PM, and hour 0 is shown as 12. So 0 gives 12:00 AM and 720 gives 12:00 PM. Hours and
        // minutes are zero-padded to two digits.
        var tempTime = time!!
        val timeOfDay = if (tempTime >= 720) PM else AM
        tempTime -= if (tempTime >= 720) 720 else 0
        var hours = (tempTime / Constant.HOUR_IN_MINUTE).let { if (it == 0) 12 else it }
        var minutes = tempTime % Constant.HOUR_IN_MINUTE
        return (if (hours <10)"0" else "") + hours + ":" + (if (minutes >= 10) "" else "0") + minutes + " " + timeOfDay
    }

/**
     * @param dateString raw date string
     * @return date string
     */
    fun formatIncomingDate(dateString: String): String {
        // Gives the same result as dateToString(dateString): MM/dd/yyyy, or the input when it
        // cannot be parsed.
        val date = toDate(dateString)
        return if (date != null) {
            toString(date)
        } else dateString
    }

    // Gives a relative label for a UTC timestamp. A time on today's device date shows as hh:mm a.
    // Otherwise the label is Yesterday when fewer than two whole days have passed, and the weekday
    // name up to seven days. Older dates show as MM/dd/yyyy. A time 30 hours ago on a previous
    // date gives days = 1, so Yesterday, and 50 hours gives a weekday name. Errors yield an empty
    // string.
    fun findDateTime(dateTime: String): String {
        return try {
            val df = SimpleDateFormat(DATE_TIME_FORMAT_FROM_API, Locale.US)
            df.timeZone = Calendar.getInstance(TimeZone.getTimeZone("UTC"),
                Locale.US).getTimeZone()
            val date = df.parse(dateTime)
            val nowCal = Calendar.getInstance()
            val dateMillis = df.parse(dateTime).time
            val diff = Calendar.getInstance().timeInMillis - dateMillis
            // Integer division truncates, so any gap under 24 hours counts as 0 days.
            val days = diff / (1000 * 60 * 60 * 24)
            val dateValue = if (days <= 7) {
                val dayOfWeek = SimpleDateFormat(DATE_FORMAT_DAY_OF_WEEK, Locale.US).format(date)
                if (isSameDate(nowCal, date)) {
                    SimpleDateFormat(TIME_FORMAT_12HR_PERIODS, Locale.US).format(date)
                } else if (days < 2) {
                    YESTERDAY
                } else dayOfWeek
            } else {
                SimpleDateFormat(DATE_FORMAT_FOR_API_REQUEST, Locale.US).format(date)
            }
            dateValue
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * @param selectedDate selected date instance
     * @return if date are same
     */
    private fun isSameDate(calendar: Calendar, selectedDate: Date): Boolean {
        // Both calendars use the device's default zone, so "same date" means the same local
        // calendar day.
        val selectedCalendar = Calendar.getInstance().apply {
            time = selectedDate
        }
        // compare months
        return (calendar[Calendar.MONTH] == selectedCalendar[Calendar.MONTH]
                // compare years
                && calendar[Calendar.YEAR] == selectedCalendar[Calendar.YEAR]
                // compare days
                && calendar[Calendar.DAY_OF_MONTH] == selectedCalendar[Calendar.DAY_OF_MONTH])
    }

    fun getCurrentDate(): String {
        return toString(Calendar.getInstance())
    }

    fun getDateStringWithRange(range: Int): String {
        // A negative range moves the date into the past; the result is MM/dd/yyyy.
        val date = Calendar.getInstance().apply {
            this.add(Calendar.DAY_OF_YEAR, range)
        }
        return toString(date)
    }

    fun getPastDueDates() = DateRange(
        startDate = toString(Calendar.getInstance().apply {
            // Constant.PAST_TWO_WEEKS is added to today, so the range starts that many days away
            // and ends today.
            add(Calendar.DAY_OF_MONTH, Constant.PAST_TWO_WEEKS)
        }),
        endDate = getCurrentDate()
    )

    fun getUpcomingDates() = DateRange(
        startDate = toString(Calendar.getInstance().apply {
            // The range runs from tomorrow through seven days ahead, both ends as MM/dd/yyyy.
            add(Calendar.DAY_OF_MONTH, 1)
        }),
        endDate = toString(Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 7)
        }),
    )

    fun getDateWithRange(range: Int): Date {
        return Calendar.getInstance().apply {
            this.add(Calendar.DAY_OF_YEAR, range)
        }.time
    }

    fun currentDate(): ZonedDateTime {
        return ZonedDateTime.now()
    }

    fun getCalculatedDate(date: String, dateFormat: String, days: Int): String {
        // An empty date starts from now, and the date moves back by days, so a negative value
        // moves it forward. The parser uses the default locale, and exceptions propagate.
        return try {
            val calendar = Calendar.getInstance()
            val simpleDateFormat = SimpleDateFormat(dateFormat)
            if (date.isNotEmpty()) {
                calendar.time = simpleDateFormat.parse(date)
            }
            calendar.add(Calendar.DAY_OF_YEAR, -days)
            val newDate = Date(calendar.timeInMillis)
            simpleDateFormat.format(newDate)
        } catch (e: java.lang.Exception) {
            throw e
        }
    }

    fun getPostedDate(date: Date? = null): String {
        // Null falls back to today; output is MMM d, yyyy in the default locale.
        val localDate: Date = Calendar.getInstance().time
        val dateFormatter = SimpleDateFormat(DATE_TIME_FORMAT_MONTH_DAY)
        return date?.let { dateFormatter.format(it) } ?: dateFormatter.format(localDate)
    }

    /**
     * Converts the dates to LocalDate to drop the time component before comparing.
     */
    fun isCurrentDateWithinRange(startDate: String, endDate: String): Boolean {
        // Both ends are inclusive. A bound that toDate cannot read throws NullPointerException
        // through !!.
        val start = Instant.ofEpochMilli(toDate(startDate)!!.time)
            .convertToLocalDate()
        val end = Instant.ofEpochMilli(toDate(endDate)!!.time)
            .convertToLocalDate()
        val currentDate = Instant.ofEpochMilli(Calendar.getInstance().timeInMillis).convertToLocalDate()
        return currentDate.isEqualOrAfter(start) && currentDate.isEqualOrBefore(end)
    }

    fun isBeforeCurrentDate(date: String?): Boolean {
        // Null gives false and a date on today gives false; a string that toDate cannot read
        // throws NullPointerException.
        date ?: return false
        val compareToDate = Instant.ofEpochMilli(toDate(date)!!.time)
            .convertToLocalDate()
        val currentDate = Instant.ofEpochMilli(Calendar.getInstance().timeInMillis).convertToLocalDate()
        return compareToDate.isBefore(currentDate)
    }

    fun toAPIDateFormat(dateString: String) : String {
        // Returns yyyy-MM-dd'T'HH:mm:ss, or the input unchanged when toDate fails.
        val date = toDate(dateString)
        return date?.let { t ->
            SimpleDateFormat(DATE_TIME_FORMAT_FROM_API, Locale.US).format(t).toString()
        } ?: dateString
    }

    fun formatLongDate(dateString: String?):String {
        return try {
            // Null returns the literal placeholder MM/DD/YYYY; parse errors reach the caller.
            dateString?.let {t ->
                val df = SimpleDateFormat(DATE_TIME_FORMAT_FROM_API, Locale.US)
                val date = df.parse(t)
                SimpleDateFormat(DATE_FORMAT_FOR_API_REQUEST, Locale.US).format(date)
            } ?: "MM/DD/YYYY"
        } catch (e: java.lang.Exception) {
            throw e
        }
    }
    fun formatApiDate(dateString: String?):String {
        return try {
            // The same as formatLongDate but the output uses the MMM dd, yyyy pattern.
            dateString?.let {t ->
                val df = SimpleDateFormat(DATE_TIME_FORMAT_FROM_API, Locale.US)
                val date = df.parse(t)
                SimpleDateFormat(DATE_FORMAT_SCHEDULE_NEW_TASK, Locale.US).format(date)
            } ?: "MM/DD/YYYY"
        } catch (e: java.lang.Exception) {
            throw e
        }
    }

    @Throws(ParseException::class)
    fun dateToLong(dateString: String?) : Long {
        // Null falls back to the current time in millis, while unparseable text throws
        // ParseException.
        var longDate = Calendar.getInstance().timeInMillis
        dateString?.let {t ->
            val df = SimpleDateFormat(DATE_TIME_FORMAT_FROM_API, Locale.US)
            val date = df.parse(t)
            date?.let {d -> longDate = d.time}
        }
        return longDate
    }

    fun getDateStringsInPast(numDaysInPast : Int, numDaysToInclude : Int, dateFormat : SimpleDateFormat) : Array<String> {
        // Dates run backwards. With numDaysInPast 2 and numDaysToInclude 3 the result is today
        // minus 2, 3 and 4 days.
        if(!(numDaysInPast > 0)) {
            throw IllegalArgumentException("numDaysInPast must be > 0")
        }
        if(!(numDaysToInclude > 0)) {
            throw IllegalArgumentException("numDaysToInclude must be > 0")
        }
        if(!(numDaysToInclude >= numDaysInPast)) {
            throw IllegalArgumentException("numDaysToInclude must be >= numDaysInPast")
        }
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, -numDaysInPast)
        val dates = Array(numDaysToInclude) { "" }
        for(i in 0 until numDaysToInclude) {
            dates[i] = dateFormat.format(cal.getTime() )
            cal.add(Calendar.DAY_OF_YEAR, -1)
        }
        return dates
    }

    fun getDateStrings(numOffsetDays : Int, numDaysToInclude : Int, dateFormat : SimpleDateFormat) : Array<String> {
        // Gives numDaysToInclude + 1 ascending dates from numOffsetDays ago. With offset 3 and
        // include 3 the result runs from today minus 3 through today, and a negative offset starts
        // in the future.
        if(!(numDaysToInclude > 0)) {
            throw IllegalArgumentException("numDaysToInclude must be > 0")
        }
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, -numOffsetDays)
        val dates = Array(numDaysToInclude + 1) { "" } // one extra entry for the starting day
        for(i in dates.indices) {
            dates[i] = dateFormat.format(cal.time)
            cal.add(Calendar.DAY_OF_YEAR, 1)
        }
        return dates
    }

    @Throws(ParseException::class)
    fun toDisplayMessageTime(dateString: String) : String {
        // The input is read as UTC and printed in the device zone. A message from today shows only
        // hh:mm a; otherwise the first five characters, the MM/dd part, come before the time. A
        // parse failure throws ParseException.
        var date: String
        var time: String
        val df = SimpleDateFormat(DATE_TIME_FORMAT_FROM_API, Locale.US)
        df.timeZone = Calendar.getInstance(TimeZone.getTimeZone("UTC"),
            Locale.US).getTimeZone()
        val dateResult = df.parse(dateString)
        if (dateResult != null) {
            date = SimpleDateFormat(DATE_FORMAT_FOR_API_REQUEST, Locale.US).format(dateResult)
            time = SimpleDateFormat(TIME_FORMAT_12HR_PERIODS, Locale.US).format(dateResult)
        } else {
            time = dateString
            date = dateString
        }
        val currentDate = getCurrentDate()
        if (date != currentDate) {
            date = date.take(5)
            date += " $time"
            return date
        }
        return time
    }

    @Throws(Exception::class)
    fun toServerSaveFormat(savedAnswer: String): String {
        // Returns its argument unchanged.
        return savedAnswer
    }
}
