package app.ui.sync

/** The companion object of SyncIndicatorUiState (its DEFAULT is a static field of the class). */
class SyncIndicatorUiStateCompanion
