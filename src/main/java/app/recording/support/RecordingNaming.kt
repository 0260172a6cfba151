package app.recording.support

import android.content.Context
import android.net.Uri
import app.player.coroutines.PlayerRecordingActions
import app.recording.RecordingStorageManager
import com.bririro.domain.model.RecordingFailureCategory
import com.bririro.domain.model.RecordingStorageState
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A recording's file name and place (the given manual start step, StartRecordingContinuation.kt): the storage's
 * pattern filled in, the first name not yet taken in the storage's folder, and the names stored on the run.
 */
object RecordingNaming {
    private const val EXTENSION = ".ts"
    private const val MAX_CANDIDATES = 100

    /** The pattern's {channel}, {title} and {start} filled in and made safe for file systems, then numbered variants. */
    fun generateFileNames(startTime: Long, channelName: String, programTitle: String?, pattern: String): List<String> {
        val start = SimpleDateFormat("yyyyMMdd_HHmm", Locale.US).format(Date(startTime))
        val base = pattern.replace("{channel}", channelName)
            .replace("{title}", programTitle ?: "Recording")
            .replace("{start}", start)
            .replace(Regex("[\\\\/:*?\"<>|\\s]+"), "_")
        return listOf("$base$EXTENSION") + (1 until MAX_CANDIDATES).map { "$base ($it)$EXTENSION" }
    }

    /** The first of [fileNames] that the storage's folder (the app's recordings folder when none is set) doesn't hold. */
    fun resolveUniqueTargetFile(context: Context, storage: RecordingStorageState, fileNames: List<String>): File {
        val directory = File(storage.outputDirectory ?: RecordingStorageManager(context).defaultDirectory.absolutePath)
        return fileNames.asSequence().map { File(directory, it) }.firstOrNull { !it.exists() } ?: File(directory, fileNames.last())
    }

    /** The file's name and its address, as the run stores them. */
    fun toFileNameAndLocation(file: File): Pair<String, String> = file.name to Uri.fromFile(file).toString()

    /** How the capture source was found, as the run stores it. */
    fun toEntityMode(mode: String): String = mode.uppercase(Locale.US)

    /** The failure category of a capture that did not start. */
    fun classifyFailure(error: Throwable?): RecordingFailureCategory =
        if (error == null) RecordingFailureCategory.UNKNOWN else PlayerRecordingActions.categorize(error)
}
