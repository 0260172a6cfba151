package app.ui.provider

/** The first sync's stage is the sign-in screen's sync phase. */
typealias FirstRunStage = setup.ProviderSyncPhase
