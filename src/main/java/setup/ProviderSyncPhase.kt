package setup

/** Where the first sync of a new provider stands, in the order it goes through them. */
enum class ProviderSyncPhase {
    SYNCING_CHANNELS,
    IMPORTING_PROGRAMS,
    BUILDING_GUIDE,
    READY,
}
