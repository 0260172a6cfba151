package app.ui.sync

/** The media-sync card's guarded action (DuckTrackSettingsKt's Sync now: kind 9 runs it while not syncing). */
typealias SuspendSyncLambda = app.ui.bindings.ConditionalActionLambda
