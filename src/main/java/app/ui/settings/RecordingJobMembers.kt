package app.ui.settings

// The state field the given recording job ResultStateTask sets, under its name.

/** The outcome of the last device playback check of a recording (ResultStateTask), kept among the state's [SettingsUiState.services]. */
internal val SettingsUiState.deviceMethodStatus: String? get() = services["deviceMethodStatus"] as String?

internal fun SettingsUiState.copy(deviceMethodStatus: String?): SettingsUiState =
    copy(services = services + ("deviceMethodStatus" to deviceMethodStatus))
