package app.stream.media

import android.content.ContentResolver
import app.recording.DirectStreamRecorder
import app.recording.HlsRecorder
import com.bririro.domain.model.RecordingFailureCategory
import com.bririro.domain.model.RecordingSourceType
import java.io.Closeable
import java.io.IOException
import java.io.OutputStream

/** The stream a recording reads: its resolved address and kind. */
class CaptureSource(val url: String, val type: RecordingSourceType)

/** Where a recording writes: the output opened in the recording storage. */
class CaptureSink(val output: OutputStream) : Closeable {
    override fun close() = output.close()
}

/** A capture's progress: bytes written, when it started, the HLS segments written and the time it has run. */
data class CaptureMetrics(val bytesWritten: Long, val startedAtMs: Long, val segmentCount: Int, val elapsedMs: Long)

/** A stream that can't be recorded (DASH), with the failure category the run takes. */
class UnsupportedRecordingFormatException(message: String, val failureCategory: RecordingFailureCategory) : IOException(message)

/**
 * Copies a live stream into a sink until the run's planned end: an HLS playlist segment by segment, any other
 * stream as it comes. The sink is closed when the capture ends.
 */
class StreamCapturer(private val hlsRecorder: HlsRecorder, private val directStreamRecorder: DirectStreamRecorder) {
    /** [resolver] opens content addresses; the sink's output is open already. [assumedDurationMs] is not used for live streams. */
    suspend fun capture(
        source: CaptureSource,
        sink: CaptureSink,
        resolver: ContentResolver,
        plannedEndMs: Long,
        onProgress: suspend (CaptureMetrics) -> Unit,
        assumedDurationMs: Int?,
    ): Long {
        if (source.type == RecordingSourceType.DASH) {
            sink.close()
            throw UnsupportedRecordingFormatException("DASH streams can't be recorded.", RecordingFailureCategory.FORMAT_UNSUPPORTED)
        }
        val startedAtMs = System.currentTimeMillis()
        var segments = 0
        return sink.use {
            if (source.type == RecordingSourceType.HLS) {
                hlsRecorder.record(source.url, it.output, plannedEndMs) { bytes ->
                    segments++
                    onProgress(CaptureMetrics(bytes, startedAtMs, segments, System.currentTimeMillis() - startedAtMs))
                }
            } else {
                directStreamRecorder.record(source.url, it.output, plannedEndMs) { bytes ->
                    onProgress(CaptureMetrics(bytes, startedAtMs, 0, System.currentTimeMillis() - startedAtMs))
                }
            }
        }
    }
}
