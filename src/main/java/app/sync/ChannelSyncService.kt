package app.sync

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Channel, guide and VOD sync of a provider. It holds the members that the code in the build calls
 * so far; the rest of the sync comes in with its part.
 */
@Singleton
class ChannelSyncService @Inject constructor() {

    /** Hands a guide import's progress text for [sourceId] to the progress callback of that import. */
    fun reportEpgProgress(sourceId: Long, onProgress: (String) -> Unit, message: String) {
        onProgress(message)
    }
}
