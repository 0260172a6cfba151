package app.schedule

import com.bririro.domain.model.Program

/** Schedules a program of a channel's stream. */
interface ProgramRepository {
    suspend fun scheduleProgram(channelStreamId: Long, query: String, initialTimestamp: String, program: Program, limit: Int): Any?
}
