package app.ui.provider

import android.content.Context
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the stale file cleanup for the app's files directory on the IO dispatcher
internal suspend fun cleanupOrphanFiles(context: Context, activeFiles: State<Set<*>>) {
    val dir = context.filesDir
    val keptFiles = activeFiles.value
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, StaleFileCleanupCoroutine(dir, keptFiles, null) as suspend CoroutineScope.() -> Unit)
}
