package app.valvovan.android.util

import android.text.format.DateFormat
import java.util.Calendar
import java.util.Locale

class DateHelper {

    companion object {

        /**
         * timeMillis is epoch milliseconds. The result is rendered in the device's default time
         * zone.
         */
        fun getDateWithFormat(timeMillis: Long, format: String): String {
            val calendar = Calendar.getInstance(Locale.US)
            calendar.timeInMillis = timeMillis
            return DateFormat.format(format, calendar).toString()
        }
    }
}
