package app.recording

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import app.storage.resolveDirectory
import app.storage.toState
import com.bririro.data.local.entity.RecordingStorageEntity
import com.bririro.domain.model.RecordingStorageState
import java.io.File
import java.io.OutputStream

/**
 * Where recordings go: the folder the user picked (a document tree or a plain path), else the
 * app's own recordings folder.
 */
class RecordingStorageManager(private val context: Context) {
    internal val defaultDirectory: File
        get() = File(context.getExternalFilesDir(null) ?: context.filesDir, "recordings")

    /** The stored settings with the facts of their folder: path, free space and whether it can be written. */
    fun resolve(entity: RecordingStorageEntity?): RecordingStorageState {
        val (directory, available, writable) = resolveDirectory(entity?.treeUri)
        return (entity ?: RecordingStorageEntity()).copy(outputDirectory = directory, availableBytes = available, isWritable = writable).toState()
    }

    /** A new output for [fileName] in the storage folder: its uri, the path shown to the user and its stream. */
    fun createOutput(state: RecordingStorageState, fileName: String): Triple<String, String, OutputStream> {
        val treeUri = state.treeUri
        if (treeUri != null && isTree(treeUri)) {
            val tree = Uri.parse(treeUri)
            val parent = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
            val document = DocumentsContract.createDocument(context.contentResolver, parent, "video/mp2t", fileName)
                ?: error("Could not create $fileName in the recording folder.")
            val stream = context.contentResolver.openOutputStream(document) ?: error("Could not open $fileName for writing.")
            return Triple(document.toString(), "${state.displayName ?: treeUri}/$fileName", stream)
        }
        val directory = File(state.outputDirectory ?: defaultDirectory.absolutePath).apply { mkdirs() }
        var file = File(directory, fileName)
        var n = 1
        while (file.exists()) file = File(directory, fileName.substringBeforeLast('.') + " (${n++})." + fileName.substringAfterLast('.'))
        return Triple(Uri.fromFile(file).toString(), file.absolutePath, file.outputStream())
    }

    /** Deletes a recording's output; true when nothing of it remains. */
    fun delete(outputUri: String?, outputDisplayPath: String?): Boolean {
        val uri = outputUri?.let(Uri::parse)
        return when {
            uri?.scheme == "content" -> runCatching { DocumentsContract.deleteDocument(context.contentResolver, uri) }.getOrDefault(false)
            uri?.scheme == "file" -> File(uri.path!!).let { !it.exists() || it.delete() }
            outputDisplayPath != null -> File(outputDisplayPath).let { !it.exists() || it.delete() }
            else -> true
        }
    }

    internal fun isTree(uri: String) = uri.startsWith("content:")

    internal fun hasWritePermission(uri: Uri) =
        context.contentResolver.persistedUriPermissions.any { it.uri == uri && it.isWritePermission }
}
