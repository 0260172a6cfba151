package app.data.program

import app.schedule.ProgramRepository
import com.bririro.domain.model.Program

/** One scheduled program: the stream, its two texts, the program and the limit it was scheduled with. */
data class ScheduledProgram(val channelStreamId: Long, val query: String, val initialTimestamp: String, val program: Program, val limit: Int)

/** Keeps the programs scheduled through it, in order. */
class ProgramRepositoryImpl : ProgramRepository {
    val scheduled: MutableList<ScheduledProgram> = mutableListOf()

    override suspend fun scheduleProgram(channelStreamId: Long, query: String, initialTimestamp: String, program: Program, limit: Int): Any? {
        scheduled.add(ScheduledProgram(channelStreamId, query, initialTimestamp, program, limit))
        return Result.success(Unit)
    }
}
