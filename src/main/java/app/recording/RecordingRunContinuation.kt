/*
 * Drives one recording run from capture to a final state. runRecording hands the source and sink
 * to the capturer, writes each progress report straight into the run's database row, and marks the
 * run completed only when capture returns normally. Unsupported formats and other errors become
 * failure records with a category, while cancellation is only logged. Whatever the outcome, the
 * manager then finishes the run and cleans up, in that order.
 */
package app.recording

import android.util.Log
import app.player.coroutines.PlayerRecordingActions
import app.stream.media.CaptureSink
import app.stream.media.CaptureSource
import app.stream.media.StreamCapturer
import app.stream.media.UnsupportedRecordingFormatException
import com.bririro.data.local.entity.RecordingRunEntity
import java.util.concurrent.CancellationException

suspend fun runRecording(
    capturer: StreamCapturer,
    source: CaptureSource,
    sink: CaptureSink,
    manager: RecordingManager,
    run: RecordingRunEntity,
    assumedDurationMs: Int?
) {
    try {
        capturer.capture(
            source = source,
            sink = sink,
            resolver = manager.context.contentResolver,
            plannedEndMs = run.scheduledEndMs,
            onProgress = { metrics ->
                manager.recordingRunDao.updateProgressImmediate(
                    id = run.id,
                    bytesWritten = metrics.bytesWritten,
                    startedAtMs = metrics.startedAtMs,
                    segmentCount = metrics.segmentCount,
                    durationMs = metrics.elapsedMs,
                    updatedAtMs = System.currentTimeMillis(),
                )
            },
            assumedDurationMs = assumedDurationMs,
        )
        manager.markCompleted(run.id)
    } catch (cancellation: CancellationException) {
        Log.i("RecordingManager", "Capture cancelled for ${run.id}")
    } catch (unsupported: UnsupportedRecordingFormatException) {
        manager.recordFailure(
            run.id, unsupported.message ?: "Recording format is unsupported.", unsupported.failureCategory
        )
    } catch (error: Throwable) {
        // Catch order matters: the unsupported-format case keeps its own failure category, and
        // cancellation never reaches this general handler to be recorded as a failure.
        manager.recordFailure(run.id, error.message ?: "Recording failed.", PlayerRecordingActions.categorize(error))
    } finally {
        // Runs on every path, including completion and failures while recording the failure.
        manager.finishRun(run.id)
        manager.cleanUp()
    }
}
