package app.library.browse

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Runs the guide import's writes one at a time (ChannelSyncLoop hands each batch's insert to it). */
class WriteSerializer {
    private val mutex = Mutex()

    suspend fun execute(write: suspend () -> Unit) = mutex.withLock { write() }
}
