package app.util

import com.bririro.domain.model.AppTimeFormat
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** A date-and-time format following the app's clock setting (system, 12-hour or 24-hour). */
fun dateFormatFor(timeFormat: AppTimeFormat): DateFormat = when (timeFormat) {
    AppTimeFormat.SYSTEM -> DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
    AppTimeFormat.TWELVE_HOUR -> SimpleDateFormat("MMM d, yyyy h:mm a", Locale.getDefault())
    AppTimeFormat.TWENTY_FOUR_HOUR -> SimpleDateFormat("MMM d, yyyy HH:mm", Locale.getDefault())
}
