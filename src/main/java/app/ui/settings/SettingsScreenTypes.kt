package app.ui.settings

import app.sync.SyncTarget

/** The live TV screen's layout (live_tv_channel_mode). */
enum class ModeSetting { MODERN, CLASSIC }

/** When the live TV screen shows its quick filter row (live_tv_quick_filter_visibility). */
enum class QuickFilterVisibility { ALWAYS, FOCUSED, HIDDEN }

/** How movies and series are laid out (vod_view_mode). */
enum class VodViewMode { GRID, LIST }

/** The step the settings screen's PIN dialog is at. */
enum class SettingsChangeLevel { SetNewPin, ChangePin, ChangeLevel, ViewAdultContent }

/** What a provider sync started from settings fetches; CUSTOM opens the choice of [SyncCategory]. */
enum class ProviderSyncAction { FULL, LIVE_ONLY, EPG_ONLY, CUSTOM }

/** One part of a provider that a custom sync can fetch (the given DefaultValueProvider's and category jobs' StateFlowWrapper). */
enum class StateFlowWrapper(val target: SyncTarget, val label: String) {
    TV(SyncTarget.LIVE, "Live"),
    MOVIES(SyncTarget.MOVIES, "Movies"),
    SERIES(SyncTarget.SERIES, "Series"),
    EPG(SyncTarget.EPG, "Epg"),
}

/** The same parts under the name the settings screen's dialogs use. */
typealias SyncCategory = StateFlowWrapper

/** The parts of a backup file that an import applies: the given code's DefaultPlan. */
typealias BackupImportPlan = app.plan.DefaultPlan

/** The last backup written from settings. */
data class BackupInfo(val name: String, val timestamp: Long, val entryCount: Int?)

/** A choice of a settings dialog: the stored [tag] and its [label]. */
data class LanguageOption(val tag: String?, val label: String)

/** A choice of a settings dialog with a stored [value]. */
data class ValueOption<T>(val value: T, val label: String)

/** The clock format choices of the time format setting. */
enum class TimeFormatOption { AUTO, TWELVE_HOUR, TWENTY_FOUR_HOUR }
