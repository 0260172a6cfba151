package app.data.query

/** A row's local id with the provider's own id for it (`SELECT id, stream_id AS remote_id`). */
data class ChannelIdPair(
    val id: Long,
    val remoteId: Long,
)
