package app.library.browse

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Tells a guide import's progress callback how far it has come: the programmes stored so far and the megabytes read
 * off the wire (ProgressInputStream after each MiB, ChannelSyncLoop after each 5,000 programmes).
 */
internal fun reportProgress(progressCallback: (String) -> Unit, processedCount: AtomicInteger, bytesRead: AtomicLong) {
    progressCallback("Importing guide: ${processedCount.get()} programmes (${bytesRead.get() / (1024 * 1024)} MB)")
}
