/*
 * Measures and trims the timeshift folder in the app cache. totalSize sums every file's length
 * recursively, and eviction deletes the other session directories, least recently modified first.
 */
package app.playback.rewind

import android.content.Context
import java.io.File

class TimeshiftStorage(context: Context) {
    val directory: File = File(context.cacheDir, "timeshift")

    fun totalSize(): Long =
        directory.walkTopDown()
            .filter { it.isFile }
            .sumOf { it.length() }

    internal fun evictOldDirectories(keep: File?) {
        val dirs =
            directory.listFiles()?.filter { it.isDirectory && it != keep }?.sortedBy { it.lastModified() }.orEmpty()
        // Evict until usage drops below 80% of the limit
        val target =
            (LiveRewindManager.MAX_STORAGE_BYTES * 0.8).toLong()
        for (dir in dirs) {
            if (totalSize() < target) break
            dir.deleteRecursively()
        }
    }
}
