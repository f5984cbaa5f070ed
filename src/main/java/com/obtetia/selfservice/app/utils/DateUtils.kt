package com.obtetia.selfservice.app.utils

import android.content.Context
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.CachedNewTrip
import com.obtetia.selfservice.app.data.model.response.RemoteBookedTrip
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.apache.commons.lang3.time.DateUtils
import timber.log.Timber

/**
 * The 'Z' is a quoted literal, not a zone pattern, so input must end in Z and carry exactly three
 * millisecond digits; "1988-12-16T06:00:00Z" fails to parse. Parsers using it set UTC themselves.
 */
private const val ISO_8601_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
private const val DEEPLINK_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
private const val TIME_AND_DATE_FORMAT = "h:mm aa, MMM dd"
private const val DATE_FORMAT = "EEEE \u2013 MMM dd, yyyy"
private const val MIN_30 = 30

/**
 * Format an ISO8601 date time string, e.g. 1988-12-16T06:00:00.000Z, as a local time
 * @return String: Formatted local time, or an empty string if the input is null
 */
fun getFormattedTimeInLocal(iso8601String: String?): String {
    // Unparseable input also yields an empty string, because the parser returns null.
    return if (iso8601String == null) "" else getFormattedTimeInLocal(
        parseISO8601DateTimeString(
            iso8601String
        )
    )
}

/**
 * Format date to get a value in the following format:
 * 1:56 PM
 */
fun getFormattedTimeInLocal(date: Date?): String {
    if (date == null) return ""
    return SimpleDateFormat("h:mm a", Locale.getDefault()).format(date)
}

/**
 * Parse an ISO8601 date time string in UTC, e.g. 1988-12-16T06:00:00.000Z, into a Date.
 * Returns null if the string is null or cannot be parsed.
 */
fun parseISO8601DateTimeString(dateInString: String?): Date? {
    var parsedDate: Date? = null
    dateInString?.let { dateInString ->
        SimpleDateFormat(ISO_8601_PATTERN, Locale.getDefault()).apply {
            // Without this the literal Z would be ignored and the time read in the device zone.
            timeZone = TimeZone.getTimeZone("UTC")
        }.let { sdf ->
            try {
                parsedDate = sdf.parse(dateInString)
            } catch (e: ParseException) {
                Timber.e(e, "parseISO8601DateTimeString: Caught ParseException")
            }
        }
    }

    return parsedDate
}

/**
 * Parse a deep link date time string in UTC, e.g. 1988-12-16T06:00:00, into a Date.
 * Returns null if the string is null or cannot be parsed.
 */
fun parseDeeplinkDateTimeString(dateInString: String?): Date? {
    var parsedDate: Date? = null
    dateInString?.let { dateInString ->
        SimpleDateFormat(DEEPLINK_DATE_TIME_PATTERN, Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.let { sdf ->
            try {
                parsedDate = sdf.parse(dateInString)
            } catch (e: ParseException) {
                Timber.e(e, "parseISO8601DateTimeString: Caught ParseException")
            }
        }
    }

    return parsedDate
}

/**
 * String: Time and date to format, e.g. 1988-12-16T06:00:00.000Z
 * Returns: Formatted date time in the following format: "h:mm aa, MMM dd"
 */
fun getFormattedDateTime(iso8601DateTimeString: String?): String? {
    var formattedDateTime: String? = null

    // A null or unparseable input leaves the result null.
    parseISO8601DateTimeString(iso8601DateTimeString)?.let { localDateTime ->
        formattedDateTime = SimpleDateFormat(TIME_AND_DATE_FORMAT, Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }.format(localDateTime)
    }

    return formattedDateTime
}
/**
 * Deep-link strings carry no milliseconds and no trailing Z, yet they are still read as UTC and
 * shown in the device time zone; a null or unparseable input gives null.
 */
fun getDeeplinkFormattedDateTime(iso8601DateTimeString: String?): String? {
    var formattedDateTime: String? = null

    parseDeeplinkDateTimeString(iso8601DateTimeString)?.let { localDateTime ->
        formattedDateTime = SimpleDateFormat(TIME_AND_DATE_FORMAT, Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }.format(localDateTime)
    }

    return formattedDateTime
}

/** Function to convert a "date time" string, e.g. 1988-12-16T06:00:00.000Z, to milliseconds. */
fun iso8601ToMillis(dateTimeString: String?): Long? {
    dateTimeString?.let { rawDateTime ->
        parseISO8601DateTimeString(rawDateTime)?.let { date ->
            return date.time
        }
    }

    return null
}

/**
 * Format a date time
 * @param date: the date to format
 * @param timeZone: the timezone, e.g. if the date is in UTC and needs to be converted to PST
 */
fun formatDateTimeString(date: Date?, timeZone: TimeZone?): String? {
    var resultString: String? = null

    date?.let { theDate ->
        val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        val sdf = if (timeZone != null) dateFormat.apply {
            this.timeZone = timeZone
        } else dateFormat
        resultString = sdf.format(theDate)
    }

    return resultString
}

fun formatDateOfDatePicker(month: Int, dayOfMonth: Int): String {
    // The month is zero-based as in Calendar.MONTH. Year and time of day come from now. The
    // calendar is lenient, so an out-of-range day such as 30 with month 1 rolls into the following
    // month.
    val sdf = SimpleDateFormat("MMM dd", Locale.getDefault())
    val calendar = GregorianCalendar()

    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    calendar.set(Calendar.MONTH, month)
    return sdf.format(calendar.getTime())
}

fun formatTimeOfTimePicker(hourOfDay: Int, minute: Int): String? {
    val originalSDF = SimpleDateFormat("HH:mm", Locale.getDefault())
    val targetSDF = SimpleDateFormat("h:mm aa", Locale.getDefault())
    // Values are not zero-padded, e.g. (14, 5) becomes "14:5", which still parses and is formatted
    // as "2:05 PM".
    val originalTime = "$hourOfDay:$minute"

    try {
        val time = originalSDF.parse(originalTime)
        time?.let { theTime -> return targetSDF.format(theTime) }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return null
}

fun formatTimeOfDeepLink(time: String): String? {
    val targetSDF = SimpleDateFormat("h:mm aa", Locale.getDefault())
    val originalSDF = SimpleDateFormat("HH:mm", Locale.getDefault())
    try {
        // This parses 12-hour input and returns 24-hour text, e.g. "2:05 PM" becomes "14:05".
        val timeParsed = targetSDF.parse(time)
        timeParsed?.let { theTime -> return originalSDF.format(theTime) }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return null
}

fun formatBookingDefaultDateAndTime(date: Date): List<String> {
    // The '#' is not a pattern letter, so it passes through as a separator and the split yields
    // [date, time], e.g. ["Nov 14", "2:30 PM"].
    val sdf = SimpleDateFormat("MMM dd#h:mm a", Locale.getDefault())
    sdf.timeZone = TimeZone.getDefault()
    return sdf.format(date).split("#")
}

fun getBookingDefaultDateTime(orderTimeBufferMinutes: Int?, minimumAdvanceBookingMinutes: Int?): Calendar {
    val nowCalendar = Calendar.getInstance(TimeZone.getDefault())
    val currentTimeMillis = nowCalendar.timeInMillis

    // Prioritize the minimum advance booking minutes, then the order time buffer, adding one extra minute;
    // without either, default to one minute from now
    minimumAdvanceBookingMinutes?.let { theMinimumAdvanceBookingMinutes ->
        if (theMinimumAdvanceBookingMinutes > 0)
            nowCalendar.timeInMillis = currentTimeMillis + (theMinimumAdvanceBookingMinutes + 1) * 60 * 1000
        else
            orderTimeBufferMinutes?.let { theOrderTimeBufferMinutes ->
                if (theOrderTimeBufferMinutes > 0)
                    nowCalendar.timeInMillis = currentTimeMillis + (theOrderTimeBufferMinutes + 1) * 60 * 1000
                else
                    nowCalendar.timeInMillis = currentTimeMillis + 1 * 60 * 1000
            }
                ?: run {
                    nowCalendar.timeInMillis = currentTimeMillis + 1 * 60 * 1000
                }
    } ?: orderTimeBufferMinutes?.let { theOrderTimeBufferMinutes ->
        if (theOrderTimeBufferMinutes > 0) {
            nowCalendar.timeInMillis = currentTimeMillis + (theOrderTimeBufferMinutes + 1) * 60 * 1000
        } else {
            nowCalendar.timeInMillis = currentTimeMillis + 1 * 60 * 1000
        }
    } ?: run {
        nowCalendar.timeInMillis = currentTimeMillis + 1 * 60 * 1000
    }

    return nowCalendar
}

fun addHoursToJavaUtilDate(
    date: Date,
    hours: Int
): Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    // Adding to HOUR_OF_DAY carries over into the next day, e.g. 22:00 plus 4 hours gives 02:00
    // the day after.
    calendar.add(Calendar.HOUR_OF_DAY, hours)
    return calendar.time
}

fun getTripHeaderDate2(dateInISO8601: String?, context: Context): String? {
    dateInISO8601?.let { date ->
        val parsedDate = parseISO8601DateTimeString(date)
        parsedDate?.let { theDate ->
            val formattedDate = formatDateTimeString(theDate, TimeZone.getDefault())
            val datePrepend = when {
                isToday(theDate) -> context.getString(R.string.prefix_today)
                isYesterday(theDate) -> context.getString(R.string.prefix_yesterday)
                isTomorrow(theDate) -> context.getString(R.string.prefix_tomorrow)
                else -> ""
            }

            return datePrepend + formattedDate
        }
    }

    return null
}
/**
 * Produces the "Today", "Yesterday" or "Tomorrow" text for the main dashboard card and prepend it to the user's pickup
 * date.
 *
 * For example: Today - Monday – Nov 14, 2022
 * @return a String value in the format: "Today - Monday – Nov 14, 2022"
 */
fun getTripHeaderDate(utcDateInISO8601: String?, context: Context): String? {
    if (utcDateInISO8601 == null) {
        return null
    }

    return try {
        // This uses the default locale at call time for the weekday and month names.
        val dateTimeFormatter = DateTimeFormatter.ofPattern(DATE_FORMAT)
        // This keeps the offset from the string and shifts it to the system zone before the date
        // is taken. For example, "2022-11-12T03:00Z" is Nov 11 in a UTC-5 zone, and the Today,
        // Yesterday and Tomorrow checks use that local date.
        val dt = utcStringToLocalDate(utcDateInISO8601)
        val formattedDate = dateTimeFormatter.format(dt)
        val datePrepend = when {
            isToday(dt) -> context.getString(R.string.prefix_today)
            isYesterday(dt) -> context.getString(R.string.prefix_yesterday)
            isTomorrow(dt) -> context.getString(R.string.prefix_tomorrow)
            else -> ""
        }
        return datePrepend + formattedDate
    } catch (e: DateTimeParseException) {
        Timber.e(e, "Caught exception parsing date: ${e.message}")
        null
    }
}

/**
 * Convert an UTC date in string format to the LocalDate in the system time zone, e.g. 2022-11-12T18:00Z to 2022-11-12
 */
private fun utcStringToLocalDate(utcString: String): LocalDate {
    return utcStringToLocalDateTime(utcString).toLocalDate()
}

/**
 * Convert an UTC date in string format to the LocalDateTime in the system time zone
 */
private fun utcStringToLocalDateTime(utcString: String): LocalDateTime {
    return ZonedDateTime.parse(
        utcString,
        DateTimeFormatter.ISO_DATE_TIME
    ).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
}

/**
 * Return "Today now" in the ISO8601 format, e.g. "1988-12-16T06:00:00.000Z"
 */
fun getNowInISO8601(): String {
    return getDateInISO8601(Date())
}

/**
 * Return the current time in milliseconds since the epoch
 */
fun getNowInMillisUTC(): Long {
    return Instant.now().toEpochMilli()
}

/**
 * Function to convert a "date time" string, e.g. 1988-12-16T06:00:00.000Z, to milliseconds.
 */
fun iso8601ToMillisecondsSinceEpoch(iso8601String: String): Long? {
    return parseISO8601DateTimeString(iso8601String)?.let { parsedDate ->
        parsedDate.time
    }
}

/**
 * Return a date in the ISO8601 format, e.g. "1988-12-16T06:00:00.000Z"
 */
fun getDateInISO8601(date: Date?): String {
    var formattedDateString = ""

    // The Z at the end indicates the Zulu Time Zone (UTC)
    SimpleDateFormat(ISO_8601_PATTERN).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }?.let { sdf ->
        date?.let { theDate ->
            sdf.format(theDate)?.let { formattedDate ->
                formattedDateString = formattedDate
            }
        }
    }

    return formattedDateString
}

/**
 * Returns true if the two dates passed in in string format fall on the same date, false otherwise. The UTC date times
 * are converted to the system time zone before the dates are compared.
 *
 * For example: 2022-09-29T17:20Z and 2022-09-29T17:20:01Z will return true.
 *
 * Input(s) in ISO8601 string datetime format.
 * Output(s): true if the two dates are the same date, false otherwise, also when either input is null or empty.
 */
fun isSameDate(isoDate1: String?, isoDate2: String?): Boolean {
    if (isoDate1 == null || isoDate1.isEmpty() || isoDate2 == null || isoDate2.isEmpty()) {
        return false
    }

    // Both dates are compared in the system zone. For example, 2022-09-29T23:30Z and
    // 2022-09-30T00:10Z are equal in UTC-5 but not in UTC. A non-empty but unparseable string
    // throws DateTimeParseException rather than returning false.
    return utcStringToLocalDate(isoDate1).isEqual(utcStringToLocalDate(isoDate2))
}

/**
 * Today's date, e.g. "Thursday – Dec 26, 2019"
 */
fun getTodayDateString(): String {
    val today = Date()
    return SimpleDateFormat("EEEE \u2013 MMM dd, yyyy", Locale.getDefault()).format(today)
}

fun getTimeDifference(millis: Long?, context: Context): String {
    if (millis == null) return context.getString(R.string.unknown)

    // A time in the future gives a non-positive difference, which is reported as unknown.
    return convertMilliseconds(System.currentTimeMillis() - millis, context)
}

/**
 * Check if the time diff between pickup time and current time is within 30 min
 * @param pickupDateString: pickup time, iso 8601 format
 */
fun is30MinTimeDiff(pickupDateString: String): Boolean {
    val pickupDate = parseISO8601DateTimeString(pickupDateString)
    val currentDate = Date()
    return pickupDate?.let { pickup ->
        val pickUpDateTime = LocalDateTime.ofInstant(pickup.toInstant(), ZoneId.systemDefault())
        val currentDateTime =
            LocalDateTime.ofInstant(currentDate.toInstant(), ZoneId.systemDefault())
        val diff = if (pickUpDateTime.isAfter(currentDateTime)) {
            // The absolute gap counts, so a pickup 20 minutes ago also passes. until() truncates,
            // so 30 min 59 s counts as 30.
            currentDateTime.until(pickUpDateTime, ChronoUnit.MINUTES)
        } else {
            pickUpDateTime.until(currentDateTime, ChronoUnit.MINUTES)
        }

        // The bound is inclusive.
        return@let diff <= MIN_30
    } ?: false
}

private fun convertMilliseconds(milliseconds: Long, context: Context): String {
    var seconds: Int? = null
    var minutes: Int? = null
    var hours: Int? = null

    // Zero or negative input falls through to the unknown text.
    if (milliseconds > 0) {
        hours = if (milliseconds >= 3600000L) {
            TimeUnit.MILLISECONDS.toHours(milliseconds).toInt()
        } else {
            null
        }

        // For example, 3,725,000 ms gives 1 hour and 2 minutes, and seconds are dropped whenever
        // hours are present. 125,000 ms gives 2 minutes and 5 seconds.
        minutes = if (hours != null && milliseconds - hours * 3600000L >= 60000) {
            TimeUnit.MILLISECONDS.toMinutes(milliseconds - hours * 3600000L).toInt()
        } else if (hours == null && milliseconds >= 60000L) {
            TimeUnit.MILLISECONDS.toMinutes(milliseconds).toInt()
        } else {
            null
        }

        seconds = if (hours == null && minutes == null) {
            TimeUnit.MILLISECONDS.toSeconds(milliseconds).toInt()
        } else if (hours == null && minutes != null) {
            TimeUnit.MILLISECONDS.toSeconds(milliseconds - minutes * 60000).toInt()
        } else {
            null
        }

        val hoursString = hours?.let {
            context.resources.getQuantityString(R.plurals.numberOfHours, it, it)
        } ?: ""

        val minutesString = minutes?.let {
            context.resources.getQuantityString(R.plurals.numberOfMinutes, it, it)
        } ?: ""

        val secondsString = seconds?.let {
            context.resources.getQuantityString(R.plurals.numberOfSeconds, it, it)
        } ?: ""

        // trim() removes the spaces left by absent leading or trailing parts.
        return "$hoursString $minutesString $secondsString".trim()
    }

    return context.getString(R.string.unknown)
}

/**
 * Checks if given date is today's date and returns true if it is.
 *
 * @param date Given date to be checked.
 * @return boolean flag.
 */
fun isToday(date: Date): Boolean {
    val nowDate = Date()
    // The commons isSameDay compares era, year and day of year in each Calendar's default zone.
    return DateUtils.isSameDay(nowDate, date)
}

/**
 * Checks if given date is today's date and returns true if it is.
 *
 * @param givenDate Given date to be checked.
 * @return boolean flag based on whether the given date is today's date or not.
 */
fun isToday(givenDate: LocalDate): Boolean {
    val todayDate = LocalDate.now()
    return todayDate.isEqual(givenDate)
}

fun isToday(instant: Instant): Boolean {
    // Truncating an Instant to DAYS cuts at UTC midnight, so this compares UTC days, unlike the
    // Date and LocalDate overloads, which use the system zone.
    return Instant.now().truncatedTo(ChronoUnit.DAYS) == instant.truncatedTo(ChronoUnit.DAYS)
}

/**
 * Checks if a given date is yesterday's date and returns true if it is.
 *
 * @param givenDate Given date to be checked.
 * @return boolean flag based on whether the given date is yesterday's date or not.
 */
private fun isYesterday(givenDate: LocalDate): Boolean {
    val yesterdayDate = LocalDate.now().minusDays(1)

    return yesterdayDate.isEqual(givenDate)
}

/**
 * Checks if a given date is yesterday's date and returns true if it is.
 *
 * @param date Given date to be checked.
 * @return boolean flag based on whether the given date is yesterday's date or not.
 */
private fun isYesterday(date: Date): Boolean =
    Calendar.getInstance().run {
        add(Calendar.DATE, -1)
        DateUtils.isSameDay(date, time)
    }

/**
 * Checks if a given date is tomorrow's date and returns true if it is.
 *
 * @param givenDate Given date to be checked.
 * @return boolean flag based on whether the given date is tomorrow's date or not.
 */
private fun isTomorrow(givenDate: LocalDate): Boolean {
    val tomorrow = LocalDate.now().plusDays(1)
    return tomorrow.isEqual(givenDate)
}

/**
 * Checks if a given date is tomorrow's date and returns true if it is.
 *
 * @param date Given date to be checked.
 * @return boolean flag based on whether the given date is tomorrow's date or not.
 */
private fun isTomorrow(date: Date): Boolean =
    Calendar.getInstance().run {
        add(Calendar.DATE, 1)
        DateUtils.isSameDay(date, time)
    }

fun getPollingWindowBegins(earliestPickupTime: String?, vehicleStatusCutoffMinutes: Int?): Instant? {
    if (earliestPickupTime == null || vehicleStatusCutoffMinutes == null) {
        Timber.e("Unexpected error! earliestPickupTime or vehicleStatusCutoffMinutes is null!")
        return null
    }

    return try {
        earliestPickupTime.let { it ->
            Instant.parse(it).minus(vehicleStatusCutoffMinutes.toLong(), ChronoUnit.MINUTES)
        }
    } catch (e: DateTimeParseException) {
        Timber.e(e, "Unexpected error! Failed to parse earliestPickupTime!")
        null
    }
}

public fun getDefaultReturnTripDate(newTrip: RemoteBookedTrip): Date? {

    // Dropoff time stands in when there is no pickup time. The return defaults to four hours
    // later, and an unparseable time gives null.
    val pickupDate = newTrip.pickupTime ?: newTrip.dropoffTime
    parseISO8601DateTimeString(pickupDate)?.let {
        return addHoursToJavaUtilDate(it, AppConstants.HOURS_ADDED_BY_DEFAULT_TO_RETURN_TRIP_DATE)
    }

    return null
}

public fun getDefaultReturnTripDate(newTrip: CachedNewTrip?): Date? {

    if (newTrip != null) {
        val pickupDate = newTrip.pickupTime ?: newTrip.dropoffTime
        parseISO8601DateTimeString(pickupDate)?.let {
            return addHoursToJavaUtilDate(it, AppConstants.HOURS_ADDED_BY_DEFAULT_TO_RETURN_TRIP_DATE)
        }
    }
    return null
}
