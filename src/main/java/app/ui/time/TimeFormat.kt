package app.ui.time

import androidx.compose.runtime.staticCompositionLocalOf
import com.bririro.domain.model.AppTimeFormat
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The clock format the screens show times in (the time-format setting); the device's own by default. */
val LocalTimeFormat = staticCompositionLocalOf { AppTimeFormat.SYSTEM }

/** The formatter of a time of day in this format. */
fun AppTimeFormat.formatter(): DateTimeFormatter = when (this) {
    AppTimeFormat.SYSTEM -> DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    AppTimeFormat.TWELVE_HOUR -> DateTimeFormatter.ofPattern("h:mm a")
    AppTimeFormat.TWENTY_FOUR_HOUR -> DateTimeFormatter.ofPattern("HH:mm")
}
