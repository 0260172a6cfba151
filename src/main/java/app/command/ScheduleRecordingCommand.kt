/*
 * Carries what is needed to schedule a recording of a channel's programme. The secondary
 * constructor leaves nextProgram null, so only currentProgram can be chosen.
 */
package app.command

import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Program
import com.bririro.domain.model.RecordingRecurrence

/**
 * nowMs defaults to the wall-clock time at construction. The scheduler therefore clamps the start
 * against the time the command was built, not the time it runs.
 */
data class ScheduleRecordingCommand(
    val contentType: ContentType,
    val providerId: Long,
    val channel: Channel?,
    val streamUrl: String,
    val currentProgram: Program?,
    val nextProgram: Program?,
    val recurrence: RecordingRecurrence,
    val nowMs: Long = System.currentTimeMillis()
) {
    /** The home's form: the programme with no next one, the recurrence named recurrenceRule. */
    constructor(contentType: ContentType, providerId: Long, channel: Channel?, streamUrl: String, currentProgram: Program?, recurrenceRule: RecordingRecurrence) :
        this(contentType, providerId, channel, streamUrl, currentProgram, null, recurrenceRule)
}
