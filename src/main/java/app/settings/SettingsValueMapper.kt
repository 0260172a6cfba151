package app.settings

import android.graphics.Color
import androidx.datastore.preferences.core.MutablePreferences
import com.bririro.domain.model.ActiveLiveSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the setting selected by [label] from a preferences snapshot, normalizes it
 * and forwards the result to [downstream].
 */
class SettingsValueMapper(val downstream: FlowCollector<*>, val label: Int) : FlowCollector<Any?> {
  /**
   * Each branch casts value to MutablePreferences, so any other snapshot type fails with
   * ClassCastException. Any label outside 0..28 falls through to the update download id.
   */
  public override suspend fun emit(`value`: Any?) {
    // The label is fixed at construction, so every emit on one instance reads the same key.
    // Casting downstream to FlowCollector<Any?> is unchecked under type erasure, so a mismatch
    // between the emitted value's type and what the collector expects is not caught here.
    when (this.label) {
        // The offset is clamped only when a value is stored, for example 3500 becomes 2000 and
        // -2600 becomes -2000. A missing key yields 0 directly.
        0 -> {
            (this.downstream as FlowCollector<Any?>).emit(((value as MutablePreferences).get(SettingsKeys.playerAvOffsetMs) as Int?)?.coerceIn(-2000, 2000) ?: 0)
            return
        }
        // The stored language is trimmed before the blank check. For example, " en " becomes "en",
        // while "   " or a missing key becomes "auto".
        1 -> {
            (this.downstream as FlowCollector<Any?>).emit(((value as MutablePreferences).get(SettingsKeys.preferredAudioLanguage) as String?)?.trim()?.takeIf { it.isNotBlank() } ?: "auto")
            return
        }
        // The scale is stored as a String. For example, "2.0" parses and clamps to 1.75, while
        // "abc" or a missing key gives 1.0f.
        2 -> {
            (this.downstream as FlowCollector<Any?>).emit(((value as MutablePreferences).get(SettingsKeys.playerSubtitleTextScale) as String?)?.toFloatOrNull()?.coerceIn(0.75f, 1.75f) ?: 1.0f)
            return
        }
        3 -> {
            (this.downstream as FlowCollector<Any?>).emit((value as MutablePreferences).get(SettingsKeys.playerSubtitleTextColor) as Int? ?: Color.WHITE)
            return
        }
        // A missing background colour yields Int.MIN_VALUE rather than null.
        4 -> {
            (this.downstream as FlowCollector<Any?>).emit((value as MutablePreferences).get(SettingsKeys.playerSubtitleBackgroundColor) as Int? ?: Int.MIN_VALUE)
            return
        }
        // This branch is the only one that forwards the stored value with no cast, default or
        // range check, so it can emit null.
        5 -> {
            (this.downstream as FlowCollector<Any?>).emit((value as MutablePreferences).get(SettingsKeys.lastActiveProviderId))
            return
        }
        // The default of 6 is applied before clamping. For example, 90 becomes 60, 1 becomes 2,
        // and a missing key becomes 6.
        6 -> {
            (this.downstream as FlowCollector<Any?>).emit(((value as MutablePreferences).get(SettingsKeys.playerControlsTimeoutSeconds) as Int? ?: 6).coerceIn(2, 60))
            return
        }
        7 -> {
            (this.downstream as FlowCollector<Any?>).emit(((value as MutablePreferences).get(SettingsKeys.playerLiveOverlayTimeoutSeconds) as Int? ?: 4).coerceIn(2, 60))
            return
        }
        8 -> {
            (this.downstream as FlowCollector<Any?>).emit(((value as MutablePreferences).get(SettingsKeys.playerNoticeTimeoutSeconds) as Int? ?: 6).coerceIn(2, 60))
            return
        }
        9 -> {
            (this.downstream as FlowCollector<Any?>).emit(((value as MutablePreferences).get(SettingsKeys.playerDiagnosticsTimeoutSeconds) as Int? ?: 15).coerceIn(2, 60))
            return
        }
        // Zero or a negative height becomes null, the same as a missing key.
        10 -> {
            (this.downstream as FlowCollector<Any?>).emit(((value as MutablePreferences).get(SettingsKeys.playerWifiMaxVideoHeight) as Int?)?.takeIf { it > 0 })
            return
        }
        11 -> {
            (this.downstream as FlowCollector<Any?>).emit(((value as MutablePreferences).get(SettingsKeys.playerEthernetMaxVideoHeight) as Int?)?.takeIf { it > 0 })
            return
        }
        12 -> {
            (this.downstream as FlowCollector<Any?>).emit((value as MutablePreferences).get(SettingsKeys.playerTimeshiftEnabled) as Boolean? ?: false)
            return
        }
        // Depths that are not steps use the boundaries at 22 and 23. For example, 20 becomes 15,
        // 40 becomes 30 and 50 becomes 60. A missing key falls back to 30, which is already a
        // step.
        13 -> {
            // Snap any stored depth onto the supported 15 / 30 / 60 minute steps.
            (this.downstream as FlowCollector<Any?>).emit(((value as MutablePreferences).get(SettingsKeys.playerTimeshiftDepthMinutes) as Int? ?: 30).let { depth ->
                depth.takeIf { it == 15 || it == 30 || it == 60 } ?: when (depth) {
                    in Int.MIN_VALUE..22 -> 15
                    in 23..45 -> 30
                    else -> 60
                }
            })
            return
        }
        14 -> {
            // Snap any stored buffer onto the supported 0 / 1 / 3 / 5 / 10 second steps.
            (this.downstream as FlowCollector<Any?>).emit(((value as MutablePreferences).get(SettingsKeys.playerStartupBufferSeconds) as Int? ?: 0).let { seconds ->
                seconds.takeIf { it == 0 || it == 1 || it == 3 || it == 5 || it == 10 } ?: when (seconds) {
                    in Int.MIN_VALUE..0 -> 0
                    // Only 2 reaches this arm, because 0, 1, 3, 5 and 10 pass the takeIf
                    // unchanged. The other cases work like this: 4 becomes 3, 7 becomes 5, 8
                    // becomes 10, and -5 becomes 0.
                    2 -> 1
                    in 3..4 -> 3
                    in 5..7 -> 5
                    else -> 10
                }
            })
            return
        }
        // A missing timer is passed to roundMinutes as 0.
        15 -> {
            (this.downstream as FlowCollector<Any?>).emit(roundMinutes((value as MutablePreferences).get(SettingsKeys.defaultStopPlaybackTimerMinutes) as Int? ?: 0))
            return
        }
        16 -> {
            // The id is checked first. A null id yields null whatever the type string holds, and a
            // known id with an unrecognised type also yields null.
            val sid: Long? = (value as MutablePreferences).get(SettingsKeys.activeLiveSourceId) as Long?
            (this.downstream as FlowCollector<Any?>).emit(if (sid == null) null else when ((value as MutablePreferences).get(SettingsKeys.activeLiveSourceType) as String?) {
                "provider" -> ActiveLiveSource.ProviderSource(sid)
                "combined_m3u" -> ActiveLiveSource.CombinedM3uSource(sid)
                else -> null
            })
            return
        }
        17 -> {
            (this.downstream as FlowCollector<Any?>).emit(roundMinutes((value as MutablePreferences).get(SettingsKeys.defaultIdleStandbyTimerMinutes) as Int? ?: 0))
            return
        }
        // The value is stored as a String. An unparsable value such as "fast" yields null rather
        // than failing.
        18 -> {
            (this.downstream as FlowCollector<Any?>).emit(((value as MutablePreferences).get(SettingsKeys.lastSpeedTestMegabits) as String?)?.toDoubleOrNull())
            return
        }
        // A timestamp of 0 or less is treated as unset and emitted as null.
        19 -> {
            (this.downstream as FlowCollector<Any?>).emit(((value as MutablePreferences).get(SettingsKeys.lastSpeedTestTimestamp) as Long?)?.takeIf { it > 0L })
            return
        }
        // Blank strings become null, but non-blank text is emitted untrimmed.
        20 -> {
            (this.downstream as FlowCollector<Any?>).emit(((value as MutablePreferences).get(SettingsKeys.lastSpeedTestTransport) as String?)?.takeIf { it.isNotBlank() })
            return
        }
        21 -> {
            (this.downstream as FlowCollector<Any?>).emit(((value as MutablePreferences).get(SettingsKeys.lastSpeedTestRecommendedHeight) as Int?)?.takeIf { it > 0 })
            return
        }
        22 -> {
            (this.downstream as FlowCollector<Any?>).emit((value as MutablePreferences).get(SettingsKeys.lastSpeedTestEstimated) as Boolean? ?: false)
            return
        }
        // The level defaults to 2 before the migration check. A missing level together with a
        // missing migration flag therefore emits 3.
        23 -> {
            (this.downstream as FlowCollector<Any?>).emit(
            ((value as MutablePreferences).get(SettingsKeys.parentalControlLevel) as Int? ?: 2).let { rawLevel ->
                if (!((value as MutablePreferences).get(SettingsKeys.parentalV2Migrated) as Boolean? ?: false) && rawLevel == 2) {
                    // This applies only while the migration flag is false or absent and the level
                    // equals 2.
                    3
                } else {
                    // A level other than 2, or any level once the flag is true, is emitted
                    // unchanged.
                    rawLevel
                }
            }
            )
            return
        }
        // Unlike the earlier Boolean branches, which default to false, this branch and the three
        // after it default to true when the key is missing.
        24 -> {
            (this.downstream as FlowCollector<Any?>).emit((value as MutablePreferences).get(SettingsKeys.preventStandbyDuringPlayback) as Boolean? ?: true)
            return
        }
        25 -> {
            (this.downstream as FlowCollector<Any?>).emit((value as MutablePreferences).get(SettingsKeys.autoPlayNextEpisode) as Boolean? ?: true)
            return
        }
        26 -> {
            (this.downstream as FlowCollector<Any?>).emit((value as MutablePreferences).get(SettingsKeys.autoCheckAppUpdates) as Boolean? ?: true)
            return
        }
        27 -> {
            (this.downstream as FlowCollector<Any?>).emit((value as MutablePreferences).get(SettingsKeys.autoDownloadAppUpdates) as Boolean? ?: true)
            return
        }
        // A timestamp of 0 or less becomes null, the same as a missing key.
        28 -> {
            (this.downstream as FlowCollector<Any?>).emit(((value as MutablePreferences).get(SettingsKeys.lastAppUpdateCheckTimestamp) as Long?)?.takeIf { it > 0L })
            return
        }
        else -> {
            (this.downstream as FlowCollector<Any?>).emit(((value as MutablePreferences).get(SettingsKeys.appUpdateDownloadId) as Long?)?.takeIf { it > 0L })
            return
        }
    }
  }
}
