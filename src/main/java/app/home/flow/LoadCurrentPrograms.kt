/*
 * Unpacks a triple of channels, programs keyed by channel id and an instant, and passes them to
 * attachCurrentPrograms.
 */
package app.home.flow

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

internal suspend fun loadCurrentPrograms(input: Triple<List<Channel>, Map<Long, List<Program>>, Long>): List<Channel> = attachCurrentPrograms(input.first, input.second, input.third)
