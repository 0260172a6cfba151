/*
 * Merges the channel list with favorite ids and the current and upcoming EPG maps in a single
 * pass. It returns updated channels and, per channel id, its upcoming programs. A Channel instance
 * is kept as it is unless its favorite flag, current program id or next program id changed.
 */
package app.home.flow

import app.epg.channelEpgKey
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

class ChannelProgramMerger(
    val channels: List<Channel>,
    val favoriteIds: Set<kotlin.Long>,
    val currentPrograms: Map<kotlin.String, Program>,
    val upcomingPrograms: Map<kotlin.String, List<Program>>,
    val now: kotlin.Long
) {

	public suspend fun run(): Pair<List<Channel>, Map<kotlin.Long, List<Program>>> {
		val merged = channels.map { channel ->
			val key = channelEpgKey(channel)
			// A channel whose channelEpgKey is null gets no current and no next program.
			val current = key?.let { channelId -> currentPrograms[channelId] }
			// Earliest program that starts after now and is not the current one.
			val next = key?.let { channelId -> upcomingPrograms[channelId] }
				.orEmpty()
				.asSequence()
				.filter { program -> program.startTime > now && (current == null || program.id != current.id) }
				.minByOrNull { it.startTime }
			val isFavorite = channel.id in favoriteIds
			if (channel.isFavorite != isFavorite ||
				channel.currentProgram?.id != current?.id ||
				channel.nextProgram?.id != next?.id
			) {
				channel.copy(
					isFavorite = isFavorite,
					currentProgram = current,
					nextProgram = next,
				)
			} else {
				channel
			}
		}
		// The map is keyed by channel id, so a later channel with the same id replaces an earlier
		// one. A missing key or missing entry maps to an empty list.
		val upcomingByChannelId = merged.associate { channel ->
			val key = channelEpgKey(channel)
			channel.id to key?.let { channelId -> upcomingPrograms[channelId] }.orEmpty()
		}
		return Pair(merged, upcomingByChannelId)
	}
}
