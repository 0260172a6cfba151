package app.sports.redzone

import app.classification.ChannelMatcher
import app.classification.MatchRank
import com.bririro.domain.model.Channel
import java.util.Locale

/**
 * The channel as a RedZone match, when its name holds "redzone" or "red zone" as a word (case
 * ignored); ranked as a matchup hit, a shorter name first.
 */
internal fun ChannelMatcher.redZoneMatch(channel: Channel): Pair<Channel, MatchRank>? {
    val name = channel.name.lowercase(Locale.US)
    if (!containsWord(name, "redzone") && !containsWord(name, "red zone")) return null
    return channel to MatchRank(0, 100, name.split(' ').size, name.length)
}
