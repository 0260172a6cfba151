/*
 * Turns settings values into display strings from the app's string resources, and finds the
 * hosting MainActivity from any Context. Each label function looks up its text through the Context
 * passed in.
 */
package app.ui.settings

import android.content.Context
import android.content.ContextWrapper
import com.bririro.app.MainActivity
import com.bririro.app.R
import com.bririro.domain.model.AppTimeFormat

internal fun AppTimeFormat.label(context: Context): String {
    return when (this) {
        AppTimeFormat.TWELVE_HOUR -> context.getString(R.string.settings_time_format_key_12)
        AppTimeFormat.TWENTY_FOUR_HOUR -> context.getString(R.string.settings_time_format_key_24)
        AppTimeFormat.SYSTEM -> context.getString(R.string.settings_time_format_key_system)
    }
}

fun TimeFormatOption.label(context: Context): String {
    return when (this) {
        TimeFormatOption.AUTO -> context.getString(R.string.settings_time_format_option_auto)
        TimeFormatOption.TWELVE_HOUR -> context.getString(R.string.settings_time_format_option_12)
        TimeFormatOption.TWENTY_FOUR_HOUR -> context.getString(R.string.settings_time_format_option_24)
    }
}

/**
 * The receiver counts minutes, with 0 meaning off; any value other than 0, 1, 3, 5 or 10, such as
 * 7, falls back to the 60-second label.
 */
fun Int.timeoutLabel(context: Context): String = when (this) {
    0 -> context.getString(R.string.settings_off)
    1 -> context.getString(R.string.settings_timeout_60s)
    3 -> context.getString(R.string.settings_timeout_3m)
    5 -> context.getString(R.string.settings_timeout_5m)
    10 -> context.getString(R.string.settings_timeout_10m)
    else -> context.getString(R.string.settings_timeout_60s)
}

/**
 * The receiver counts seconds; any value other than 15 or 60, such as 45, shows the 30-second
 * label.
 */
fun Int.countdownLabel(context: Context): String = when (this) {
    15 -> context.getString(R.string.settings_countdown_15s)
    60 -> context.getString(R.string.settings_countdown_60s)
    else -> context.getString(R.string.settings_countdown_30s)
}

fun findMainActivity(context: Context): MainActivity? {
    var current: Context? = context
    // Unwraps one layer per pass through baseContext and stops once the base is no longer a
    // ContextWrapper, returning null if no MainActivity was met.
    while (current is ContextWrapper) {
        if (current is MainActivity) return current
        current = current.baseContext
    }
    return null
}
