/*
 * Supplies the About screen's agency label and a localized long-form string for the current date.
 * The date is read once from a default-zone Calendar and zero-padded into a MM/dd/yyyy string. On
 * API 26 and up it is then formatted with java.time. Below that, the string is parsed back with
 * SimpleDateFormat and formatted with DateFormat, falling back to the raw padded string if parsing
 * fails.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import android.os.Build
import androidx.lifecycle.ViewModel
import com.obtetia.selfservice.app.data.configs.ConfigsRepository
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import timber.log.Timber

class AboutAppViewModel @Inject constructor(repository: ConfigsRepository) : ViewModel() {

  /**
   * Read once when the view model is constructed.
   */
  val agencyLabel: String = repository.agencyLabel

  fun getVersionDateFormatted(): String {
    // Use current date in the default time zone
    val calendar = Calendar.getInstance(TimeZone.getDefault())
    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
    // Calendar.MONTH is zero-based, so adding one yields 1 to 12, which is what LocalDate.of and
    // the MM pattern expect.
    val month = calendar.get(Calendar.MONTH) + 1
    val year = calendar.get(Calendar.YEAR)
    // Both parts are zero-padded, so month 3 and day 7 give "03/07/" followed by the year,
    // matching the fallback parse pattern below.
    val versionDate = "${month.asTwoDigitString()}/${dayOfMonth.asTwoDigitString()}/$year"
    var versionDateFormatted: String
    val locale = Locale.getDefault()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // DateTimeFormatter calendar support is API 26+
      val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
      val localDate = LocalDate.of(year, month, dayOfMonth)
      versionDateFormatted = localDate.format(formatter)
    } else {
      // Try formatting with locale otherwise fallback to United States format (mm/dd/yyyy)
      val fallbackSdf = SimpleDateFormat("MM/dd/yyyy", locale)
      try {
        val date = fallbackSdf.parse(versionDate)
        versionDateFormatted = if (date != null) {
          DateFormat.getDateInstance(DateFormat.LONG).format(date)
        } else {
          versionDate
        }
      } catch (e: ParseException) {
        versionDateFormatted = versionDate
        Timber.e(e, "Caught ParseException when formatting version date. Fall back to US date format.")
      }
    }

    Timber.d("Formatted version date with $locale: $versionDateFormatted")

    return versionDateFormatted
  }

  /**
   * Pads single digits only: 7 becomes "07", while 12 stays "12".
   */
  private fun Int.asTwoDigitString(): String = if (this < 10) "0$this" else "$this"
}
