/*
 * Sets each channel's current program for a given instant, working on the default dispatcher; a
 * channel with no airing or later program in its list is returned unchanged.
 */
package app.home.flow

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun attachCurrentPrograms(
    channels: List<Channel>,
    programsByChannel: Map<Long, List<Program>>,
    atMillis: Long,
): List<Channel> = withContext(Dispatchers.Default) {
    channels.map { channel ->
        val candidates = programsByChannel[channel.id].orEmpty()
        // The end time is exclusive, so at 10:00 a program running 9:00–10:00 is skipped in favor
        // of one running 10:00–11:00.
        val current = candidates.firstOrNull { program ->
            atMillis >= program.startTime && atMillis < program.endTime
        } ?: candidates.firstOrNull { program ->
            program.startTime > atMillis
        }
        if (current != null) channel.copy(currentProgram = current) else channel
    }
}
