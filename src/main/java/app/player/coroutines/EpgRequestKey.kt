/*
 * Data key identifying one EPG request by provider, channel and stream.
 */
package app.player.coroutines

data class EpgRequestKey(
    val providerId: Long,
    val internalChannelId: Long,
    val epgChannelId: String?,
    val streamId: Long
)
