/*
 * Turns a recording run and its schedule on or off together, then arms or cancels the run's alarm
 * to match. Turning one off also switches off every other run that shares its recurring rule.
 */
package app.recording

import com.bririro.domain.model.RecordingStatus
import com.bririro.domain.model.Result

suspend fun RecordingManager.rescheduleRecording(recordingId: String, reschedule: Boolean): Result<Unit> {
    val run = runDao.getById(recordingId) ?: return Result.error("Recording not found")
    val schedule = scheduleDao.getById(run.scheduleId) ?: return Result.error("Recording schedule not found")
    val now = System.currentTimeMillis()
    scheduleDao.update(schedule.copy(enabled = reschedule, updatedAt = now))
    runDao.update(run.copy(enabled = reschedule, updatedAt = now))
    // An alarm is armed only for a run still in SCHEDULED status; re-enabling a run in any other
    // status cancels its alarm instead.
    if (reschedule && run.status == RecordingStatus.SCHEDULED) {
        alarmScheduler.schedule(run.id, run.scheduledStartMs)
    } else {
        alarmScheduler.cancel(run.id)
    }

    // Disabling a recurring recording also disables its other runs.
    if (!reschedule) {
        run.recurringRuleId?.let { ruleId ->
            runDao.getByRecurringRuleId(ruleId)
                .filterNot { it.id == recordingId }
                .forEach { sibling ->
                    alarmScheduler.cancel(sibling.id)
                    runDao.update(sibling.copy(enabled = false, updatedAt = now))
                }
        }
    }
    return Result.success(Unit)
}
