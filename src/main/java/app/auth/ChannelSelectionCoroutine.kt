package app.auth

/**
 * The first library sync's choice as the given media-sync card (DuckTrackSettingsKt) offers it:
 * restore the account's copy, upload this device's, merge both, or clear both and start fresh.
 */
enum class ChannelSelectionCoroutine {
    RestoreRemote,
    UploadLocal,
    MergeBoth,
    ClearBoth;

    companion object
}
