/*
 * Under the owner's mutex, queues the current source's partial file onto the owner's cache files,
 * then fetches a segment from it outside the lock, or returns null.
 */
package app.playback.rewind

import kotlinx.coroutines.sync.Mutex

internal class EvictFileCoroutine(private val owner: LiveRewindManager) {
    suspend fun evictFile(): Any? {
        val mutex: Mutex = owner.mutex
        mutex.lock(null)
        val source: LiveRewindSource?
        try {
            source = owner.rewinder
            source?.partialFile?.let(owner.cacheFiles::addLast)
        } finally { mutex.unlock(null) }
        if (source == null) return null
        return source.fetchSegment()
    }
}
