package app.valvovan.android.util

import android.text.format.DateFormat
import java.util.Calendar
import java.util.Locale

class DateHelper {

    companion object {

        /**
         * timeunit is epoch milliseconds. The result is rendered in the device's default time
         * zone.
         */
        fun getDateWithFormat(timeunit: Long, format: String): String {
            val calendar = Calendar.getInstance(Locale.US)
            calendar.timeInMillis = timeunit
            return DateFormat.format(format, calendar).toString()
        }
    }
}
