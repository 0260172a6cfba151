/*
 * Copies a user-picked playlist into app storage and hands it to the view model. The content is
 * streamed into a new timestamped file under filesDir, and a display name is read from the
 * provider. Cached files are then pruned with the new file kept. Finally, on the main thread, the
 * view model and the two states are updated. Any failure ends up as text in errorMessageState.
 */
package app.ui.provider

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bririro.app.ui.screens.provider.ProviderSetupViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun importPlaylistJob(
    context: Context,
    uri: Uri,
    errorMessageState: MutableState<String?>,
    importedFileUris: State<Set<String>>,
    viewModel: ProviderSetupViewModel,
    sourceNameState: MutableState<String?>,
    importedPlaylistPathState: MutableState<String?>,
) {
    try {
        val inputStream = context.contentResolver.openInputStream(uri)
        if (inputStream == null) {
            // State writes happen on the main dispatcher, while the job itself may run elsewhere.
            withContext(Dispatchers.Main) { errorMessageState.value = "Unable to open file" }
            return
        }

        inputStream.use { stream ->
            var sourceName = "Local_Playlist"

            // --- Determine source name (display name without extension) ---
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex != -1) {
                        sourceName = cursor.getString(nameIndex)
                        // Only the last extension is dropped, so "My.list.m3u" gives "My.list"; a
                        // name without a dot stays whole.
                        if (sourceName.contains(".")) {
                            val dotIndex = sourceName.lastIndexOf(".")
                            if (dotIndex != -1) sourceName = sourceName.substring(0, dotIndex)
                        }
                    }
                }
            }

            val path = uri.toString()
            // Without a '?', substringAfter returns the whole URI, so the extension check then
            // looks at the full string.
            val query = path.substringAfter('?').lowercase(Locale.ROOT)
            // For "...?name=Mix.M3U8" the lowercased query ends in .m3u8, giving "m3u8"; anything
            // else gets "m3u".
            val ext = if (query.endsWith(".m3u8")) "m3u8" else "m3u"
            val file = File(context.filesDir, "m3u_${System.currentTimeMillis()}.$ext")

            // --- Save file ---
            FileOutputStream(file).use { stream.copyTo(it, bufferSize = DEFAULT_BUFFER_SIZE) }

            val filesDir = context.filesDir
            // --- Delete Unused Files ---
            pruneCacheFiles(filesDir, importedFileUris.value + "file://${file.absolutePath}")

            // --- Update UI ---
            withContext(Dispatchers.Main) {
                viewModel.importPlaylist(file, sourceName)
                sourceNameState.value = sourceName
                importedPlaylistPathState.value = file.absolutePath
            }
        }
    } catch (e: Exception) {
        // When the message is null, the exception's description is shown instead.
        withContext(Dispatchers.Main) { errorMessageState.value = e.message ?: e.toString() }
    }
}
