package app.ui.provider

/** What the setup's first sync ended with, as the setup screen shows it; NONE shows nothing. */
enum class ProviderSetupResult {
    NONE,
}
