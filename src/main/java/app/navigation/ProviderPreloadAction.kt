package app.navigation

/** What a provider asks to preload before its screen opens; NONE when nothing (FlowCombineLambda case 10). */
enum class ProviderPreloadAction { NONE }
