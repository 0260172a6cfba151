package app.storage

import android.net.Uri
import app.recording.RecordingStorageManager
import com.bririro.data.local.entity.RecordingStorageEntity
import com.bririro.domain.model.RecordingStorageState
import java.io.File

/**
 * The folder facts for a chosen tree URI: its path, free space (unknown for a document tree) and
 * whether it can be written. No URI means the app's own recordings folder.
 */
fun RecordingStorageManager.resolveDirectory(treeUri: String?): Triple<String?, Long?, Boolean> = when {
    treeUri == null -> defaultDirectory.let { dir -> dir.mkdirs(); Triple(dir.absolutePath, dir.usableSpace, dir.canWrite()) }
    isTree(treeUri) -> Triple(treeUri, null, hasWritePermission(Uri.parse(treeUri)))
    else -> File(Uri.parse(treeUri).path ?: treeUri).let { dir -> dir.mkdirs(); Triple(dir.absolutePath, dir.usableSpace, dir.canWrite()) }
}

/** The stored storage row as the state the DVR shows. */
fun RecordingStorageEntity.toState(): RecordingStorageState = RecordingStorageState(
    treeUri = treeUri,
    displayName = displayName,
    outputDirectory = outputDirectory,
    availableBytes = availableBytes,
    isWritable = isWritable,
    fileNamePattern = fileNamePattern.takeIf { it.isNotBlank() } ?: RecordingStorageState.DEFAULT_FILE_NAME_PATTERN,
    retentionDays = retentionDays,
    maxSimultaneousRecordings = maxSimultaneousRecordings,
)

/** [toState] in the call form the storage flow (SyncStateCollector) uses. */
fun toRecordingStorageState(entity: RecordingStorageEntity): RecordingStorageState = entity.toState()
