package app.ui.settings

import android.content.Context
import androidx.annotation.StringRes
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.viewModelScope
import app.guide.EpgDensity
import app.settings.dataStore
import com.bririro.app.R
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.CategorySortMode
import com.bririro.domain.model.LiveChannelGroupingMode
import kotlinx.coroutines.launch

// The display rows of SettingsScreenContent.5.kt: the values they show, their labels, and the setters of their switches.

/** How the live channel list is laid out ("Layout channels"). */
enum class ChannelLayout { LIST, GRID }

/** The highest resolution playback picks ("Resolution"). */
enum class PlaybackResolution { AUTO, SD, HD, FULL_HD, UHD }

/** How a grouped channel's variants are shown ("Grouped layout preference"). */
enum class GroupedLayout { COMPACT, EXPANDED }

/** The keys of those rows' settings (the guide's density is the guide's own key, SettingsKeys.guideDensity). */
object DisplayRowKeys {
    val force1080p = booleanPreferencesKey("tv_force_1080p")
    val force60fps = booleanPreferencesKey("tv_force_60fps")
    val modernEnabled = booleanPreferencesKey("live_tv_modern_enabled")
    val channelLayout = stringPreferencesKey("live_tv_channel_layout")
    val playbackResolution = stringPreferencesKey("playback_resolution")
    val groupedLayout = stringPreferencesKey("grouped_layout")
}

private inline fun <reified T : Enum<T>> Preferences.enumValue(key: Preferences.Key<String>, default: T): T =
    this[key]?.let { name -> enumValues<T>().firstOrNull { it.name == name } } ?: default

/** Those rows' settings as the store holds them (read back by withStoredSettings). */
internal fun SettingsUiState.withDisplayRowSettings(prefs: Preferences): SettingsUiState = copy(
    force1080p = prefs[DisplayRowKeys.force1080p] ?: false,
    force60fps = prefs[DisplayRowKeys.force60fps] ?: false,
    modernEnabled = prefs[DisplayRowKeys.modernEnabled] ?: true,
    channelLayout = prefs.enumValue(DisplayRowKeys.channelLayout, ChannelLayout.LIST),
    playbackResolution = prefs.enumValue(DisplayRowKeys.playbackResolution, PlaybackResolution.AUTO),
    groupedLayout = prefs.enumValue(DisplayRowKeys.groupedLayout, GroupedLayout.COMPACT),
    guideChannelDensity = (prefs[app.settings.SettingsKeys.guideDensity] as String?)
        ?.let { name -> EpgDensity.entries.firstOrNull { it.name == name } } ?: EpgDensity.STANDARD,
)

private fun SettingsViewModel.storeFlag(key: Preferences.Key<Boolean>, value: Boolean) {
    viewModelScope.launch { preferencesRepository.context.dataStore.edit { it[key] = value } }
}

fun SettingsViewModel.setForce1080p(enabled: Boolean) = storeFlag(DisplayRowKeys.force1080p, enabled)
fun SettingsViewModel.setForce60fps(enabled: Boolean) = storeFlag(DisplayRowKeys.force60fps, enabled)
fun SettingsViewModel.setModernEnabled(enabled: Boolean) = storeFlag(DisplayRowKeys.modernEnabled, enabled)

@StringRes
fun appLanguageLabelRes(tag: String?): Int = when (tag) {
    "en" -> R.string.settings_language_en
    "de" -> R.string.settings_language_de
    "es" -> R.string.settings_language_es
    "fr" -> R.string.settings_language_fr
    "it" -> R.string.settings_language_it
    "nl" -> R.string.settings_language_nl
    "pt" -> R.string.settings_language_pt
    "pl" -> R.string.settings_language_pl
    "tr" -> R.string.settings_language_tr
    "ar" -> R.string.settings_language_ar
    else -> R.string.settings_language_system
}

@StringRes
fun channelLayoutLabelRes(layout: ChannelLayout): Int = when (layout) {
    ChannelLayout.LIST -> R.string.channel_layout_list
    ChannelLayout.GRID -> R.string.channel_layout_grid
}

@StringRes
fun playbackResolutionLabelRes(resolution: PlaybackResolution): Int = when (resolution) {
    PlaybackResolution.AUTO -> R.string.playback_resolution_auto
    PlaybackResolution.SD -> R.string.playback_resolution_sd
    PlaybackResolution.HD -> R.string.playback_resolution_hd
    PlaybackResolution.FULL_HD -> R.string.playback_resolution_full_hd
    PlaybackResolution.UHD -> R.string.playback_resolution_uhd
}

@StringRes
fun liveGroupingLabelRes(mode: LiveChannelGroupingMode): Int =
    if (mode == LiveChannelGroupingMode.GROUPED) R.string.live_grouping_grouped else R.string.live_grouping_raw

@StringRes
fun guideChannelDensityLabelRes(density: EpgDensity): Int = when (density) {
    EpgDensity.COMPACT -> R.string.guide_density_compact
    EpgDensity.STANDARD -> R.string.guide_density_standard
    EpgDensity.COMFORTABLE -> R.string.guide_density_comfortable
}

@StringRes
fun groupedLayoutLabelRes(layout: GroupedLayout): Int = when (layout) {
    GroupedLayout.COMPACT -> R.string.grouped_layout_compact
    GroupedLayout.EXPANDED -> R.string.grouped_layout_expanded
}

/** A category sort choice as its row shows it. */
fun sortSummary(mode: CategorySortMode, context: Context): String =
    mode.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
