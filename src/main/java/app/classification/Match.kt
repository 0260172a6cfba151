/*
 * Holds one scored channel match with its network and match kind.
 */
package app.classification

import com.bririro.domain.model.Channel

data class Match(
    val channel: Channel,
    val score: Int,
    val network: String,
    val reason: MatchKind
)
