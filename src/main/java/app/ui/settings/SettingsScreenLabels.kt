package app.ui.settings

import android.content.Context
import com.bririro.app.R
import com.bririro.domain.model.AppTimeFormat
import java.text.DateFormat
import java.util.Date
import java.util.Locale

// The texts the settings screen shows for its settings' values, and the choices of its dialogs.

fun textOrFallback(text: String?, fallback: String): String = if (text.isNullOrBlank()) fallback else text

fun numberOrFallback(value: Int?, fallback: String): String = value?.toString() ?: fallback

fun timeFormatLabel(format: AppTimeFormat, context: Context): String = with(format) { label(context) }

fun formatPlaybackSpeed(speed: Float): String =
    if (speed == speed.toInt().toFloat()) "${speed.toInt()}x" else "${speed}x"

fun playbackSpeedLabel(speed: Float): String = formatPlaybackSpeed(speed)

fun bufferLabel(seconds: Int): String = if (seconds <= 0) "Off" else "${seconds}s"

fun secondsLabel(context: Context, seconds: Int): String = "${seconds}s"

fun timeoutLabel(context: Context, value: Int): String = value.timeoutLabel(context)

fun countdownLabel(context: Context, seconds: Int): String = seconds.countdownLabel(context)

fun refreshIntervalLabel(context: Context, hours: Int): String = when {
    hours <= 0 -> context.getString(R.string.settings_off)
    hours % 24 == 0 -> if (hours == 24) "Every day" else "Every ${hours / 24} days"
    else -> if (hours == 1) "Every hour" else "Every $hours hours"
}

fun aspectRatioLabel(ratio: String?, context: Context): String = textOrFallback(ratio, "Fit")

fun subtitleSizeLabel(scale: Float, context: Context): String =
    subtitleSizeOptions().firstOrNull { it.value == scale }?.label(context) ?: "${(scale * 100).toInt()}%"

fun subtitleBackgroundLabel(color: Int, context: Context): String =
    subtitleBackgroundOptions(context).firstOrNull { it.value == color }?.label ?: String.format(Locale.ROOT, "#%08X", color)

fun uiScaleLabel(scale: Float, context: Context): String = "${(scale * 100).toInt()}%"

fun <T> optionLabel(value: T, options: List<ValueOption<T>>): String = options.firstOrNull { it.value == value }?.label ?: options.first().label

fun videoQualityOptions(context: Context): List<ValueOption<Int?>> = listOf(
    ValueOption(null, "Auto"),
    ValueOption(2160, "2160p"),
    ValueOption(1080, "1080p"),
    ValueOption(720, "720p"),
    ValueOption(480, "480p"),
)

fun bitrateOptions(context: Context): List<ValueOption<Int?>> = listOf(
    ValueOption(null, "Auto"),
    ValueOption(20_000, "20 Mbps"),
    ValueOption(8_000, "8 Mbps"),
    ValueOption(4_000, "4 Mbps"),
    ValueOption(2_000, "2 Mbps"),
)

fun backupNameLabel(info: BackupInfo): String = info.name

fun backupTimeLabel(info: BackupInfo, context: Context, dateFormat: DateFormat): String = dateFormat.format(Date(info.timestamp))

/** The store that installed the app, or "Sideloaded". */
fun installSourceLabel(source: String?, context: Context): String = when (source) {
    null -> "Sideloaded"
    "com.android.vending" -> "Google Play"
    "com.amazon.venezia" -> "Amazon Appstore"
    else -> source
}

private val languageTags = listOf("en", "de", "es", "fr", "it", "nl", "pt", "pl", "tr", "ar")

/** The audio languages to prefer: the stream's own ([defaultLabel]) first. */
fun audioLanguageOptions(defaultLabel: String): List<LanguageOption> =
    listOf(LanguageOption(null, defaultLabel)) + languageTags.map { LanguageOption(it, Locale(it).getDisplayLanguage(Locale(it))) }

/** The app languages: the system's ([systemLabel]) first. */
fun appLanguageOptions(systemLabel: String): List<LanguageOption> = audioLanguageOptions(systemLabel)

/** A subtitle size: the text scale it stores. */
class SubtitleSizeOption(val value: Float, private val text: String) {
    fun label(context: Context): String = text
}

fun subtitleSizeOptions(): List<SubtitleSizeOption> = listOf(
    SubtitleSizeOption(0.75f, "Small"),
    SubtitleSizeOption(1f, "Normal"),
    SubtitleSizeOption(1.25f, "Large"),
    SubtitleSizeOption(1.5f, "Extra large"),
)

fun subtitleTextColorOptions(context: Context): List<ValueOption<Int>> = listOf(
    ValueOption(0xFFFFFFFF.toInt(), "White"),
    ValueOption(0xFFFFEB3B.toInt(), "Yellow"),
    ValueOption(0xFF00E5FF.toInt(), "Cyan"),
    ValueOption(0xFF76FF03.toInt(), "Green"),
)

fun subtitleBackgroundOptions(context: Context): List<ValueOption<Int>> = listOf(
    ValueOption(0x00000000, "None"),
    ValueOption(0x80000000.toInt(), "Translucent"),
    ValueOption(0xFF000000.toInt(), "Black"),
)
