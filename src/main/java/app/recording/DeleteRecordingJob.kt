/*
 * Deletes a finished recording run: it looks the run up, refuses scheduled or in-progress runs,
 * then deletes the output before the database row.
 */
package app.recording

import app.player.coroutines.PlayerRecordingActions
import com.bririro.domain.model.RecordingStatus
import com.bririro.domain.model.Result

suspend fun RecordingManager.deleteRecordingJob(runId: String): Result<Unit> {
    val run = recordingRunDao.findById(runId) ?: return Result.error("Recording not found")
    if (run.status == RecordingStatus.SCHEDULED || run.status == RecordingStatus.RECORDING) {
        return Result.error("Only finished recordings can be deleted.")
    }
    PlayerRecordingActions.delete(
        context = context,
        outputUri = run.outputUri,
        outputDisplayPath = run.outputDisplayPath
    )
    // The row goes only after the output delete returns, so an exception there leaves the run
    // listed.
    recordingRunDao.deleteById(runId)
    return Result.success(Unit)
}
